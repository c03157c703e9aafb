/*
 * Shows the administrative penalty document of a case and lets the user sign and print it.
 * initView reads the id and caseId extras, creates the info and print presenters and sets up two
 * lists; every onResume asks VerficationInfoPresenter for the data, and onInfoSuccess fills the
 * party, violation, cigarette, bank-account and signature sections. Edit links open earlier steps
 * of the record flow, and their changes show when this screen resumes and reloads. The ifSign
 * flag, set by a loaded or a freshly returned signature, gates the print button.
 */
package com.ralbeto.bilu.add.six.xingzheng;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbeto.bilu.add.first.BiLuOneActivity;
import com.ralbeto.bilu.add.four.BiLuFourActivity;
import com.ralbeto.bilu.add.four.juanyan.adapter.CaseSomkeAdapter;
import com.ralbeto.bilu.add.four.juanyan.adapter.ZhenYanAdapter;
import com.ralbeto.bilu.add.four.juanyan.model.CaseSmoke;
import com.ralbeto.bilu.add.four.xiaxing.JuanYanXiaXingActivity;
import com.ralbeto.bilu.add.six.PrintActivity;
import com.ralbeto.bilu.add.six.model.CaseVerification;
import com.ralbeto.bilu.add.six.qianming.BiLuWriteActivity;
import com.ralbeto.bilu.add.six.request.print.PrintContract;
import com.ralbeto.bilu.add.six.request.print.PrintPresenter;
import com.ralbeto.bilu.add.six.request.verficationInfo.VerficationInfoContract;
import com.ralbeto.bilu.add.six.request.verficationInfo.VerficationInfoPresenter;
import com.ralbeto.bilu.add.six.xingzheng.shanghu.AddShangHuActivity;
import com.ralbeto.bilu.list.model.ExamineCase;
import com.ralbeto.bilu.util.ComFun;
import com.ralbeto.yc.R;
import com.ralbeto.yc.entity.BankNumberEntity;
import com.ralbeto.yc.entity.EventBusMsg;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.SpaceItemDecoration;
import com.ralbeto.yc.util.T;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：行政处罚
 */
public class BiLuSixChuFaActivity extends PrintActivity implements VerficationInfoContract.View, PrintContract.View {
    @BindView(R.id.bt_dayin)
    Button btDayin;
    @BindView(R.id.tv_update_jichuj)
    TextView tvUpdateJichuj;
    // 当事人
    @BindView(R.id.tv_licence)
    TextView tvLicence;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.tv_danwei)
    TextView tvDanwei;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_nianling)
    TextView tvNianling;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_fuzeren)
    TextView tvFuzeren;
    @BindView(R.id.tv_zhiwu)
    TextView tvZhiwu;
    @BindView(R.id.tv_update_xianchang)
    TextView tvUpdateXianchang;
    // 违法事实
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_weidadidian)
    TextView tvWeidadidian;
    @BindView(R.id.tv_xingwei)
    TextView tvXingwei;
    @BindView(R.id.tv_zonge)
    TextView tvZonge;
    @BindView(R.id.tv_bili)
    TextView tvBili;
    @BindView(R.id.tv_fakuan)
    TextView tvFakuan;
    @BindView(R.id.tv_chebanren)
    TextView tvChebanren;
    // 涉案卷烟
    @BindView(R.id.tv_juanyan)
    TextView tvJuanyan;
    @BindView(R.id.recy_yan)
    RecyclerView recyYan;
    // 下行码
    @BindView(R.id.tv_xxm)
    TextView tvXxm;
    @BindView(R.id.recy_xxm)
    RecyclerView recyXxm;
    // 收款账户
    @BindView(R.id.tv_tianjia)
    TextView tvTianjia;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    // 签名
    @BindView(R.id.iv_know)
    ImageView ivKnow;
    @BindView(R.id.tv_know)
    TextView tvKnow;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.rl_know)
    LinearLayout rlKnow;
    @BindView(R.id.img_qianming)
    ImageView imgQianming;
    // 卷烟合计
    @BindView(R.id.tv_total_number)
    TextView tvTotalNumber;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    // 账户信息
    @BindView(R.id.tv_zhihang)
    TextView tvZhihang;
    @BindView(R.id.tv_zhanghao)
    TextView tvZhanghao;
    @BindView(R.id.tv_yinhangdanwei)
    TextView tvYinhangdanwei;
    @BindView(R.id.tv_zhengfu)
    TextView tvZhengfu;
    @BindView(R.id.ll_yinhang)
    LinearLayout llYinhang;

    /**
     * One request returns the case, verification, cigarette and bank data together, answered by
     * onInfoSuccess.
     */
    VerficationInfoPresenter presenter;
    CaseSomkeAdapter adapter;
    ZhenYanAdapter xxmAdapter;
    /**
     * Contents are replaced in place on each load, never the field itself, so the list object
     * given to the adapter is the one that changes.
     */
    List<CaseSmoke> smokes = new ArrayList<>();
    // 真烟，带下行码
    List<CaseSmoke> xxms = new ArrayList<>();
    /**
     * Reset to zero in refreshAdapter before summing, so a reload never adds to old totals.
     */
    double totalNum = 0, totalPrice = 0;
    /**
     * Starts at 0 and is set to 1 when the loaded document has a sign URL or the sign screen
     * returns a path; printing is refused while it is 0.
     */
    int ifSign = 0;
    String path = "";
    BankNumberEntity bankNumberEntity;

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_bilu_six_chufa;
    }

    @Override
    protected void initView() {
        toolBarLeftState = "V";
        toolBarName = "现场勘验";
        // getData sends both ids; the sign screen receives only id, while the edit links and the
        // print map use only caseId.
        id = ComData.getExtra("id", this);
        caseId = ComData.getExtra("caseId", this);
        presenter = new VerficationInfoPresenter(this, this);
        printPresenter = new PrintPresenter(this, this);
        initAdapter();
        initPrintMap();
    }

    private void initPrintMap() {
        // Cleared first so earlier keys in the inherited map are not sent with the print request,
        // which carries caseId and type "2".
        printMap.clear();
        printMap.put("id", caseId);
        printMap.put("type", "2");
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyYan.setLayoutManager(manager);
        recyYan.addItemDecoration(new SpaceItemDecoration(3));
        adapter = new CaseSomkeAdapter(R.layout.item_bilu_case_smoke, smokes);
        recyYan.setAdapter(adapter);

        LinearLayoutManager xxmManager = new LinearLayoutManager(this);
        xxmManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyXxm.setLayoutManager(xxmManager);
        recyXxm.addItemDecoration(new SpaceItemDecoration(3));
        xxmAdapter = new ZhenYanAdapter(R.layout.item_bilu_zhenyan, xxms);
        recyXxm.setAdapter(xxmAdapter);
        // Clicking any child of a code row opens the same downlink-code editor as the tv_xxm link;
        // both indexes are ignored.
        xxmAdapter.setOnChildListener(new ZhenYanAdapter.OnChildListener() {
            @Override
            public void onItemClick(int root, int child) {
                updateXxm();
            }
        });
    }

    /**
     * Called from onResume rather than initData, so data reloads each time the user returns from
     * an edit or sign screen.
     */
    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("caseId", caseId);
        map.put("id", id);
        presenter.getVerInfo(this, map);
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.bt_dayin, R.id.tv_update_jichuj, R.id.tv_update_xianchang, R.id.tv_juanyan, R.id.tv_xxm, R.id.tv_tianjia, R.id.ll_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_dayin:
                if (ifSign == 0) {
                    T.showShort(this, "请先进行签名！");
                } else {
                    dayin();
                }
                break;
            case R.id.tv_update_jichuj:
                updateBase();
                break;
            case R.id.tv_update_xianchang:
                updateXianchang();
                break;
            case R.id.tv_juanyan:
                updateJuanYan();
                break;
            case R.id.tv_xxm:
                updateXxm();
                break;
            case R.id.tv_tianjia:
                addBank();
                break;
            case R.id.ll_sign:
                // The check icon is set before leaving; the prompt is swapped for the signature
                // image only after a signed result or a reload.
                ivKnow.setBackgroundResource(R.mipmap.duoxuan_check);
                jumpSign();
                break;
        }
    }

    // 从第一步重新录入（经第三步修改当事人）
    private void updateBase() {
        // Unlike the other edit links, this restarts at step one without the edit extra, posts
        // finishSix on the default EventBus and finishes this screen.
        Intent intent = new Intent(this, BiLuOneActivity.class);
        intent.putExtra("id", caseId);
        startActivity(intent);
        EventBus.getDefault().post(new EventBusMsg("finishSix"));
        finish();
    }

    /**
     * Opens step one with the edit extra and keeps this screen, whose reload in onResume shows the
     * change.
     */
    private void updateXianchang() {
        Intent intent = new Intent(this, BiLuOneActivity.class);
        intent.putExtra("id", caseId);
        intent.putExtra("edit", "edit");
        startActivity(intent);
    }

    private void updateJuanYan() {
        Intent intent = new Intent(this, BiLuFourActivity.class);
        intent.putExtra("id", caseId);
        intent.putExtra("edit", "edit");
        startActivity(intent);
    }

    private void updateXxm() {
        Intent intent = new Intent(this, JuanYanXiaXingActivity.class);
        intent.putExtra("id", caseId);
        intent.putExtra("detailEdit", "detailEdit");
        startActivity(intent);
    }

    // 设置 / 修改收款账户
    private void addBank() {
        Intent intent = new Intent(this, AddShangHuActivity.class);
        intent.putExtra("bank", bankNumberEntity);
        startActivity(intent);
    }

    private void jumpSign() {
        Intent intent = new Intent(this, BiLuWriteActivity.class);
        intent.putExtra("id", id);
        // Request code 9 is what onActivityResult checks to recognise the sign screen's result.
        startActivityForResult(intent, 9);
    }

    @Override
    public void onInfoSuccess(ExamineCase caseEntity, CaseVerification verification, List<CaseSmoke> smokes, BankNumberEntity bankNumber) {
        // Party and violation fields are filled only when the case is present; otherwise the views
        // keep their earlier text.
        if (caseEntity != null) {
            tvLicence.setText(caseEntity.getLicense());
            tvIdcard.setText(caseEntity.getChargeCardNumber());
            tvDanwei.setText(caseEntity.getName());
            tvPhone.setText(caseEntity.getChargePhone());
            tvSex.setText(caseEntity.getChargeSex());
            tvNianling.setText(getAge(caseEntity.getChargeCardNumber()));
            tvAddress.setText(caseEntity.getAddress());
            tvFuzeren.setText(caseEntity.getLegal());
            tvTime.setText("" + caseEntity.getStartTime());
            tvWeidadidian.setText(caseEntity.getCheckAddress());
            tvXingwei.setText(caseEntity.getCaseReason());
            tvBili.setText(caseEntity.getAmerceRate());
            // The fine total is written only when a rate exists; without one tvFakuan keeps its
            // previous text.
            if (caseEntity.getAmerceRate() != null) {
                tvFakuan.setText("" + caseEntity.getAmerceTotal());
            }
            tvChebanren.setText(caseEntity.getCheckUser());
        }
        this.smokes.clear();
        // smokes here is the parameter, which shadows the field; addAll throws if it is null.
        this.smokes.addAll(smokes);
        this.xxms.clear();
        for (CaseSmoke smoke : smokes) {
            if (smoke.getType() == 1) {
                this.xxms.add(smoke);
            }
        }
        xxmAdapter.notifyDataSetChanged();
        refreshAdapter();
        showBank(bankNumber);
        // A non-empty sign URL means the document is signed: the prompt is hidden and the image is
        // loaded from the server base plus this relative path.
        if (verification != null && !TextUtils.isEmpty(verification.getSignUrl())) {
            ifSign = 1;
            rlKnow.setVisibility(View.GONE);
            imgQianming.setVisibility(View.VISIBLE);
            ComData.getGlidLoad(this, "http://203.0.113.10:8088/" + verification.getSignUrl(), imgQianming);
        } else {
            rlKnow.setVisibility(View.VISIBLE);
            imgQianming.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the entity for addBank, then shows the account block with the button reading 修改
     * (edit), or hides it, shows the message and sets 添加 (add).
     */
    private void showBank(BankNumberEntity bankNumber) {
        bankNumberEntity = bankNumber;
        if (bankNumber != null) {
            tvMsg.setVisibility(View.GONE);
            llYinhang.setVisibility(View.VISIBLE);
            tvTianjia.setText("修改");
            tvZhihang.setText(bankNumber.getBankName());
            tvZhanghao.setText(bankNumber.getBankNumber());
            tvYinhangdanwei.setText(bankNumber.getUnit());
            tvZhengfu.setText(bankNumber.getGovernment());
        } else {
            tvMsg.setVisibility(View.VISIBLE);
            llYinhang.setVisibility(View.GONE);
            tvTianjia.setText("添加");
        }
    }

    // 由18位身份证号计算年龄
    private String getAge(String card) {
        // Anything but 17 digits plus a final digit or X gives an empty string; otherwise the
        // result is the current year minus the year in characters 6 to 9, so a card with 1990
        // there gives the current year minus 1990.
        if (card == null || !card.matches("\\d{17}[0-9Xx]")) {
            return "";
        }
        return "" + (Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(card.substring(6, 10)));
    }

    /**
     * Recounts both totals from the full smokes list; for example rows with counts 2 and 3 and
     * totals 100.0 and 150.0 give 5.0 and 250.0, and tvZonge shows the price formatted by
     * ComFun.getTwoPoint.
     */
    private void refreshAdapter() {
        adapter.notifyDataSetChanged();
        totalNum = 0;
        totalPrice = 0;
        for (CaseSmoke smoke : this.smokes) {
            totalNum += smoke.getNum();
            totalPrice += smoke.getTotal();
        }
        tvTotalNumber.setText("" + totalNum);
        tvTotalPrice.setText("" + totalPrice);
        tvZonge.setText(ComFun.getTwoPoint(totalPrice));
    }

    @Override
    public void codeMessage(String code, String msg) {
        T.showShort(this, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data from the sign screen is handled; the returned path is shown
        // at once, and the following onResume reloads as well.
        if (resultCode == RESULT_OK && data != null && requestCode == 9) {
            path = data.getStringExtra("path");
            ifSign = 1;
            rlKnow.setVisibility(View.GONE);
            imgQianming.setVisibility(View.VISIBLE);
            ComData.getGlidLoad(this, "http://203.0.113.10:8088/" + path, imgQianming);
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
        presenter.destroy();
        presenter = null;
        printPresenter.destroy();
        printPresenter = null;
    }

    @Override
    public void successLoading() {
    }

    @Override
    public void showsLoading() {
    }
}
