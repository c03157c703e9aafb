/*
 * Shows the on-site inspection screen for one case and gates printing on a signature. Each
 * onResume loads the case, verification and smoke items through VerficationInfoPresenter, fills
 * the header texts and list, and sums item counts and totals. A signature counts as present when
 * the server returns a sign URL or when the signing screen returns a path; only then does the
 * print button go on to dayin. Edit links open the earlier steps with the case id, and onDestroy
 * cancels both presenters' pending requests.
 */
package com.ralbeto.bilu.add.six.xianxingdengji;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbeto.bilu.add.first.BiLuOneActivity;
import com.ralbeto.bilu.add.four.BiLuFourActivity;
import com.ralbeto.bilu.add.four.juanyan.adapter.CaseSomkeAdapter;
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
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.SPUtil;
import com.ralbeto.yc.util.SpaceItemDecoration;
import com.ralbeto.yc.util.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类描述：现场勘验
 */
public class BiLuSixXianXingActivity extends PrintActivity implements VerficationInfoContract.View,PrintContract.View {
    @BindView(R.id.tv_current_user)
    TextView tvCurrentUser;
    @BindView(R.id.tv_anyou)
    TextView tvAnyou;
    @BindView(R.id.tv_chengbanren)
    TextView tvChengbanren;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_total_number)
    TextView tvTotalNumber;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.bt_dayin)
    Button btDayin;
    /**
     * Built over the smokes field, which is refilled in place, so notifyDataSetChanged sees the
     * new rows.
     */
    CaseSomkeAdapter adapter;
    @BindView(R.id.iv_know)
    ImageView ivKnow;
    @BindView(R.id.tv_know)
    TextView tvKnow;
    @BindView(R.id.rl_know)
    RelativeLayout rlkonw;
    @BindView(R.id.tv_sign_again)
    TextView tvSignAgain;
    String userId;
    @BindView(R.id.img_qianming)
    ImageView imgQianming;
    /**
     * The last path returned by the signing screen, relative to the server root used for the
     * image.
     */
    String path = "";
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    VerficationInfoPresenter presenter;
    List<CaseSmoke> smokes = new ArrayList<>();
    /**
     * Recomputed from scratch by refreshAdapter on every data load.
     */
    double totalNum = 0,totalPrice = 0;
    /**
     * 0 until a signature is known, then 1. It is set either by a server sign URL or by a signing
     * result, and it is never reset to 0 once set.
     */
    int ifSign = 0;
    @BindView(R.id.tv_update_juanyan)
    TextView tvUpdateJuanyan;
    @BindView(R.id.tv_update_xianchang)
    TextView tvUpdateXianchang;


    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_bilu_six_xianxing;
    }


    @Override
    protected void initView() {
        toolBarLeftState = "V";
        toolBarName = "现场勘验";
        // id and caseId come from the launching intent. id goes to the signing screen and the info
        // request; caseId goes to the print map and the edit screens.
        id = ComData.getExtra("id",this);
        caseId = ComData.getExtra("caseId",this);
        userId = SPUtil.getUserId(this);
        presenter = new VerficationInfoPresenter(this, this);
        // Both presenters take this activity as view and context, so their requests share one
        // cancel tag.
        printPresenter = new PrintPresenter(this, this);
        initAdapter();
        // The print map is filled once here, so it keeps the caseId read in initView.
        initPrintMap();
    }

    private void initPrintMap() {
        // Clearing first means the map holds exactly these two entries.
        printMap.clear();
        printMap.put("id", caseId);
        printMap.put("type", "3");
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(manager);
        recycle.addItemDecoration(new SpaceItemDecoration(3));
        adapter = new CaseSomkeAdapter(R.layout.item_bilu_case_smoke, smokes);
        recycle.setAdapter(adapter);
    }

    /**
     * Both ids go into the request body.
     */
    private void getData() {
        HashMap<String,String> map = new HashMap<>();
        map.put("caseId",caseId);
        map.put("id",id);
        presenter.getVerInfo(this,map);
    }

    /**
     * Left empty; loading happens in onResume instead, so data is fetched on first show and again
     * on every return.
     */
    @Override
    protected void initData() {
    }

    @OnClick({R.id.bt_dayin, R.id.tv_xianxing_title, R.id.ll_sign, R.id.tv_sign_again, R.id.tv_update_juanyan, R.id.tv_update_xianchang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_dayin:
                // Printing is refused with a toast until a signature exists.
                if (ifSign == 0) {
                    T.showShort(this,"请先进行签名！");
                } else {
                    dayin();
                }
                break;
            case R.id.ll_sign:
                // Marks the acknowledgement check image before leaving for the signing screen.
                ivKnow.setBackgroundResource(R.mipmap.duoxuan_check);
                jumpSign();
                break;
            case R.id.tv_sign_again:
                jumpSign();
                break;
            case R.id.tv_update_juanyan:
                updateJuanYan();
                break;
            case R.id.tv_update_xianchang:
                updateXianchang();
                break;
        }
    }

     private void updateXianchang() {
         Intent intent=new Intent(this, BiLuOneActivity.class);
         // The edit screens get caseId under the key "id", plus an "edit" flag.
         intent.putExtra("id",caseId);
         intent.putExtra("edit","edit");
         this.startActivity(intent);
     }

     private void updateJuanYan() {
         Intent intent=new Intent(this, BiLuFourActivity.class);
         intent.putExtra("id",caseId);
         intent.putExtra("edit","edit");
         this.startActivity(intent);
     }

     private void jumpSign() {
        Intent intent=new Intent(this, BiLuWriteActivity.class);
        intent.putExtra("id",id);
        // Request code 9 is matched in onActivityResult to take the signature path.
        startActivityForResult(intent,9);
    }

    @Override
    public void onInfoSuccess(ExamineCase caseEntity, CaseVerification verification, List<CaseSmoke> smokes, BankNumberEntity bankNumber) {
        if (caseEntity != null) {
            // TextUtils.isEmpty treats null and "" alike, so the legal name is shown only when
            // chargeLegal is missing or blank.
            if (TextUtils.isEmpty(caseEntity.getChargeLegal())) {
                tvCurrentUser.setText(caseEntity.getLegal());
            } else {
                tvCurrentUser.setText(caseEntity.getChargeLegal());
            }
            tvAnyou.setText(caseEntity.getCaseReason());
            tvChengbanren.setText(caseEntity.getCheckUser());
        }
        // The field list is cleared and refilled rather than reassigned, so the adapter keeps the
        // same list object.
        this.smokes.clear();
        this.smokes.addAll(smokes);
        refreshAdapter();
        // A non-empty sign URL counts as an existing signature: printing is enabled, the
        // acknowledgement row is hidden, and the image loads from the server. Otherwise the row is
        // shown and the image hidden, but ifSign is left as it was.
        if (verification != null && !TextUtils.isEmpty(verification.getSignUrl())) {
            ifSign = 1;
            rlkonw.setVisibility(View.GONE);
            imgQianming.setVisibility(View.VISIBLE);
            ComData.getGlidLoad(this, "http://203.0.113.1:8088/" + verification.getSignUrl(), imgQianming);
        } else {
            rlkonw.setVisibility(View.VISIBLE);
            imgQianming.setVisibility(View.GONE);
        }
    }

    @Override
    public void codeMessage(String code, String msg) {
        // Every failed code shows only the server's msg as a toast; the code itself is not shown.
        T.showShort(this,msg);
    }


    private void refreshAdapter() {
        adapter.notifyDataSetChanged();
        // The totals are reset before summing, so repeated loads do not accumulate. For example,
        // items with num 2 and 3 and totals 10.0 and 15.5 give 5.0 and 25.5.
        totalNum=0;
        totalPrice=0;
        for (CaseSmoke smoke : this.smokes) {
            totalNum += smoke.getNum();
            totalPrice += smoke.getTotal();
        }
        // String concatenation of a double always shows a decimal, such as "5.0".
        tvTotalNumber.setText("" + totalNum);
        tvTotalPrice.setText("" + totalPrice);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks must pass. A cancelled signing screen or missing data leaves the
        // current signature state as it is.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                if (requestCode == 9) {
                    // The returned path is appended to the server root to load the new signature
                    // image.
                    path = data.getStringExtra("path");
                    ifSign = 1;
                    rlkonw.setVisibility(View.GONE);
                    imgQianming.setVisibility(View.VISIBLE);
                    ComData.getGlidLoad(this,"http://203.0.113.1:8088/" + path, imgQianming);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each destroy cancels requests tagged with this activity, which covers both presenters'
        // calls; the fields are then nulled.
        presenter.destroy();
        presenter = null;
        printPresenter.destroy();
        printPresenter = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the screen after returning from the edit or signing screens.
        getData();
    }
    /**
     * Empty on purpose: the presenters show and close their own loading dialog.
     */
    @Override
    public void successLoading() {
    }

    @Override
    public void showsLoading() {
    }



}
