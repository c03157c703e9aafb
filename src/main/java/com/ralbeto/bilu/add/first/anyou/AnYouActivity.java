/*
 * Lets the user pick one case reason from a list fetched from the server, then hands the choice
 * back to the screen that opened it. initView reads the caller's extras, creates the presenter and
 * adapter, and then requests the list. The presenter answers through onListSuccess or codeMessage.
 * The activity's list is the same object the adapter draws, so each row's falg decides its look;
 * it is set either by a tap or by restoring caseReasonId. Confirming writes caseReasonId and
 * caseReason into the launching intent and finishes with RESULT_OK.
 */
package com.ralbeto.bilu.add.first.anyou;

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

public class AnYouActivity extends BaseActivity implements CaseSettingContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    @BindView(R.id.ll_other)
    LinearLayout otherLL;

    @BindView(R.id.recycle)
    RecyclerView recycle;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @BindView(R.id.et_remark)
    EditText etRemark;

    ReasonAdapter adapter;

    /**
     * Shared with ReasonAdapter by reference: onListSuccess refills this list in place rather than
     * replacing it, so the adapter sees the new rows after notifyDataSetChanged.
     */
    List<ExamineSetting> list = new ArrayList<>();


    CaseSettingPresenter presenter;

    /**
     * Only a scratch reference inside the row click handler; it is reset to null after each tap.
     */
    ExamineSetting item = null;

    String ifOwner;
    String ifCert;
    /**
     * These start as the caller's current choice. A row tap overwrites them, and for the "其它" row
     * the remark overwrites caseReason on confirm.
     */
    String caseReasonId;
    String caseReason;

    @Override
    protected void initView() {
        toolBarLeftState = "V";
        toolBarName = "选择案由";

        // These extras must be read before getData, which sends ifOwner and ifCert as request
        // parameters.
        ifOwner = ComData.getExtra("ifOwner",this);
        ifCert = ComData.getExtra("ifCert",this);
        caseReasonId = ComData.getExtra("caseReasonId",this);
        caseReason = ComData.getExtra("caseReason",this);


        presenter = new CaseSettingPresenter(this,this);

        // The adapter must exist before getData, because onListSuccess calls notifyDataSetChanged
        // on it.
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
                if (R.id.ll_dx == view.getId()){
                    // Single selection: every flag is cleared before the tapped row is set. For
                    // example, with row B selected, tapping row C leaves only C flagged.
                    clear();

                    item = list.get(position);
                    item.setFalg(true);

                    caseReasonId = item.getId();
                    caseReason = item.getContent();

                    // The handler's adapter parameter is this same ReasonAdapter, so this redraws
                    // every row with the new flags.
                    adapter.notifyDataSetChanged();

                    if ("其它".equals(item.getContent())){
                        otherLL.setVisibility(View.VISIBLE);
                    }else {
                        otherLL.setVisibility(View.GONE);
                    }
                    item = null;
                }
            }
        });
    }

    private void clear() {
        for (ExamineSetting setting:list){
            setting.setFalg(false);
        }
    }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type","1");
        map.put("ifOwner",ifOwner);
        map.put("ifCert",ifCert);

        presenter.getList(this,map);
    }


    @Override
    public void onListSuccess(List<ExamineSetting> listResult) {
        list.clear();
        list.addAll(listResult);

        // Restores the caller's earlier choice: only the first row whose id matches is flagged,
        // and nothing is flagged if no id matches.
        if (!TextUtils.isEmpty(caseReasonId)){
            for (ExamineSetting setting:list){
                if (caseReasonId.equals(setting.getId())){
                    setting.setFalg(true);
                    break;
                }
            }

            // For the other row, caseReason holds the text typed earlier, so it is put back into
            // the remark field and the field is shown.
            if (ComData.checkIfOther(caseReasonId)){
                etRemark.setText(caseReason);
                otherLL.setVisibility(View.VISIBLE);
            }
            
        }


        adapter.notifyDataSetChanged();
    }

    /**
     * Left empty; the presenter itself calls LoadPD.show and LoadPD.close around the request.
     */
    @Override
    public void showsLoading() {

    }

    @Override
    public void successLoading() {

    }

    /**
     * Reached from the presenter when the response code is anything other than "1".
     */
    @Override
    public void codeMessage(String code, String msg) {

        HandelException.exceptionCode(this,code,msg);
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
        if (view.getId() == R.id.tv_confirm){

            // The remark is required, and replaces caseReason, while the "其它" row is chosen,
            // newly picked or restored (its id then counts as "other" by ComData.checkIfOther).
            if ("其它".equals(caseReason) || ComData.checkIfOther(caseReasonId)){
                if (TextUtils.isEmpty(ComData.getRemoveTrim(etRemark))){
                    T.showShort(this,"请填写案由信息！");
                    return;
                }

                caseReason = ComData.getRemoveTrim(etRemark);
            }

            // Reusing the launching intent sends its other extras back too, with only the two
            // reason extras overwritten.
            Intent intent = getIntent();
            intent.putExtra("caseReasonId",caseReasonId);
            intent.putExtra("caseReason",caseReason);
            setResult(RESULT_OK,intent);

            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels, through the model, the requests tagged with this activity's context.
        presenter.destroy();
        presenter = null;
    }
}
