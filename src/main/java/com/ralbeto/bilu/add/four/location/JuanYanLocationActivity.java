/*
 * Lets the user tick storage locations and in-car locations in two multi-select lists and returns
 * the ticked ids and names, each comma-joined, as an activity result. Both lists are loaded by one
 * LocationPresenter call for the user's id, and onListSuccess re-ticks the items whose ids were
 * passed in. Ticking an item whose content is "其它" shows a remark box, and on confirm that remark
 * replaces the item's name in the returned names.
 */
package com.ralbeto.bilu.add.four.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbeto.bilu.add.first.anyou.adapter.DuoxuanAdapter;
import com.ralbeto.bilu.add.first.anyou.model.ExamineSetting;
import com.ralbeto.bilu.add.four.location.request.LocationContract;
import com.ralbeto.bilu.add.four.location.request.LocationPresenter;
import com.ralbeto.yc.R;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.BaseActivity;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.SPUtil;
import com.ralbeto.yc.util.SpaceItemDecoration;
import com.ralbeto.yc.util.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择存放位置：存放位置和车内位置多选，"其它"填写说明，返回逗号连接的id和名称
 */
public class JuanYanLocationActivity extends BaseActivity implements LocationContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.recy_car)
    RecyclerView recyCar;
    @BindView(R.id.ll_other)
    LinearLayout otherLL;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    //存放位置
    List<ExamineSetting> list = new ArrayList<>();
    //车内位置
    List<ExamineSetting> carIns = new ArrayList<>();
    DuoxuanAdapter adapter;
    DuoxuanAdapter carAdapter;
    LocationPresenter presenter;
    /**
     * Previously chosen ids and names as passed in, comma-joined, in matching order.
     */
    String locationId;
    String locationName;

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_bilu_juanyan_location;
    }

    @Override
    protected void initView() {
        toolBarLeftState = "V";
        toolBarName = "选择存放位置";
        // 之前选择的id和名称，逗号连接，可能为空
        locationId = ComData.getExtra("locationId", this);
        locationName = ComData.getExtra("locationName", this);
        presenter = new LocationPresenter(this, this);
        // Both lists use the same setup, each bound to its own backing list, which is refilled in
        // place on load.
        adapter = initAdapter(recycle, list);
        carAdapter = initAdapter(recyCar, carIns);
        getData();
    }

    @Override
    protected void initData() {

    }

    private DuoxuanAdapter initAdapter(RecyclerView recyclerView, final List<ExamineSetting> items) {
        recyclerView.addItemDecoration(new SpaceItemDecoration(20));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setFocusableInTouchMode(false);
        DuoxuanAdapter duoxuanAdapter = new DuoxuanAdapter(R.layout.item_bilu_set_duoxuan, items);
        recyclerView.setAdapter(duoxuanAdapter);
        duoxuanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a tap on the ll_dx child toggles the tick; the flag lives on the
                // ExamineSetting item itself, so it survives the refresh.
                if (view.getId() == R.id.ll_dx) {
                    ExamineSetting item = items.get(position);
                    item.setFalg(!item.isFalg());
                    adapter.notifyDataSetChanged();
                    // 选中"其它"时填写说明
                    if ("其它".equals(item.getContent())) {
                        // Unticking "其它" hides the remark box again but keeps its text.
                        otherLL.setVisibility(item.isFalg() ? View.VISIBLE : View.GONE);
                    }
                }
            }
        });
        return duoxuanAdapter;
    }

    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        // The request carries only the stored user id.
        params.put("userId", SPUtil.getUserId(this));
        presenter.getList(this, params);
    }

    @Override
    public void onListSuccess(List<ExamineSetting> locations, List<ExamineSetting> cars) {
        list.clear();
        list.addAll(locations);
        carIns.clear();
        carIns.addAll(cars);

        if (!TextUtils.isEmpty(locationId)) {
            // id和名称一一对应，"其它"的名称为之前填写的说明
            String[] arrayId = locationId.split(",");
            // Names are split only to find the remark of a previously chosen "其它", matched by the
            // same index as its id.
            String[] arrayName = locationName.split(",");
            check(list, arrayId, arrayName);
            check(carIns, arrayId, arrayName);
        }
        adapter.notifyDataSetChanged();
        carAdapter.notifyDataSetChanged();
    }

    //勾选之前选择的位置
    private void check(List<ExamineSetting> items, String[] arrayId, String[] arrayName) {
        // Items are compared against every passed id; for ids "3,7" and names "Trunk,Note", an
        // item with id 7 whose content is "其它" is ticked and its remark is set to "Note".
        for (ExamineSetting item : items) {
            for (int i = 0; i < arrayId.length; i++) {
                if (arrayId[i].equals(item.getId())) {
                    item.setFalg(true);
                    if ("其它".equals(item.getContent())) {
                        otherLL.setVisibility(View.VISIBLE);
                        // If the names list is shorter than the ids, the remark is left empty.
                        etRemark.setText(i < arrayName.length ? arrayName[i] : "");
                    }
                }
            }
        }
    }

    @OnClick({R.id.tv_confirm})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_confirm) {
            // Storage locations come before car locations, so the joined ids follow that order;
            // e.g. ticked ids 2 and 9 give idStr "2,9," which is then passed to removeLast.
            List<ExamineSetting> all = new ArrayList<>(list);
            all.addAll(carIns);
            String idStr = "";
            String nameStr = "";
            for (ExamineSetting item : all) {
                if (item.isFalg()) {
                    idStr += item.getId() + ",";
                    if ("其它".equals(item.getContent())) {
                        // A ticked "其它" with an empty remark stops the whole confirm, even if
                        // other items are ticked.
                        if (TextUtils.isEmpty(ComData.getRemoveTrim(etRemark))) {
                            T.showShort(this, "请填写其他信息！");
                            return;
                        }
                        nameStr += ComData.getRemoveTrim(etRemark) + ",";
                    } else {
                        nameStr += item.getContent() + ",";
                    }
                }
            }
            // Nothing ticked leaves idStr empty, which is rejected here.
            if (TextUtils.isEmpty(idStr)) {
                T.showShort(this, "请选择卷烟存放位置！");
                return;
            }
            Intent intent = getIntent();
            intent.putExtra("locationId", ComData.removeLast(idStr));
            // The names go back under "location", not "locationName", so the caller must map the
            // key when launching this screen again.
            intent.putExtra("location", ComData.removeLast(nameStr));
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * No loading indicator is shown for the location list request.
     */
    @Override
    public void showsLoading() {

    }

    @Override
    public void successLoading() {

    }

    @Override
    public void codeMessage(String code, String msg) {
        // Failure codes are handed to HandelException instead of a plain toast.
        HandelException.exceptionCode(this, code, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the presenter's pending request after the base teardown.
        presenter.destroy();
        presenter = null;
    }
}
