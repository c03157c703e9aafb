/*
 * A multi-select screen for inspection methods. The presenter loads the choices, and the entry
 * whose content is "其它" adds a free-text box. initView reads the previous picks from the intent,
 * builds the adapter and asks the presenter for settings of type "3". onListSuccess fills the list
 * the adapter shares and ticks the earlier picks. Each tap flips one item's flag. Confirm joins
 * the ticked ids and names with commas and returns them as the activity result.
 */
package com.ralbeto.bilu.add.second.checkWay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbeto.bilu.add.first.anyou.adapter.DuoxuanAdapter;
import com.ralbeto.bilu.add.first.anyou.model.ExamineSetting;
import com.ralbeto.bilu.add.first.anyou.request.CaseSettingContract;
import com.ralbeto.bilu.add.first.anyou.request.CaseSettingPresenter;
import com.ralbeto.yc.R;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.BaseActivity;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.SpaceItemDecoration;
import com.ralbeto.yc.util.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择检查方式（多选），选中的id和名称用逗号拼接后返回
 */
public class CheckWayActivity extends BaseActivity implements CaseSettingContract.View {

    @BindView(R.id.ll_other)
    LinearLayout otherLL;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * The adapter was built on this exact instance, so its contents are replaced in place and the
     * list is never reassigned.
     */
    List<ExamineSetting> list = new ArrayList<>();
    DuoxuanAdapter adapter;
    /**
     * A temporary used only inside the tap handler and reset to null after each tap.
     */
    ExamineSetting item = null;
    CaseSettingPresenter presenter;
    String checkWayId;
    String checkWay;

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_anyou;
    }

    @Override
    protected void initView() {
        toolBarLeftState = "V";
        toolBarName = "选择检查方式";
        // The previous picks, in the same comma-joined form that confirm returns. The id string
        // may be empty on first entry, and then nothing is pre-ticked.
        checkWayId = ComData.getExtra("checkWayId", this);
        checkWay = ComData.getExtra("checkWay", this);
        presenter = new CaseSettingPresenter(this, this);
        initAdapter();
        getData();
    }

    private void initAdapter() {
        recycle.addItemDecoration(new SpaceItemDecoration(20));
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setFocusableInTouchMode(false);
        adapter = new DuoxuanAdapter(R.layout.item_bilu_set_duoxuan, list);
        recycle.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_dx) {
                    item = list.get(position);
                    // Flipping the flag means a second tap deselects the item. The whole list is
                    // redrawn afterwards.
                    item.setFalg(!item.isFalg());
                    adapter.notifyDataSetChanged();
                    //选中其它时显示输入框
                    if ("其它".equals(item.getContent())) {
                        // Hiding the box keeps any text already typed, but confirm reads that text
                        // only while the "其它" item is ticked.
                        otherLL.setVisibility(item.isFalg() ? View.VISIBLE : View.GONE);
                    }
                    item = null;
                }
            }
        });
    }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        // The result arrives asynchronously in onListSuccess.
        map.put("type", "3");
        presenter.getList(this, map);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onListSuccess(List<ExamineSetting> mList) {
        // Clearing and then adding keeps the list instance the adapter holds.
        list.clear();
        list.addAll(mList);

        // 回显已选的检查方式，其它的文字是名称的最后一项
        if (!TextUtils.isEmpty(checkWayId)) {
            // For example, ids "5,9" with names "walk,roadside", where checkIfOther accepts "9",
            // put "roadside" in the box and show it.
            String[] arrayId = checkWayId.split(",");
            String[] arrayName = checkWay.split(",");
            for (String id : arrayId) {
                if (ComData.checkIfOther(id)) {
                    etRemark.setText(arrayName[arrayName.length - 1]);
                    otherLL.setVisibility(View.VISIBLE);
                }
                // Ids that match no loaded setting are skipped. A duplicate id just sets the same
                // flag twice.
                for (ExamineSetting setting : list) {
                    if (id.equals(setting.getId())) {
                        setting.setFalg(true);
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_confirm})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_confirm) {
            String idStr = "";
            String nameStr = "";
            // Walks the settings in list order, so the ids and names line up one-to-one. Each
            // entry is followed by a comma before ComData.removeLast is applied.
            for (ExamineSetting setting : list) {
                if (setting.isFalg()) {
                    idStr += setting.getId() + ",";
                    if ("其它".equals(setting.getContent())) {
                        // A blank box aborts the whole confirm with a toast, and nothing is
                        // returned until it is filled.
                        if (TextUtils.isEmpty(ComData.getRemoveTrim(etRemark))) {
                            T.showShort(this, "请填写其他信息！");
                            return;
                        }
                        nameStr += ComData.getRemoveTrim(etRemark) + ",";
                    } else {
                        nameStr += setting.getContent() + ",";
                    }
                }
            }
            // An empty id string means no item is ticked.
            if (TextUtils.isEmpty(idStr)) {
                T.showShort(this, "请选择检查方式！");
                return;
            }
            // Reuses the incoming intent, so the caller's own extras come back too, with the two
            // keys overwritten.
            Intent intent = getIntent();
            intent.putExtra("checkWayId", ComData.removeLast(idStr));
            intent.putExtra("checkWay", ComData.removeLast(nameStr));
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void showsLoading() {

    }

    @Override
    public void successLoading() {

    }

    @Override
    public void codeMessage(String code, String msg) {
        HandelException.exceptionCode(this, code, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is created in initView, so this assumes initView ran.
        presenter.destroy();
        presenter = null;
    }
}
