/*
 * Edits the first page of a record: whether an owner and a certificate are present ("1" or "0"
 * each), and a case reason picked on AnYouActivity. initData reuses an "id" extra and loads that
 * case through CaseDetailPresenter, or makes a new UUID for a fresh record. Submit sends the
 * fields through AddFirstPresenter. On success it either closes (detailEdit mode) or opens
 * BiLuTwoActivity with the same id. Back and the toolbar home item close directly when editing,
 * and otherwise go through confirmFinish.
 */
package com.ralbeto.bilu.add.first;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbeto.bilu.add.detail.request.CaseDetailContract;
import com.ralbeto.bilu.add.detail.request.CaseDetailPresenter;
import com.ralbeto.bilu.add.first.anyou.AnYouActivity;
import com.ralbeto.bilu.add.first.request.AddFirstContract;
import com.ralbeto.bilu.add.first.request.AddFirstPresenter;
import com.ralbeto.bilu.add.second.BiLuTwoActivity;
import com.ralbeto.bilu.list.model.ExamineCase;
import com.ralbeto.yc.R;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.BaseActivity;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.SPUtil;
import com.ralbeto.yc.util.T;

import java.util.HashMap;
import java.util.UUID;

/**
 * 笔录
 */

public class BiLuOneActivity extends BaseActivity implements AddFirstContract.View, CaseDetailContract.View {


    @BindView(R.id.youzhu_yes)
    TextView youzhuYes;
    @BindView(R.id.youzhu_no)
    TextView youzhuNo;
    @BindView(R.id.youzheng_yes)
    TextView youzhengYes;
    @BindView(R.id.youzheng_no)
    TextView youzhengNo;
    @BindView(R.id.tv_anyou)
    TextView tvAnyou;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * ifOwner and ifCert hold "1" for yes and "0" for no. They are sent to the server and decide
     * which of each button pair setOwner and setCert highlight. Both start at "1".
     */
    private String ifOwner = "1";
    private String ifCert = "1";
    /**
     * Filled only from AnYouActivity's result or from a loaded case. While caseReason is empty,
     * addFirst refuses to submit.
     */
    private String caseReasonId = "";
    private String caseReason = "";
    private String userId = "";
    /**
     * Record id, taken from the extra or made as a random UUID. It is sent with the add request
     * and passed on to BiLuTwoActivity, so both pages address the same record.
     */
    private String id;
    AddFirstPresenter addFirstPresenter;
    CaseDetailPresenter detailPresenter;
    /**
     * edit is only forwarded to BiLuTwoActivity. detailEdit equal to "detailEdit" makes submit a
     * save that just closes. Either extra being non-empty lets Back skip the confirmation.
     */
    String edit = "";
    String detailEdit;

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_bilu_one;
    }

    @Override
    protected void initView() {
        toolBarLeftState = "V";
        toolBarName = "现场勘验";
        userId = SPUtil.getUserId(this);
        edit = ComData.getExtra("edit", this);
        detailEdit = ComData.getExtra("detailEdit", this);
        addFirstPresenter = new AddFirstPresenter(this, this);
        // getDetail uses detailPresenter, so both presenters must exist before initData runs.
        detailPresenter = new CaseDetailPresenter(this, this);
        showButton();
    }

    private void showButton() {
        // The equals check alone decides: a null or empty extra, or any other text, gives the
        // next-step label.
        if (!TextUtils.isEmpty(detailEdit) && "detailEdit".equals(detailEdit)) {
            tvSubmit.setText("保存");
        } else {
            tvSubmit.setText("下一步");
        }
    }

    @Override
    protected void initData() {
        id = ComData.getExtra("id", BiLuOneActivity.this);
        // An empty id means a new record: a UUID is made locally and nothing is fetched. Otherwise
        // onDetailSuccess fills the form from the stored case.
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
        } else {
            getDetail();
        }
    }

    private void getDetail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        detailPresenter.getDetail(this, map);
    }

    /**
     * Gives the yes view the blue background and white text and dims the no view, or the reverse.
     * Exactly one of the pair looks selected; any value other than "1" counts as no.
     */
    private void setOwner() {
        if ("1".equals(ifOwner)) {
            youzhuYes.setBackgroundResource(R.drawable.pad_corners_blu_100);
            youzhuYes.setTextColor(getResources().getColor(R.color.white));
            youzhuNo.setBackgroundResource(R.drawable.pad_corners_white_100);
            youzhuNo.setTextColor(getResources().getColor(R.color.text999));
        } else {
            youzhuNo.setBackgroundResource(R.drawable.pad_corners_blu_100);
            youzhuNo.setTextColor(getResources().getColor(R.color.white));
            youzhuYes.setBackgroundResource(R.drawable.pad_corners_white_100);
            youzhuYes.setTextColor(getResources().getColor(R.color.text999));
        }
    }

    /**
     * Same scheme as setOwner, applied to the certificate pair and ifCert.
     */
    private void setCert() {
        if ("1".equals(ifCert)) {
            youzhengYes.setBackgroundResource(R.drawable.pad_corners_blu_100);
            youzhengYes.setTextColor(getResources().getColor(R.color.white));
            youzhengNo.setBackgroundResource(R.drawable.pad_corners_white_100);
            youzhengNo.setTextColor(getResources().getColor(R.color.text999));
        } else {
            youzhengNo.setBackgroundResource(R.drawable.pad_corners_blu_100);
            youzhengNo.setTextColor(getResources().getColor(R.color.white));
            youzhengYes.setBackgroundResource(R.drawable.pad_corners_white_100);
            youzhengYes.setTextColor(getResources().getColor(R.color.text999));
        }
    }

    @OnClick({R.id.youzhu_yes, R.id.youzhu_no, R.id.youzheng_yes, R.id.youzheng_no, R.id.tv_anyou, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.youzhu_yes:
                ifOwner = "1";
                setOwner();
                break;
            case R.id.youzhu_no:
                ifOwner = "0";
                setOwner();
                break;

            case R.id.youzheng_yes:
                ifCert = "1";
                setCert();
                break;
            case R.id.youzheng_no:
                ifCert = "0";
                setCert();
                break;
            case R.id.tv_anyou://执法案由
                junmAnYou();
                break;
            case R.id.tv_submit:
                addFirst();
                break;
        }
    }

    private void addFirst() {
        // Submission is blocked until a case reason is chosen; owner and certificate always have a
        // value, so they need no check.
        if (TextUtils.isEmpty(caseReason)) {
            T.showShort(this, "请选择案由！");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // id is never empty here, since initData either keeps the extra or makes a UUID.
        map.put("id", id);
        map.put("userId", userId);
        map.put("ifOwner", ifOwner);
        map.put("ifCert", ifCert);
        map.put("caseReasonId", caseReasonId);
        map.put("caseReason", caseReason);
        addFirstPresenter.add(this, map);
    }

    private void junmAnYou() {
        Intent intent = new Intent(this, AnYouActivity.class);
        // Prefixing with "" turns the value into a String extra. The current choices go along with
        // the request.
        intent.putExtra("ifOwner", "" + ifOwner);
        intent.putExtra("ifCert", "" + ifCert);
        intent.putExtra("caseReasonId", caseReasonId);
        intent.putExtra("caseReason", caseReason);
        // Request code 17 must match the check in onActivityResult, or the chosen reason is
        // ignored.
        startActivityForResult(intent, 17);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled pick, leaves the current reason unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 17) {
            //案由
            caseReasonId = data.getStringExtra("caseReasonId");
            caseReason = data.getStringExtra("caseReason");
            tvAnyou.setText(caseReason);
        }
    }

    /**
     * 笔录信息保存成功
     */
    @Override
    public void onAddSuccess() {
        // In detailEdit mode the page was opened only to change this record, so it closes.
        // Otherwise the flow continues to page two, carrying id and edit.
        if (!TextUtils.isEmpty(detailEdit) && "detailEdit".equals(detailEdit)) {
            finish();
        } else {
            Intent intent = new Intent(BiLuOneActivity.this, BiLuTwoActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("edit", edit);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void successLoading() {

    }

    @Override
    public void showsLoading() {

    }

    @Override
    public void codeMessage(String code, String msg) {
        // Passes server error codes from either presenter to the shared handler.
        HandelException.exceptionCode(this, code, msg);
    }

    /**
     * 详情
     * @param examineCase
     */
    @Override
    public void onDetailSuccess(ExamineCase examineCase) {
        // A null case leaves the defaults and the empty reason in place.
        if (examineCase != null) {
            // Concatenating with "" turns the loaded values into the strings that setOwner and
            // setCert compare against "1".
            ifOwner = examineCase.getIfOwner() + "";
            ifCert = examineCase.getIfCert() + "";
            caseReasonId = examineCase.getCaseReasonId();
            caseReason = examineCase.getCaseReason();

            // The views are refreshed after all fields are set, so the highlights match the loaded
            // values.
            tvAnyou.setText(caseReason);

            setOwner();
            setCert();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so only the home item does anything and no item reaches the
        // default handling.
        if (item.getItemId() == android.R.id.home) {
            thisFinish();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        thisFinish();
    }

    private void thisFinish() {
        // For example, with no edit and no detailEdit extras (a new record), leaving needs
        // confirmation; opened for editing, it closes at once.
        if (TextUtils.isEmpty(edit) && TextUtils.isEmpty(detailEdit)) {
            confirmFinish();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the case-detail requests tagged with this activity before the presenters are
        // dropped, so late replies are not delivered to them.
        addFirstPresenter.destroy();
        detailPresenter.destroy();
        addFirstPresenter = null;
        detailPresenter = null;
    }
}
