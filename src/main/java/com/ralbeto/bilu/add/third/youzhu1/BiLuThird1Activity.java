/*
 * Drives one step of a multi-screen inspection form. It loads a stored case by id, lets the user
 * pick a licensed business, and records whether the contact phone and the licence holder match. It
 * also collects the on-site person's ID number, name, sex and phone, optionally read by ID-card
 * OCR from a photo, and fills the check address from device location. Three presenters call back
 * into it: the detail presenter fills the form through onDetailSuccess, the file presenter reports
 * an uploaded photo's id through onFileSuccess, and the add presenter confirms submission through
 * onAddSuccess. The two match flags, the sex string and fileIds live in fields that add() reads
 * when it builds the request. The "detailEdit" extra switches between step-by-step navigation and
 * editing an existing record.
 */
package com.ralbeto.bilu.add.third.youzhu1;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.Address;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralbeto.bilu.add.detail.request.CaseDetailContract;
import com.ralbeto.bilu.add.detail.request.CaseDetailPresenter;
import com.ralbeto.bilu.add.four.BiLuFourActivity;
import com.ralbeto.bilu.add.second.BiLuTwoActivity;
import com.ralbeto.bilu.add.third.youzhu1.request.AddThird1Contract;
import com.ralbeto.bilu.add.third.youzhu1.request.AddThird1Presenter;
import com.ralbeto.bilu.list.model.ExamineCase;
import com.ralbeto.yc.R;
import com.ralbeto.yc.entity.File2Entity;
import com.ralbeto.yc.entity.MainLshEntity;
import com.ralbeto.yc.picseleter.GlideEngine;
import com.ralbeto.yc.util.BaseActivity;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.Comm;
import com.ralbeto.yc.util.CommonPopupWindow;
import com.ralbeto.yc.util.LoadPD;
import com.ralbeto.yc.util.SPUtil;
import com.ralbeto.yc.util.T;
import com.ralbeto.yc.view.yichang.ShangHChoiceActivity;
import com.ralbeto.yc.view.yichang.chuli.File2Contract;
import com.ralbeto.yc.view.yichang.chuli.File2Presenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class BiLuThird1Activity extends BaseActivity implements File2Contract.View, AddThird1Contract.View, CaseDetailContract.View {
    @BindView(R.id.ll_dianhua_yizhi)
    LinearLayout llDianhuaYizhi;

    @BindView(R.id.ll_dianhua_buyizhi)
    LinearLayout llDianhuaBuyizhi;

    @BindView(R.id.iv_dianhau_yizhi)
    ImageView ivDianhauYizhi;

    @BindView(R.id.iv_dianhua_buyizhi)
    ImageView ivDianhuaBuyizhi;

    @BindView(R.id.ll_chizhengyizhi)
    LinearLayout llChizhengyizhi;

    @BindView(R.id.ll_chizhengbuyizhi)
    LinearLayout llChizhengbuyizhi;

    @BindView(R.id.iv_chizheng_buyizhi)
    ImageView ivChizhengBuyizhi;

    @BindView(R.id.iv_chizheng_yizhi)
    ImageView ivChizhengYizhi;

    @BindView(R.id.iv_xingbie_nan)
    ImageView ivXingbieNan;

    @BindView(R.id.iv_xingbie_nv)
    ImageView ivXingbieNv;

    @BindView(R.id.activityPopup)
    LinearLayout activityPopup;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ll_noMsg)
    RelativeLayout llNoMsg;

    @BindView(R.id.ll_details)
    LinearLayout llDetails;

    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    @BindView(R.id.ll_wanshan)
    LinearLayout llWanshan;

    @BindView(R.id.ll_do)
    LinearLayout doLayout;

    @BindView(R.id.ll_xingbie_nan)
    LinearLayout llXingbieNan;

    @BindView(R.id.ll_xingbie_nv)
    LinearLayout llXingbieNv;

    @BindView(R.id.ll_lianxidianhua)
    LinearLayout llLianxidianhua;

    @BindView(R.id.tv_licence)
    TextView tvLicence;

    @BindView(R.id.tv_qiye)
    TextView tvQiye;

    @BindView(R.id.tv_shenfen)
    TextView tvShenfen;

    @BindView(R.id.tv_jingyingzhe)
    TextView tvJingyingzhe;

    @BindView(R.id.tv_dianhua)
    TextView tvDianhua;

    @BindView(R.id.tv_lianxidianhau)
    TextView tvLianxidianhau;

    @BindView(R.id.tv_zihao)
    TextView tvZihao;

    @BindView(R.id.tv_jingyingchangsuo)
    TextView tvJingyingchangsuo;

    @BindView(R.id.tv_address)
    EditText tvAddress;

    @BindView(R.id.tv_xianchangshenfen)
    TextView tvXianchangshenfen;

    @BindView(R.id.tv_xianchangxingming)
    TextView tvXianchangxingming;

    @BindView(R.id.tv_xianchangdianhua)
    TextView tvXianchangdianhua;

    @BindView(R.id.bt_xyb)
    Button btXyb;

    @BindView(R.id.ll_update)
    RelativeLayout updateLayout;

    /**
     * Popup offering camera, gallery and cancel. It is built in initPopupWindow during initView
     * and shown only from getPermission after camera access is granted, so it must exist before
     * the ID-card button is tapped.
     */
    private CommonPopupWindow window;
    File2Presenter file2Presenter;
    AddThird1Presenter addPresenter;
    CaseDetailPresenter detailPresenter;
    /**
     * Case id taken from the launching intent. It is sent with the detail request and the add
     * payload, and passed on to the previous and next steps.
     */
    String id;
    /**
     * Created and started in setMap, asked for a fresh fix again from the locate icon, and stopped
     * in onDestroy.
     */
    private LocationClient mLocClient;
    private MyLocationListenner myListener;
    String userId;
    String license;

    /**
     * -1 means no choice, and check() rejects it. initView sets both flags to 1 before the detail
     * load, and onDetailSuccess then overwrites them with the record's stored values. The flags
     * are sent as strings, for example "1" or "0".
     */
    private int dianhuaYizhi = -1;   //1为一致   0为不一致
    private int chizhengYizhi = -1;   //1为一致   0为不一致

    @Override
    protected void initView() {
        toolBarLeftState = "V";
        toolBarName = "现场勘验";

        // The id is read first because getDetail, add() and both navigation methods depend on it.
        id = ComData.getExtra("id", this);
        userId = SPUtil.getUserId(this);
        file2Presenter = new File2Presenter(this, this);
        addPresenter = new AddThird1Presenter(this, this);
        detailPresenter = new CaseDetailPresenter(this, this);

        // Default both answers to "same" so the toggles show a state before the record arrives.
        // chizheng(1) reads tvQiye, which is not filled yet, so the extra section is hidden unless
        // that view already reads 集体.
        dianhua(1);
        chizheng(1);

        // The request is asynchronous. Its result lands in onDetailSuccess, which replaces the
        // defaults set just above.
        getDetail();
        setMap();
        // showButton stores detailEdit, which onAddSuccess and thisFinish also read to choose
        // between closing and moving on.
        showButton();
        // Must run during initView because getPermission dereferences window as soon as permission
        // is granted.
        initPopupWindow();


    }

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_bilu_third1;
    }

    private void showButton() {
        // A non-empty detailEdit extra means an existing record is being edited: updateLayout is
        // shown and doLayout is hidden. Without the extra, the reverse applies.
        detailEdit = ComData.getExtra("detailEdit", this);

        if (TextUtils.isEmpty(detailEdit)) {
            updateLayout.setVisibility(View.GONE);
            doLayout.setVisibility(View.VISIBLE);
        } else {
            updateLayout.setVisibility(View.VISIBLE);
            doLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    private void getDetail() {
        // The detail request carries only the case id.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        detailPresenter.getDetail(this, map);
    }

    private void choiceShanghu() {
        Intent intent = new Intent(this, ShangHChoiceActivity.class);
        // Request code 1 is matched in onActivityResult, which reads the chosen business from the
        // "shChoice" extra.
        startActivityForResult(intent, 1);
    }

    private void jumpPrevious() {
        // Returns to step two with the same case id and finishes this screen so it does not stay
        // on the back stack.
        Intent intent = new Intent(this, BiLuTwoActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
        finish();
    }


    /**
     * 1 means the phone matches and hides the new-phone row. Any other value, including -1, takes
     * the "different" branch and shows tvLianxidianhau's row, but the flag keeps the value passed
     * in.
     */
    private void dianhua(int type) {
        dianhuaYizhi = type;
        if (type == 1) {
            ivDianhauYizhi.setBackgroundResource(R.mipmap.check);
            ivDianhuaBuyizhi.setBackgroundResource(R.mipmap.wxz);
            llLianxidianhua.setVisibility(View.GONE);
        } else {
            ivDianhuaBuyizhi.setBackgroundResource(R.mipmap.check);
            ivDianhauYizhi.setBackgroundResource(R.mipmap.wxz);
            llLianxidianhua.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any type other than 1 is treated as "different" and opens the section for the on-site
     * person's details; 1 closes it unless the enterprise type is "集体", as check() asks.
     */
    private void chizheng(int type) {
        chizhengYizhi = type;
        if (type == 1) {
            ivChizhengYizhi.setBackgroundResource(R.mipmap.check);
            ivChizhengBuyizhi.setBackgroundResource(R.mipmap.wxz);
            llWanshan.setVisibility("集体".equals(ComData.getRemoveTrim(tvQiye)) ? View.VISIBLE : View.GONE);
        } else {
            ivChizhengBuyizhi.setBackgroundResource(R.mipmap.check);
            ivChizhengYizhi.setBackgroundResource(R.mipmap.wxz);
            llWanshan.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds "男", "女", whatever onDetailSuccess loads, or empty when nothing is chosen. check()
     * treats empty as missing.
     */
    String xingbie = "";

    /**
     * "男" or "女" highlights its icon; any other value, such as none stored (empty or null), leaves
     * the icons as they are. The stored string is what check() and add() read.
     */
    private void xingbie(String type) {
        xingbie = type;
        if ("男".equals(xingbie)) {
            ivXingbieNan.setBackgroundResource(R.mipmap.check);
            ivXingbieNv.setBackgroundResource(R.mipmap.wxz);
        } else if ("女".equals(xingbie)) {
            ivXingbieNv.setBackgroundResource(R.mipmap.check);
            ivXingbieNan.setBackgroundResource(R.mipmap.wxz);
        }
    }

    @OnClick({R.id.tv_licence, R.id.ll_dianhua_yizhi, R.id.ll_dianhua_buyizhi, R.id.ll_card_camera, R.id.tv_syb, R.id.bt_xyb, R.id.iv_dw, R.id.ll_chizhengbuyizhi, R.id.ll_chizhengyizhi, R.id.ll_xingbie_nan, R.id.ll_xingbie_nv, R.id.bt_update})
    public void onViewClicked(View view) {
        // bt_xyb and bt_update both call add(). showButton decides which one is visible, and
        // onAddSuccess decides where the screen goes afterwards.
        switch (view.getId()) {
            case R.id.ll_dianhua_buyizhi:
                dianhua(0);
                break;
            case R.id.ll_dianhua_yizhi:
                dianhua(1);
                break;
            case R.id.ll_card_camera:
                getPermission();
                break;
            case R.id.tv_syb:
                jumpPrevious();
                break;
            case R.id.iv_dw:
                // Asks for a new fix. When it arrives, MyLocationListenner overwrites tvAddress,
                // replacing anything the user typed there.
                mLocClient.requestLocation();
                mLocClient.start();
                break;
            case R.id.ll_chizhengbuyizhi:
                chizheng(0);
                break;
            case R.id.ll_chizhengyizhi:
                chizheng(1);
                break;
            case R.id.ll_xingbie_nan:
                xingbie("男");
                break;
            case R.id.ll_xingbie_nv:
                xingbie("女");
                break;
            case R.id.tv_licence:
                choiceShanghu();
                break;
            case R.id.bt_xyb:
                add();
                break;
            case R.id.bt_update:
                add();
                break;
        }
    }

    private void add() {
        if (check()) {
            // The shown operator name is stored in the shared Comm field as soon as validation
            // passes, before the request runs and whatever its outcome.
            Comm.JIANCHAREN = ComData.getRemoveTrim(tvJingyingzhe);

            // Required keys are always put. Optional ones are added only when non-empty, so a
            // blank field is left out rather than sent as "". For example, with the phone marked
            // same and tvLianxidianhau blank, newPhone is absent.
            HashMap<String, String> map = new HashMap<>();
            map.put("userId", userId);
            map.put("id", id);
            map.put("license", ComData.getRemoveTrim(tvLicence));
            // The int flags become text by concatenation, so 0 is sent as "0" and 1 as "1".
            map.put("ifPhoneSame", "" + dianhuaYizhi);
            map.put("ifLegalSame", "" + chizhengYizhi);

            if (!TextUtils.isEmpty(ComData.getRemoveTrim(tvLianxidianhau))) {
                map.put("newPhone", ComData.getRemoveTrim(tvLianxidianhau));
            }


            if (!TextUtils.isEmpty(ComData.getRemoveTrim(tvAddress))) {
                map.put("checkAddress", ComData.getRemoveTrim(tvAddress));
            }

            if (!TextUtils.isEmpty(ComData.getRemoveTrim(tvXianchangshenfen))) {
                map.put("chargeCardNumber", ComData.getRemoveTrim(tvXianchangshenfen));
            }

            if (!TextUtils.isEmpty(ComData.getRemoveTrim(tvXianchangxingming))) {
                map.put("chargeLegal", ComData.getRemoveTrim(tvXianchangxingming));
            }

            if (!TextUtils.isEmpty(xingbie)) {
                map.put("chargeSex", xingbie);
            }

            if (!TextUtils.isEmpty(ComData.getRemoveTrim(tvXianchangdianhua))) {
                map.put("chargePhone", ComData.getRemoveTrim(tvXianchangdianhua));
            }
            // fileIds holds only the id from the most recent successful upload, because
            // onFileSuccess replaces it each time.
            if (!TextUtils.isEmpty(fileIds)) {
                map.put("fileIds", fileIds);
            }

            addPresenter.add(this, map);
        }
    }

    /**
     * Rules are checked in order, and the first failure shows its toast and returns false. For
     * example, a filled licence but dianhuaYizhi == 0 with tvLianxidianhau blank stops at the
     * third rule.
     */
    private boolean check() {
        if (TextUtils.isEmpty(ComData.getRemoveTrim(tvLicence))) {
            T.showShort(this, "许可证号不能为空");
            return false;
        }
        if (dianhuaYizhi == -1) {
            T.showShort(this, "请选择联系电话是否一致");
            return false;
        }
        if (dianhuaYizhi == 0 && TextUtils.isEmpty(ComData.getRemoveTrim(tvLianxidianhau))) {
            T.showShort(this, "联系电话不一致，请输入联系电话");
            return false;
        }
        if (chizhengYizhi == -1) {
            T.showShort(this, "请选择与持证人关系是否一致");
            return false;
        }
        if (TextUtils.isEmpty(ComData.getRemoveTrim(tvAddress))) {
            T.showShort(this, "请输入检查地点");
            return false;
        }

        // The extra fields are required when the holder differs or the enterprise type is 集体, the
        // same condition that shows llWanshan. Only ID number, sex and phone are enforced; the
        // on-site name is optional and sent only if filled.
        if ((chizhengYizhi == 0) || ("集体".equals(ComData.getRemoveTrim(tvQiye)))) {
            if (TextUtils.isEmpty(ComData.getRemoveTrim(tvXianchangshenfen))) {
                T.showShort(this, "请完善身份证号信息");
                return false;
            }
            if (TextUtils.isEmpty(xingbie)) {
                T.showShort(this, "请选择性别");
                return false;
            }
            if (TextUtils.isEmpty(ComData.getRemoveTrim(tvXianchangdianhua))) {
                T.showShort(this, "请完善电话信息");
                return false;
            }
        }
        return true;
    }

    private void showDetails(MainLshEntity entity) {
        // tvQiye is filled before the visibility test below because that test reads it back from
        // the view.
        tvQiye.setText(entity.getEnterprisetype());
        tvJingyingzhe.setText(entity.getLegal());
        tvDianhua.setText(entity.getTel());
        tvShenfen.setText(entity.getCardnumber());
        tvZihao.setText(entity.getName());
        tvJingyingchangsuo.setText(entity.getAddress());

        // Visibility here follows check(): a different holder relation or the enterprise type.
        if (chizhengYizhi == 0 || "集体".equals(ComData.getRemoveTrim(tvQiye))) {
            llWanshan.setVisibility(View.VISIBLE);
        } else {
            llWanshan.setVisibility(View.GONE);
        }
    }

    /**
     * Set by onFileSuccess and empty until a photo upload succeeds; add() skips the key while
     * empty.
     */
    String fileIds = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing intent is ignored, and the form stays as it was.
        if (resultCode == RESULT_OK && data != null) {
            List<LocalMedia> selectList;
            switch (requestCode) {

                case 1:
                    // Nothing changes unless the chooser returned a business under "shChoice".
                    if (data.getSerializableExtra("shChoice") != null) {
                        MainLshEntity shChoiceEntity = (MainLshEntity) data.getSerializableExtra("shChoice");

                        license = shChoiceEntity.getLicense();
                        tvLicence.setText(license);

                        // Swaps the placeholder for the details panel once a business is known.
                        llNoMsg.setVisibility(View.GONE);
                        llDetails.setVisibility(View.VISIBLE);

                        showDetails(shChoiceEntity);
                    }

                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    //图片选择
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Every returned image is both uploaded and sent to ID-card OCR. The gallery
                    // runs in single mode, so one image is expected. The compressed path is used
                    // because both pickers are set to compress.
                    for (LocalMedia media : selectList) {
                        Log.i("aa", "压缩::" + media.getCompressPath());
                        Log.i("aa", "原图::" + media.getPath());
                        Log.i("aa", "裁剪::" + media.getCutPath());
                        Log.i("aa", "是否开启原图::" + media.isOriginal());
                        Log.i("aa", "原图路径::" + media.getOriginalPath());
                        Log.i("aa", "Android Q 特有Path::" + media.getAndroidQToPath());
                        file2Presenter.submitFile(mContext, "file", media.getFileName(), new File(media.getCompressPath()), "foderName", "app/image");
                        recIDCard("front", media.getCompressPath());
                    }
                    break;

                case PictureConfig.REQUEST_CAMERA:
                    // 拍照结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        // The upload name is taken from the compressed file's own name, while the
                        // gallery branch uses the media's file name.
                        file2Presenter.submitFile(mContext, "file", (new File(media.getCompressPath())).getName(), new File(media.getCompressPath()), "foderName", "app/image");
                        recIDCard("front", media.getCompressPath());
                    }
                    break;
            }

        }

    }

    private void recIDCard(final String idCardSide, String filePath) {

        // The loading dialog is closed in onResult, and onFileSuccess also closes it.
        LoadPD.show(this, "识别中");

        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                LoadPD.close();
                if (result != null) {
                    if ("front".equals(idCardSide)) {
                        // Only a result with direction 0 fills the on-site fields. Any other
                        // direction shows a toast asking for a new photo and leaves the fields
                        // unchanged.
                        if (result.getDirection() == 0) {
                            // The OCR words are converted to text by string concatenation.
                            tvXianchangshenfen.setText(result.getIdNumber() + "");
                            tvXianchangxingming.setText(result.getName() + "");

                            // Gender goes through xingbie() so the icons and the stored value
                            // change together. A value other than the two shown leaves the
                            // previous choice in place.
                            if ("男".equals(result.getGender().toString())) {
                                xingbie("男");
                            } else if ("女".equals(result.getGender().toString())) {
                                xingbie("女");
                            }

                        } else {
                            Toast.makeText(BiLuThird1Activity.this, "请重新拍摄照片", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onError(OCRError error) {
                // On failure, only a toast chosen by card side is shown.
                showErrorMessageDialog(idCardSide);
            }

        });
    }

    private void showErrorMessageDialog(String idCardSide) {
        // recIDCard is only called with "front" in this class, so only the first message is
        // reached here.
        String msg = "front".equals(idCardSide) ? "识别出错！请确认是身份证正面吗？" : "识别出错！请确认是身份证背面吗？";
        T.showShort(this, msg);
    }


    private void setMap() {
        // The listener is registered before start so that fixes delivered after start reach it.
        myListener = new MyLocationListenner();
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Requesting address data is what gives location.getAddress() the text the listener writes
        // into tvAddress.
        option.setIsNeedAddress(true);
        option.setScanSpan(100);
        option.setIsNeedLocationPoiList(true);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    /**
     * A non-static inner class so it can write tvAddress directly. It runs for each delivered fix,
     * does nothing for a null location, and writes only when address text is present.
     */
    public class MyLocationListenner extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            Address addr = location.getAddress();

            if (addr.address != null) {
                Log.e(TAG, "定位地址:  " + addr.address);
                tvAddress.setText(addr.address);
            }
        }
    }

    @Override
    public void onFileSuccess(File2Entity entity) {
        LoadPD.close();
        // Each successful upload replaces the previous id, so taking a second photo drops the
        // first one's id from the payload.
        fileIds = entity.getId();
    }

    String detailEdit = "";

    @Override
    public void onAddSuccess() {
        // In edit mode, a successful save just closes the screen. Otherwise it opens step four
        // with the same case id and finishes this step.
        if (!TextUtils.isEmpty(detailEdit)) {
            finish();
        } else {
            Intent intent = new Intent(this, BiLuFourActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onDetailSuccess(ExamineCase examineCase) {
        if (examineCase != null) {

            // The stored values replace the initView defaults, and the helpers below redraw the
            // toggles from them.
            dianhuaYizhi = examineCase.getIfPhoneSame();
            chizhengYizhi = examineCase.getIfLegalSame();

            xingbie = examineCase.getChargeSex();

            dianhua(dianhuaYizhi);
            chizheng(chizhengYizhi);
            xingbie(xingbie);
            // Visibility is recomputed from the record's enterprise type because chizheng() above
            // read tvQiye before it is set from the record further down.
            if (chizhengYizhi == 0 || "集体".equals(examineCase.getEnterpriseType())) {
                llWanshan.setVisibility(View.VISIBLE);
            } else {
                llWanshan.setVisibility(View.GONE);
            }

            tvLicence.setText(examineCase.getLicense());
            tvQiye.setText(examineCase.getEnterpriseType());
            tvShenfen.setText(examineCase.getCardNumber());
            tvJingyingzhe.setText(examineCase.getLegal());
            tvDianhua.setText(examineCase.getPhone());

            tvLianxidianhau.setText(examineCase.getNewPhone());

            tvZihao.setText(examineCase.getName());
            tvJingyingchangsuo.setText(examineCase.getAddress());

            tvAddress.setText(examineCase.getCheckAddress());
            tvXianchangshenfen.setText(examineCase.getChargeCardNumber());
            tvXianchangxingming.setText(examineCase.getChargeLegal());
            tvXianchangdianhua.setText(examineCase.getChargePhone());


            // The details panel replaces the placeholder once a record has loaded.
            llNoMsg.setVisibility(View.GONE);
            llDetails.setVisibility(View.VISIBLE);
        }

    }

    private void getPermission() {
        // Only a granted camera permission opens the picker popup. A denial shows a toast and
        // nothing else.
        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance

        rxPermissions
                .request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            window.getPopupWindow().setAnimationStyle(R.style.animAlpha);
                            window.showAtLocation(activityPopup, Gravity.BOTTOM, 0, 0);
                            //设置Activity背景变暗
                            WindowManager.LayoutParams params = getWindow().getAttributes();
                            // Dims the activity behind the popup. The dismiss listener set in
                            // initWindow restores alpha 1.0 and clears the flag.
                            params.alpha = 0.3f;
                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                            getWindow().setAttributes(params);
                        } else {
                            Toast.makeText(BiLuThird1Activity.this, "请重新授权", Toast.LENGTH_SHORT).show();
                        }
                    }
                });


    }

    private void getCamere() {
        // The photo returns through onActivityResult as REQUEST_CAMERA. Its compressed copy is
        // saved under Comm.filePath, and that is the file later uploaded and read by OCR.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .compress(true)
                .compressSavePath(Comm.filePath)
                .forResult(PictureConfig.REQUEST_CAMERA);
    }

    private void seleteImageView() {
        // Single selection with direct return ends the picker on the first tap, and the image
        // comes back as CHOOSE_REQUEST.
        PictureSelector.create(BiLuThird1Activity.this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .isWeChatStyle(false)
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .compress(true)
                .compressSavePath(Comm.filePath)
                .imageSpanCount(4)
                .previewImage(true)
                .isCamera(false)
                .imageFormat(".png")
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public void initPopupWindow() {

        DisplayMetrics dm = new DisplayMetrics();
        //取得窗口属性
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        //窗口高度
        int screenHeight = dm.heightPixels;


        // Full-width popup sized to its content. Each action button starts its picker and then
        // dismisses the popup, which triggers the background restore.
        window = new CommonPopupWindow(this, R.layout.pop_menulist, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                Button paiImage = view.findViewById(R.id.pai_image);
                Button getImage = view.findViewById(R.id.getImage);
                Button quxiao = view.findViewById(R.id.btn_quxiao);


                paiImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getCamere();
                        window.disMiss();
                    }
                });

                getImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        seleteImageView();
                        window.disMiss();
                    }
                });

                quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.disMiss();
                    }
                });
            }

            @Override
            protected void initEvent() {

            }

            @Override
            protected void initWindow() {
                // The base window setup runs first, then the dismiss listener is attached to the
                // popup it created.
                super.initWindow();
                //监听popup消失，变回Activity背景
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        //恢复Activity背景
                        WindowManager.LayoutParams params = BiLuThird1Activity.this.getWindow().getAttributes();
                        params.alpha = 1.0f;
                        BiLuThird1Activity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        BiLuThird1Activity.this.getWindow().setAttributes(params);
                    }
                });
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from stopping location is swallowed so the presenter cleanup below still
        // runs.
        try {
            mLocClient.stop();
        } catch (Exception e) {

        }
        // Presenters are released and then nulled.
        file2Presenter.destroy();
        addPresenter.destroy();
        detailPresenter.destroy();


        file2Presenter = null;
        addPresenter = null;
        detailPresenter = null;
    }

    @Override
    public void codeMessage(String code, String message) {

    }

    @Override
    public void showsLoading() {

    }

    @Override
    public void successLoading() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's home arrow takes the same exit as the back key. Every item returns true,
        // so the event is always consumed.
        if (itemId == android.R.id.home) {
            thisFinish();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        thisFinish();
    }

    private void thisFinish() {

        // In edit mode the screen closes at once. Otherwise exit goes through BaseActivity's
        // confirmFinish.
        if (!TextUtils.isEmpty(detailEdit)) {
            finish();
        } else {
            confirmFinish();
        }

    }
}
