/*
 * Drives the holder step of a case inspection: the user picks a holder, the screen shows that
 * holder's operator, and the check address is saved with both ids. initView queries the case, to
 * prefill the address, and any operator already saved for it, then starts location updates that
 * also fill the address. A pick comes back through onActivityResult and triggers a detail query.
 * Both query results feed showDetails, which sets customerId and shelvesUserId. add validates and
 * submits; on success the screen either closes, in edit mode, or moves on to step four.
 */
package com.ralbeto.bilu.add.third.wuzheng2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.Address;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.ralbeto.bilu.add.detail.request.CaseDetailContract;
import com.ralbeto.bilu.add.detail.request.CaseDetailPresenter;
import com.ralbeto.bilu.add.four.BiLuFourActivity;
import com.ralbeto.bilu.add.second.BiLuTwoActivity;
import com.ralbeto.bilu.add.third.wuzheng2.choiceWuzheng.ChoiceWuZhengActivity;
import com.ralbeto.bilu.add.third.wuzheng2.model.ShelvesUser;
import com.ralbeto.bilu.add.third.wuzheng2.request.WuzhengContract;
import com.ralbeto.bilu.add.third.wuzheng2.request.WuzhengPresenter;
import com.ralbeto.bilu.add.third.wuzheng2.request.add.XiaoFeiAddContract;
import com.ralbeto.bilu.add.third.wuzheng2.request.add.XiaoFeiAddPresenter;
import com.ralbeto.bilu.add.third.wuzheng2.request.wuzhengdetail.WuzhengDetailContract;
import com.ralbeto.bilu.add.third.wuzheng2.request.wuzhengdetail.WuzhengDetailPresenter;
import com.ralbeto.bilu.list.model.ExamineCase;
import com.ralbeto.yc.R;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.BaseActivity;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.LoadPD;
import com.ralbeto.yc.util.SPUtil;
import com.ralbeto.yc.util.T;

import java.util.HashMap;

/**
 * 第三步（无证）：选择无证户，显示其经营者，保存检查地点
 */
public class BiLuThird2Activity extends BaseActivity implements WuzhengContract.View, WuzhengDetailContract.View, XiaoFeiAddContract.View, CaseDetailContract.View {

    @BindView(R.id.tv_wuzheng)
    TextView tvWuzheng;
    @BindView(R.id.ll_details)
    LinearLayout llDetails;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_dianhua)
    TextView tvDianhua;
    @BindView(R.id.tv_xingbie)
    TextView tvXingbie;
    @BindView(R.id.tv_shenfen)
    TextView tvShenfen;
    @BindView(R.id.tv_zhuzhi)
    TextView tvZhuzhi;
    @BindView(R.id.tv_address)
    EditText tvAddress;
    @BindView(R.id.ll_do)
    LinearLayout doLayout;
    @BindView(R.id.ll_update)
    RelativeLayout updateLayout;

    /**
     * Created and started in setMap and stopped in onDestroy; each location fix goes to
     * myListener.
     */
    private LocationClient mLocClient;
    private MyLocationListenner myListener;
    /**
     * Filled from the launching intent in showButton. A non-empty value means edit mode: it swaps
     * the button rows, and a save or a back press then just closes the screen.
     */
    String detailEdit = "";
    private String id;
    private String userId;
    /**
     * Both ids stay empty until an operator record is shown. add refuses to submit while
     * customerId is empty, and it sends shelvesUserId as it is, even when empty.
     */
    String customerId = "";//无证户id
    String shelvesUserId = "";//经营者id

    WuzhengPresenter wuzhengPresenter;
    WuzhengDetailPresenter wuzhengDetailPresenter;
    XiaoFeiAddPresenter addPresenter;
    CaseDetailPresenter detailPresenter;

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_bilu_third2;
    }

    @Override
    protected void initView() {
        toolBarLeftState = "V";
        toolBarName = "现场勘验";
        // id is the case id. It is used for both queries, the save request and the navigation to
        // the previous and next steps.
        id = ComData.getExtra("id", this);
        userId = SPUtil.getUserId(this);
        wuzhengPresenter = new WuzhengPresenter(this, this);
        wuzhengDetailPresenter = new WuzhengDetailPresenter(this, this);
        addPresenter = new XiaoFeiAddPresenter(this, this);
        detailPresenter = new CaseDetailPresenter(this, this);

        // The same map, holding only the case id, serves both the case query and the
        // saved-operator query.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        detailPresenter.getDetail(this, params);
        // 案件已保存的无证户经营者
        wuzhengPresenter.getWuzheng(this, params);
        setMap();
        showButton();
    }

    @Override
    protected void initData() {
    }

    /**
     * Edit mode shows the update row and hides the previous/next row. bt_xyb and bt_update both
     * lead to add, so only the outcome in onAddSuccess differs between the modes.
     */
    private void showButton() {
        detailEdit = ComData.getExtra("detailEdit", this);
        if (TextUtils.isEmpty(detailEdit)) {
            updateLayout.setVisibility(View.GONE);
            doLayout.setVisibility(View.VISIBLE);
        } else {
            updateLayout.setVisibility(View.VISIBLE);
            doLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for high-accuracy, GPS-enabled fixes in bd09ll coordinates with address lookup. Each
     * fix that carries an address overwrites the check-address field, including text the user
     * typed.
     */
    private void setMap() {
        myListener = new MyLocationListenner();
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setScanSpan(100);
        option.setIsNeedLocationPoiList(true);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    @OnClick({R.id.tv_wuzheng, R.id.iv_dw, R.id.tv_syb, R.id.bt_xyb, R.id.bt_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //选择无证户
            case R.id.tv_wuzheng:
                // Request code 1 ties the picker's reply to the check in onActivityResult.
                startActivityForResult(new Intent(this, ChoiceWuZhengActivity.class), 1);
                break;
            //定位
            case R.id.iv_dw:
                // requestLocation asks for a new fix and start makes sure the client is running;
                // the result arrives in MyLocationListenner and replaces the address text.
                mLocClient.requestLocation();
                mLocClient.start();
                break;
            //上一步
            case R.id.tv_syb:
                // Going back re-opens step two with the case id and closes this screen, instead of
                // returning through the back stack.
                Intent in = new Intent(this, BiLuTwoActivity.class);
                in.putExtra("id", id);
                startActivity(in);
                finish();
                break;
            case R.id.bt_xyb:
            case R.id.bt_update:
                add();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: first a missing holder, then an address
     * that is empty after ComData.getRemoveTrim. Each failure shows a toast and sends nothing.
     */
    private void add() {
        if (TextUtils.isEmpty(customerId)) {
            T.showShort(this, "请选择无证户");
            return;
        }
        if (TextUtils.isEmpty(ComData.getRemoveTrim(tvAddress))) {
            T.showShort(this, "检查地点不能为空");
            return;
        }
        // userId was read from SPUtil in initView; the address sent is the same trimmed value that
        // was checked above.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("id", id);
        params.put("customerId", customerId);
        params.put("shelvesUserId", shelvesUserId);
        params.put("checkAddress", ComData.getRemoveTrim(tvAddress));
        addPresenter.addXiaoFei(this, params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that carries data is used; cancelling the picker keeps the
        // current selection.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // The picked holder id is taken at once. The operator id is cleared until the detail
            // query answers, so a save in between sends an empty shelvesUserId.
            customerId = String.valueOf(data.getExtras().get("wuzhengId"));
            shelvesUserId = "";
            HashMap<String, String> params = new HashMap<>();
            params.put("customerId", customerId);
            wuzhengDetailPresenter.getWuzhengDetail(this, params);
        }
    }

    /**
     * Sets both ids from the operator record, so the ids sent by add always match the details on
     * screen, and then reveals the detail block.
     */
    private void showDetails(ShelvesUser su) {
        customerId = su.getCustomerId();
        shelvesUserId = su.getId();
        tvWuzheng.setText(su.getCustomerName());
        tvName.setText(su.getName());
        tvDianhua.setText(su.getTel());
        tvXingbie.setText(su.getSex());
        tvShenfen.setText(su.getIdCard());
        tvZhuzhi.setText(su.getCardAddress());
        llDetails.setVisibility(View.VISIBLE);
    }

    // 两个查询的 presenter 成功时不关闭加载框，这里关闭
    @Override
    public void onWuzhengSuccess(ShelvesUser shelvesUser) {
        LoadPD.close();
        if (shelvesUser != null) {
            showDetails(shelvesUser);
        }
    }

    @Override
    public void onWuzhengDetailSuccess(ShelvesUser shelvesUser) {
        // A holder without operator data resets the selection: the details hide and customerId is
        // cleared, so add will ask for a holder again.
        LoadPD.close();
        if (shelvesUser != null) {
            showDetails(shelvesUser);
        } else {
            llDetails.setVisibility(View.GONE);
            customerId = "";
            tvWuzheng.setText("");
            T.showShort(this, "该无证户暂无经营者信息");
        }
    }

    /**
     * Prefills the check address from the saved case. This and a location fix both write the
     * field, and whichever arrives last wins.
     */
    @Override
    public void onDetailSuccess(ExamineCase ec) {
        if (ec != null) {
            tvAddress.setText(ec.getCheckAddress());
        }
    }

    /**
     * Called after a successful save. Edit mode just closes; otherwise step four opens with the
     * case id and this screen finishes.
     */
    @Override
    public void onAddSuccess() {
        if (!TextUtils.isEmpty(detailEdit)) {
            finish();
        } else {
            Intent in = new Intent(this, BiLuFourActivity.class);
            in.putExtra("id", id);
            startActivity(in);
            finish();
        }
    }

    /**
     * Handles each location result; a null result is ignored and leaves the field unchanged.
     */
    public class MyLocationListenner extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            Address address = location.getAddress();
            if (address.address != null) {
                tvAddress.setText(address.address);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button takes the same exit path as back, and every item is reported as
        // handled by returning true.
        if (item.getItemId() == android.R.id.home) {
            thisFinish();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        thisFinish();
    }

    /**
     * Edit mode closes at once; otherwise confirmFinish is called, just as for the back button.
     */
    private void thisFinish() {
        if (!TextUtils.isEmpty(detailEdit)) {
            finish();
        } else {
            confirmFinish();
        }
    }

    /**
     * Stops location updates and cancels each presenter's pending requests, so no reply can reach
     * the view after this.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocClient.stop();
        wuzhengPresenter.destroy();
        wuzhengDetailPresenter.destroy();
        addPresenter.destroy();
        detailPresenter.destroy();
    }

    /**
     * Every non-success code from any of the four presenters ends up here and is shown through
     * HandelException.exceptionCode.
     */
    @Override
    public void codeMessage(String code, String msg) {
        HandelException.exceptionCode(this, code, msg);
    }

    @Override
    public void showsLoading() {

    }

    @Override
    public void successLoading() {

    }
}
