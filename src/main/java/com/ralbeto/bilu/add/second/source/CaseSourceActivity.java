/*
 * A selection screen for the case source: it fetches a list of ExamineSetting rows through
 * CaseSettingPresenter, lets the user mark exactly one, and returns that row's id and text to the
 * caller. initView reads the caller's previous choice, builds the presenter and adapter, then
 * requests the list. onListSuccess refills the shared list and re-marks the earlier choice. A row
 * tap moves the mark and shows or hides the remark box. The confirm button writes caseSourceId and
 * caseSource into the result intent and finishes.
 */
package com.ralbeto.bilu.add.second.source;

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
import com.ralbeto.bilu.add.first.anyou.adapter.ReasonAdapter;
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

public class CaseSourceActivity extends BaseActivity implements CaseSettingContract.View {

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

    ReasonAdapter adapter;
    CaseSettingPresenter presenter;
    String caseSourceId, caseSource;
    /**
     * The adapter is built on this same list object, so it is always refilled in place rather than
     * replaced.
     */
    List<ExamineSetting> list = new ArrayList<>();
    /**
     * Only a scratch reference inside the row-click handler, set back to null once that click is
     * handled.
     */
    ExamineSetting item = null;

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_anyou;
    }

    @Override
    protected void initView() {
        toolBarLeftState = "V";
        toolBarName = "选择案件来源";
        // Both start as the caller's earlier choice; they are used to restore the mark, and they
        // are returned unchanged if the user confirms without tapping a row.
        caseSourceId = ComData.getExtra("caseSourceId", this);
        caseSource = ComData.getExtra("caseSource", this);
        this.presenter = new CaseSettingPresenter(this, this);

        // The adapter is created before the request goes out, so it already exists when
        // onListSuccess notifies it.
        initAdapter();
        getData();
    }

    private void initAdapter() {
        recycle.addItemDecoration(new SpaceItemDecoration(20));
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setFocusableInTouchMode(false);

        adapter = new ReasonAdapter(R.layout.item_bilu_reason, list);
        recycle.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on any other child view of a row are ignored.
                if (view.getId() == R.id.ll_dx) {
                    // Every flag is cleared first, so only the tapped row stays marked.
                    clear();
                    item = list.get(position);
                    item.setFalg(true);
                    caseSourceId = item.getId();
                    caseSource = item.getContent();
                    // The whole list is redrawn because the previously marked row could be
                    // anywhere.
                    adapter.notifyDataSetChanged();

                    //如果选择其它，显示输入框
                    if ("其它".equals(item.getContent())) {
                        otherLL.setVisibility(View.VISIBLE);
                    } else {
                        // Hiding the box does not clear text already typed into etRemark.
                        otherLL.setVisibility(View.GONE);
                    }
                    item = null;
                }
            }
        });
    }

    private void clear() {
        for (ExamineSetting item : list) {
            item.setFalg(false);
        }
    }

    private void getData() {
        // The request map carries only the fixed type parameter.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "2");
        presenter.getList(this, map);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_confirm})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_confirm) {
            // For "其它", newly picked or restored, the typed remark replaces caseSource, while
            // caseSourceId stays the id of the "其它" row. A blank remark blocks confirming.
            if ("其它".equals(caseSource) || ComData.checkIfOther(caseSourceId)) {
                // The remark is trimmed before the check, so input made only of spaces counts as
                // blank.
                if (TextUtils.isEmpty(ComData.getRemoveTrim(etRemark))) {
                    T.showShort(this, "请填写案由信息！");
                    return;
                }
                caseSource = ComData.getRemoveTrim(etRemark);
            }
            // The launching intent is reused, so any extras the caller sent come back along with
            // the two overwritten keys.
            Intent intent = getIntent();
            intent.putExtra("caseSourceId", caseSourceId);
            intent.putExtra("caseSource", caseSource);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released before the field is nulled.
        presenter.destroy();
        presenter = null;//置空
    }

    @Override
    public void showsLoading() {

    }

    @Override
    public void successLoading() {

    }

    @Override
    public void onListSuccess(List<ExamineSetting> mList) {
        list.clear();
        list.addAll(mList);

        // For example, if the caller passed id "5", the first row with id "5" is flagged and the
        // loop stops, so a duplicate id later in the list is never marked.
        if (!TextUtils.isEmpty(caseSourceId)) {
            for (ExamineSetting item : list) {
                if (caseSourceId.equals(item.getId())) {
                    item.setFalg(true);
                    break;
                }
            }
            if (ComData.checkIfOther(caseSourceId)) {
                // After an earlier confirm on "其它", caseSource holds the typed remark, so
                // reopening the screen puts that same text back in the box.
                etRemark.setText(caseSource);
                otherLL.setVisibility(View.VISIBLE);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void codeMessage(String code,String msg) {
        // Error codes from the presenter are handed to HandelException for handling.
        HandelException.exceptionCode(this, code, msg);
    }

}
