/*
 * Screen that edits a case's check address. On start it loads the case by id through
 * CaseDetailPresenter and fills the address field from the reply. It also starts a location client
 * whose callbacks overwrite the field with the located address. Saving sends userId, id and the
 * address text through WuZhuAddPresenter. On success it either just closes, when a detailEdit
 * extra is present, or opens BiLuFourActivity with the same id. The detailEdit extra also decides
 * which button row is shown and whether leaving goes through confirmFinish.
 */
package com.ralbeto.bilu.add.third.xiaofeiwuzhu3;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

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
import com.ralbeto.bilu.add.third.xiaofeiwuzhu3.request.WuZhuAddContract;
import com.ralbeto.bilu.add.third.xiaofeiwuzhu3.request.WuZhuAddPresenter;
import com.ralbeto.bilu.list.model.ExamineCase;
import com.ralbeto.yc.R;
import com.ralbeto.yc.util.BaseActivity;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.SPUtil;
import com.ralbeto.yc.util.T;

import java.util.HashMap;

public class BiLuThird3Activity extends BaseActivity implements CaseDetailContract.View, WuZhuAddContract.View {

    @BindView(R.id.ll_do)
    LinearLayout doLayout;
    @BindView(R.id.ll_update)
    RelativeLayout updateLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    @BindView(R.id.tv_checkAddress)
    EditText tvCheckAddress;
    @BindView(R.id.iv_dw)
    ImageView ivDw;
    @BindView(R.id.ll_card_camera)
    LinearLayout llCardCamera;
    @BindView(R.id.tv_syb)
    TextView tvSyb;
    @BindView(R.id.bt_xyb)
    Button btXyb;
    @BindView(R.id.activityPopup)
    LinearLayout activityPopup;


    //程序定位相关参数
    private LocationClient mLocClient;
    private MyLocationListenner myListener;
    /**
     * Empty detailEdit means the step-by-step flow: next button shown, leaving asks confirmFinish,
     * and success moves to BiLuFourActivity. A non-empty value means editing an existing record:
     * update button shown and a plain finish.
     */
    String detailEdit = "";
    private String id;
    private String userId;


    CaseDetailPresenter detailPresenter;
    WuZhuAddPresenter addPresenter;

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_bilu_third3;
    }

    @Override
    protected void initView() {
        toolBarLeftState = "V";
        toolBarName = "现场勘验";
        // id must be read before getDetail, which puts it in the request, and before any save,
        // which sends it again.
        id = ComData.getExtra("id",BiLuThird3Activity.this);
        userId = SPUtil.getUserId(this);
        detailPresenter = new CaseDetailPresenter(this,this);
        addPresenter = new WuZhuAddPresenter(this,this);
        // Both the detail reply and the location listener call setText on tvCheckAddress, so
        // whichever arrives later decides the text shown.
        getDetail();
        setMap();
        showButton();
    }

    private void showButton() {
        detailEdit = ComData.getExtra("detailEdit", BiLuThird3Activity.this);
        if (TextUtils.isEmpty(detailEdit)) {
            updateLayout.setVisibility(View.GONE);
            doLayout.setVisibility(View.VISIBLE);
        } else {
            updateLayout.setVisibility(View.VISIBLE);
            doLayout.setVisibility(View.GONE);
        }
    }

    private void getDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id",id);
        detailPresenter.getDetail(BiLuThird3Activity.this,params);
    }

    @Override
    protected void initData() {
    }

    private void setMap() {
        myListener = new MyLocationListenner();
        mLocClient = new LocationClient(BiLuThird3Activity.this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // Address lookup is turned on because the listener fills the field from
        // location.getAddress().
        option.setIsNeedAddress(true);
        option.setScanSpan(100);
        option.setIsNeedLocationPoiList(true);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    /**
     * Goes back to BiLuTwoActivity with the same id and finishes this screen, instead of returning
     * through the back stack.
     */
    private void jumpPrevious() {
        Intent in = new Intent(BiLuThird3Activity.this, BiLuTwoActivity.class);
        in.putExtra("id", id);
        startActivity(in);
        finish();
    }


    /**
     * bt_update and bt_xyb both call add(). showButton decides which of them is visible, and
     * onAddSuccess uses detailEdit to decide where the screen goes next.
     */
    @OnClick({R.id.iv_dw, R.id.tv_syb, R.id.bt_xyb,R.id.bt_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_update:
                add();
                break;
            //定位
            case R.id.iv_dw:
                mLocClient.requestLocation();
                mLocClient.start();
                break;
            //上一步
            case R.id.tv_syb:
                jumpPrevious();
                break;
            //下一步
            case R.id.bt_xyb:
                add();
                break;
        }
    }

    /**
     * The value checked and the value posted both come from ComData.getRemoveTrim, so whatever
     * passes check is exactly what is sent. When check fails, nothing is sent.
     */
    private void add() {
        if (check()) {
            HashMap<String, String> params = new HashMap<>();
            params.put("userId",userId);
            params.put("id",id);
            params.put("checkAddress", ComData.getRemoveTrim(tvCheckAddress));
            addPresenter.add(BiLuThird3Activity.this,params);
        }
    }

    private boolean check() {
        if (TextUtils.isEmpty(ComData.getRemoveTrim(tvCheckAddress))){
            T.showShort(BiLuThird3Activity.this,"检查地点不能为空");
            return false;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so items other than home are also reported as handled.
        switch (item.getItemId()){
            case android.R.id.home:
                thisFinish();
                break;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        thisFinish();
    }

    @Override
    public void onDetailSuccess(ExamineCase ec) {
        // A null case leaves the field unchanged, which may still hold a located address.
        if (ec!=null){
            tvCheckAddress.setText(ec.getCheckAddress());
        }
    }

    @Override
    public void onAddSuccess() {
        if (!TextUtils.isEmpty(detailEdit)) {
            finish();
        } else {
            Intent in = new Intent(BiLuThird3Activity.this, BiLuFourActivity.class);
            in.putExtra("id", id);
            startActivity(in);
            finish();
        }
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A fix without an address text keeps the current field content.
            if (location == null) {
                return;
            }
            Address address = location.getAddress();
            if (address.address != null) {
                tvCheckAddress.setText(address.address);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All teardown calls share one try block. If one throws, the calls after it are skipped
        // and the exception is ignored.
        try{
            mLocClient.stop();
            addPresenter.destroy();
            detailPresenter.destroy();
            addPresenter = null;
            detailPresenter = null;
        }catch (Exception e){

        }
    }

    /**
     * Shared by the toolbar home button and the back key. In edit mode it closes directly;
     * otherwise it goes through confirmFinish.
     */
    private void thisFinish() {
        if (!TextUtils.isEmpty(detailEdit)) {
            finish();
        } else {
            confirmFinish();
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

    }
}
