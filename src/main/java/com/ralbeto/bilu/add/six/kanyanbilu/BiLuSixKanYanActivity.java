/*
 * Shows one site inspection record and drives its confirm, sign and print steps. Each onResume
 * requests the record through VerficationInfoPresenter, and onInfoSuccess fills the views and
 * shows either the stored signature or the confirm block. The user first ticks ll_sign1, which
 * sets ifPremit, before ll_sign can open BiLuWriteActivity. A signature, whether stored or just
 * returned, sets ifSign, and only then does the print button call the inherited dayin() with
 * printMap. Edit links open BiLuSixUpdateActivity or go back to step one, and both presenters are
 * destroyed in onDestroy.
 */
package com.ralbeto.bilu.add.six.kanyanbilu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbeto.bilu.add.first.BiLuOneActivity;
import com.ralbeto.bilu.add.four.juanyan.model.CaseSmoke;
import com.ralbeto.bilu.add.six.PrintActivity;
import com.ralbeto.bilu.add.six.model.CaseVerification;
import com.ralbeto.bilu.add.six.qianming.BiLuWriteActivity;
import com.ralbeto.bilu.add.six.request.print.PrintContract;
import com.ralbeto.bilu.add.six.request.print.PrintPresenter;
import com.ralbeto.bilu.add.six.request.verficationInfo.VerficationInfoContract;
import com.ralbeto.bilu.add.six.request.verficationInfo.VerficationInfoPresenter;
import com.ralbeto.bilu.list.model.ExamineCase;
import com.ralbeto.yc.R;
import com.ralbeto.yc.entity.BankNumberEntity;
import com.ralbeto.yc.entity.EventBusMsg;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.LoadPD;
import com.ralbeto.yc.util.SPUtil;
import com.ralbeto.yc.util.T;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BiLuSixKanYanActivity extends PrintActivity implements VerficationInfoContract.View, PrintContract.View {

    @BindView(R.id.bt_dayin)
    Button btDayin;

    @BindView(R.id.img_qianming)
    ImageView imgQianming;

    @BindView(R.id.iv_know)
    ImageView ivKnow;

    @BindView(R.id.iv_sign1)
    ImageView ivSign1;

    @BindView(R.id.ll_sign)
    LinearLayout llSign;

    @BindView(R.id.ll_sign1)
    LinearLayout llSign1;

    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    /**
     * Loads the case, verification, smoke list and bank data; it is created in initView and
     * released in onDestroy.
     */
    VerficationInfoPresenter presenter;

    @BindView(R.id.rl_know)
    LinearLayout rlKnow;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_anyou)
    TextView tvAnyou;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.tv_juanyan)
    TextView tvJuanyan;

    @BindView(R.id.tv_juanyan_location)
    TextView tvJuanyanLocation;

    @BindView(R.id.tv_kanyan_address)
    TextView tvKanyanAddress;

    @BindView(R.id.tv_kanyan_end)
    TextView tvKanyanEnd;

    @BindView(R.id.tv_kanyan_start)
    TextView tvKanyanStart;

    @BindView(R.id.tv_kanyan_user)
    TextView tvKanyanUser;

    @BindView(R.id.tv_kanyan_user_address)
    TextView tvKanyanUserAddress;

    @BindView(R.id.tv_kanyan_user_card)
    TextView tvKanyanUserCard;

    @BindView(R.id.tv_kanyan_user_name)
    TextView tvKanyanUserName;

    @BindView(R.id.tv_kanyan_user_sex)
    TextView tvKanyanUserSex;

    @BindView(R.id.tv_kanyan_user_tel)
    TextView tvKanyanUserTel;

    @BindView(R.id.tv_know)
    TextView tvKnow;

    @BindView(R.id.tv_licence)
    TextView tvLicence;

    @BindView(R.id.tv_opinions)
    TextView tvOpinions;

    @BindView(R.id.tv_sign_again)
    TextView tvSignAgain;

    @BindView(R.id.tv_update_xianchang)
    TextView tvUpdateXianchang;
    String userId;
    /**
     * Server-relative path of a signature just returned by BiLuWriteActivity.
     */
    String path = "";
    /**
     * Set to 1 by ticking ll_sign1 and back to 0 by unticking it; signing is allowed only at 1.
     */
    int ifPremit = 0;
    /**
     * Set to 1 by a stored signUrl or a fresh signature result; nothing in this class sets it back
     * to 0.
     */
    int ifSign = 0;

    @Override
    protected void initData() {
    }

    @Override
    public void showsLoading() {
    }

    @Override
    public void successLoading() {
    }

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_bilu_six_kanyan;
    }

    @Override
    protected void initView() {
        this.toolBarLeftState = "V";
        this.toolBarName = "现场勘验";
        // id and caseId come from the launch extras into inherited fields. caseId feeds both the
        // info request and printMap.
        this.id = ComData.getExtra("id", this);
        this.caseId = ComData.getExtra("caseId", this);
        this.userId = SPUtil.getUserId(this);
        this.presenter = new VerficationInfoPresenter(this, this);
        this.printPresenter = new PrintPresenter(this, this);
        initPrintMap();
    }

    private void initPrintMap() {
        // Clearing first leaves only these two keys even on a repeated call; type "1" is what this
        // screen sends with its print request.
        this.printMap.clear();
        this.printMap.put("id", this.caseId);
        this.printMap.put("type", "1");
    }

    /**
     * Because getData runs from onResume, the screen reloads whenever it returns to the front, for
     * example after the edit or sign screens.
     */
    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("caseId", this.caseId);
        map.put("id", this.id);
        this.presenter.getVerInfo(this, map);
    }

    @OnClick({R.id.ll_sign1, R.id.ll_sign, R.id.tv_update_xianchang, R.id.tv_sign_again, R.id.tv_result_update, R.id.tv_content_update, R.id.bt_dayin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_dayin:
                // Printing is blocked until ifSign is non-zero, and a short toast shows instead.
                if (this.ifSign != 0) {
                    dayin();
                    break;
                } else {
                    T.showShort(this, "请先进行签名！");
                    break;
                }
            case R.id.ll_sign:
                // Signing requires ifPremit 1; ivKnow is marked checked before the sign screen
                // opens.
                if (this.ifPremit == 1) {
                    this.ivKnow.setBackgroundResource(R.mipmap.duoxuan_check);
                    jumpSign();
                    break;
                } else {
                    T.showShort(this, "请先确定信息");
                    break;
                }
            case R.id.ll_sign1:
                // The saved value flips between 0 and 1, and any other value leaves the state and
                // icon unchanged.
                int currentPremit = this.ifPremit;
                if (currentPremit == 0) {
                    this.ifPremit = 1;
                    this.ivSign1.setBackgroundResource(R.mipmap.duoxuan_check);
                    break;
                } else if (currentPremit == 1) {
                    this.ivSign1.setBackgroundResource(R.mipmap.duoxuan_unckeck);
                    this.ifPremit = 0;
                    break;
                } else {
                    break;
                }
            case R.id.tv_content_update:
                updateContent("现场信息修改", 1);
                break;
            case R.id.tv_result_update:
                updateContent("处理意见修改", 2);
                break;
            case R.id.tv_sign_again:
                jumpSign();
                break;
            case R.id.tv_update_xianchang:
                updateBase();
                break;
        }
    }

    private void updateContent(String title, int type) {
        Intent intent = new Intent(this, BiLuSixUpdateActivity.class);
        intent.putExtra("title", title);
        // Type 1 edits the site information from tvContent, and any other type edits the opinions
        // from tvOpinions. The type is sent as a string, so 2 becomes "2".
        if (type == 1) {
            intent.putExtra("content", ComData.getRemoveTrim(this.tvContent));
        } else {
            intent.putExtra("content", ComData.getRemoveTrim(this.tvOpinions));
        }
        intent.putExtra("id", this.id);
        intent.putExtra("type", "" + type);
        startActivity(intent);
    }

    private void jumpSign() {
        Intent intent = new Intent(this, BiLuWriteActivity.class);
        intent.putExtra("id", this.id);
        // Request code 9 is the value onActivityResult checks.
        startActivityForResult(intent, 9);
    }

    private void updateBase() {
        Intent intent = new Intent(this, BiLuOneActivity.class);
        // caseId is sent under the key "id" to step one.
        intent.putExtra("id", this.caseId);
        startActivity(intent);
        // "finishSix" is posted on EventBus before this activity finishes itself.
        EventBus.getDefault().post(new EventBusMsg("finishSix"));
        finish();
    }

    @Override
    public void codeMessage(String tag, String msg) {
    }

    @Override
    public void onInfoSuccess(ExamineCase caseInfo, CaseVerification verification, List<CaseSmoke> list, BankNumberEntity bank) {
        // A null caseInfo leaves all text fields untouched. Situation and result are nested inside
        // it, so a verification without caseInfo fills no text.
        if (caseInfo != null) {
            this.tvKanyanStart.setText("" + caseInfo.getStartTime());
            this.tvKanyanEnd.setText("" + caseInfo.getEndTime());
            this.tvKanyanUser.setText(caseInfo.getCheckUser());
            this.tvKanyanAddress.setText(caseInfo.getCheckAddress());
            this.tvJuanyanLocation.setText(caseInfo.getLocation());
            this.tvKanyanUserCard.setText(caseInfo.getChargeCardNumber());
            this.tvKanyanUserName.setText(caseInfo.getChargeLegal());
            this.tvKanyanUserSex.setText(caseInfo.getChargeSex());
            this.tvKanyanUserAddress.setText(caseInfo.getAddress());
            this.tvKanyanUserTel.setText(caseInfo.getChargePhone());
            this.tvAnyou.setText(caseInfo.getCaseReason());
            this.tvJuanyan.setText(caseInfo.getCaseSituation());
            if (verification != null) {
                this.tvContent.setText(verification.getSituation());
                this.tvOpinions.setText(verification.getResult());
            }
            this.tvLicence.setText(caseInfo.getLicense());
        }
        // The signature check runs whether or not caseInfo is null. A non-empty signUrl marks the
        // record signed and shows the image from the fixed base address. Otherwise the confirm
        // block returns and the image hides, but ifSign keeps its current value.
        if (verification != null && !TextUtils.isEmpty(verification.getSignUrl())) {
            this.ifSign = 1;
            this.rlKnow.setVisibility(View.GONE);
            this.imgQianming.setVisibility(View.VISIBLE);
            ComData.getGlidLoad(this, "http://203.0.113.10:8088/" + verification.getSignUrl(), this.imgQianming);
            return;
        }
        this.rlKnow.setVisibility(View.VISIBLE);
        this.imgQianming.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 9 from jumpSign with OK and data is handled. The returned path is
        // loaded from the same base address as stored signatures.
        if (resultCode == RESULT_OK && data != null && requestCode == 9) {
            this.path = data.getStringExtra("path");
            this.ifSign = 1;
            this.rlKnow.setVisibility(View.GONE);
            this.imgQianming.setVisibility(View.VISIBLE);
            ComData.getGlidLoad(this, "http://203.0.113.10:8088/" + this.path, this.imgQianming);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both presenters are destroyed and nulled after super.onDestroy().
        this.printPresenter.destroy();
        this.printPresenter = null;
        this.presenter.destroy();
        this.presenter = null;
    }
}
