/*
 * Lets the user tick one or more options from a fetched list and hands the choice back to the
 * calling screen. initView reads any earlier choice from the Intent extras, sets up the
 * multi-select list and asks the presenter for options. onListSuccess fills the list, re-ticks the
 * earlier ids and restores the free-text entry. Tapping a row toggles it, and confirm packs the
 * ticked ids and names into comma-joined result extras.
 */
package com.ralbeto.bilu.add.four.weizhuang;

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
import java.util.Map;

public class WeizhuangActivity extends BaseActivity implements CaseSettingContract.View {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_other)
    LinearLayout otherLL;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Backing list handed to the adapter; it is refilled in place so the adapter keeps seeing the
     * same instance.
     */
    List<ExamineSetting> list = new ArrayList<>();
    DuoxuanAdapter adapter;
    /**
     * Holds the row being toggled only during one click, then is reset to null.
     */
    ExamineSetting item = null;
    CaseSettingPresenter presenter;
    /**
     * Comma-joined ids and names of an earlier choice from the extras; either may be empty, which
     * onListSuccess checks before splitting.
     */
    String pretenceId;
    String paretenceName;

    @Override
    public void showsLoading() {

    }

    @Override
    public void successLoading() {

    }

    @Override
    protected void initView() {
        toolBarLeftState = "V";
        toolBarName = "选择伪装情况";
        pretenceId = ComData.getExtra("pretenceId", this);
        paretenceName = ComData.getExtra("paretenceName", this);
        // The presenter and adapter must exist before getData, since results arrive through
        // onListSuccess and update the adapter.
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
                // Only taps on the ll_dx child toggle a row.
                if (view.getId() == R.id.ll_dx) {
                    item = list.get(position);
                    if (item.isFalg()) {
                        item.setFalg(false);
                    } else {
                        item.setFalg(true);
                    }
                    adapter.notifyDataSetChanged();
                    // Only the "其它" row shows or hides the free-text box; toggling any other row
                    // leaves it as it is.
                    if (item.getContent().equals("其它") && item.isFalg()) {
                        otherLL.setVisibility(View.VISIBLE);
                    } else if (item.getContent().equals("其它") && !item.isFalg()) {
                        otherLL.setVisibility(View.GONE);
                    }
                    item = null;
                }
            }
        });
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "4");
        presenter.getList(this,params);
    }

    @Override
    public void onListSuccess(List<ExamineSetting> list) {
        this.list.clear();
        this.list.addAll(list);

        // The earlier free text is taken as the last comma-separated name, e.g. "A,B,note" gives
        // "note".
        String otherStr = "";
        if (!TextUtils.isEmpty(paretenceName)) {
            String[] arrayName = paretenceName.split(",");
            otherStr = arrayName[arrayName.length - 1];
        }

        if (!TextUtils.isEmpty(pretenceId)) {
            String[] arrayId = pretenceId.split(",");
            for (int i = 0; i < arrayId.length; i++) {
                // An earlier choice containing id "94" reopens the free-text box and fills it with
                // that last name.
                if ("94".equals(arrayId[i])) {
                    otherLL.setVisibility(View.VISIBLE);
                    etRemark.setText(otherStr);
                }
            }

            // Ticks each fetched item whose id exactly matches one of the earlier ids.
            for (ExamineSetting setting : this.list) {
                if (ifCheck(arrayId, setting.getId())) {
                    setting.setFalg(true);
                }
            }
        }
        // A single refresh after both the new items and their flags are set.
        adapter.notifyDataSetChanged();
    }

    /**
     * Linear search by string equality; elem must be non-null because equals is called on it.
     */
    private boolean ifCheck(String[] array, String elem) {
        for (String arr : array) {
            if (elem.equals(arr)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void codeMessage(String code, String msg) {
        HandelException.exceptionCode(this, code, msg);
    }

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_anyou;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_confirm})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_confirm) {
            String nameStr = "";
            String idStr = "";
            // Walks the list in display order, so ids and names line up; e.g. ticked ids 3 and 7
            // with contents "A" and "其它" and remark "note" build "3,7," and "A,note,".
            for (ExamineSetting item : list) {
                if (item.isFalg()) {
                    idStr += item.getId() + ",";
                    if (item.getContent().equals("其它")) {
                        // A ticked "其它" with a blank remark stops the confirm with a toast and
                        // sends no result.
                        if (TextUtils.isEmpty(ComData.getRemoveTrim(etRemark))){
                            T.showShort(this,"请填写其他信息！");
                            return;
                        }
                        nameStr += ComData.getRemoveTrim(etRemark) + ",";
                    } else {
                        nameStr += item.getContent() + ",";
                    }
                }
            }
            // An empty id string means nothing was ticked.
            if (TextUtils.isEmpty(idStr)) {
                T.showShort(this, "请选择检查方式！");
            } else {
                idStr = ComData.removeLast(idStr);
                nameStr = ComData.removeLast(nameStr);
                // Reuses the launching Intent, so its other extras also go back with the result.
                Intent intent = getIntent();
                intent.putExtra("pretenceId", idStr);
                intent.putExtra("pretence", nameStr);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter's work once the screen is torn down, then drops the presenter.
        presenter.destroy();
        presenter = null;
    }
}
