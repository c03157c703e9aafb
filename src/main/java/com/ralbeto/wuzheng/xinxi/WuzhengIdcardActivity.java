/*
 * Collects an operator's identity details on one screen: a head photo, the ID card front and the
 * ID card back, plus the text fields shown from them. Each photo comes from the camera or gallery
 * through a popup menu opened after the camera permission is granted. Each photo is then uploaded
 * through AddPhotoPresenter, and card sides are also read by Baidu OCR to fill the form. The
 * shared clickItem value decides which slot a returning picture and upload result belong to. The
 * submit button then takes one of three paths: it sends a new record to the server when an id was
 * passed in, or edits the server record when an idCard map was passed in, or otherwise saves a
 * local GreenDao draft.
 */
package com.ralbeto.wuzheng.xinxi;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralbeto.wuzheng.detail.WuZhengDetailsActivity;
import com.ralbeto.wuzheng.listDetail.fragement.edit.EditContract;
import com.ralbeto.wuzheng.listDetail.fragement.edit.EditPresenter;
import com.ralbeto.wuzheng.photo.AddPhotoContract;
import com.ralbeto.wuzheng.photo.AddPhotoPresenter;
import com.ralbeto.yc.R;
import com.ralbeto.yc.entity.DaoSession;
import com.ralbeto.yc.entity.EventBusMsg;
import com.ralbeto.yc.entity.File2Entity;
import com.ralbeto.yc.entity.WuZhengDetailsEntity;
import com.ralbeto.yc.entity.WuZhengDetailsEntityDao;
import com.ralbeto.yc.greendao.GreenDaoManager;
import com.ralbeto.yc.picseleter.GlideEngine;
import com.ralbeto.yc.util.BaseActivity;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.Comm;
import com.ralbeto.yc.util.CommonPopupWindow;
import com.ralbeto.yc.util.MLog;
import com.ralbeto.yc.util.SPUtil;
import com.ralbeto.yc.util.T;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for three presenters: photo upload, record edit and record add, each of which
 * reports back through the callbacks near the end.
 */
public class WuzhengIdcardActivity extends BaseActivity implements AddPhotoContract.View, EditContract.View, AddWzContract.View {

    /**
     * The three photo slots (head, card front, card back) each pair an image view with a camera
     * icon; the image shows the uploaded or restored picture.
     */
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_idcard_frond)
    ImageView ivIdcardFrond;
    @BindView(R.id.iv_idcard_back)
    ImageView ivIdcardBack;
    @BindView(R.id.v_head_view)
    View vHeadView;
    @BindView(R.id.iv_head_camera)
    ImageView ivHeadCamera;
    @BindView(R.id.v_idcard_frond_view)
    View vIdcardFrondView;
    @BindView(R.id.iv_idcard_frond_camera)
    ImageView ivIdcardFrondCamera;
    @BindView(R.id.v_idcard_back_view)
    View vIdcardBackView;
    @BindView(R.id.iv_idcard_back_camera)
    ImageView ivIdcardBackCamera;
    @BindView(R.id.fl_layout)
    FrameLayout flLayout;
    @BindView(R.id.tv_message_all_tel)
    TextView tvMessageAllTel;
    @BindView(R.id.text_lingshouhuxingming)
    EditText textLingshouhuxingming;
    @BindView(R.id.tv_lianxidianhua)
    EditText tvLianxidianhua;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_mingzu)
    TextView tvMingzu;
    @BindView(R.id.tv_idnumber)
    TextView tvIdnumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_singdepartment)
    TextView tvSingdepartment;
    @BindView(R.id.tv_effective_Date)
    TextView tvEffectiveDate;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.ll_front_message)
    LinearLayout llFrontMessage;
    @BindView(R.id.ll_back_message)
    LinearLayout llBackMessage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.activityPopup)
    LinearLayout activityPopup;
    @BindView(R.id.textView3)
    TextView tvPhotoTitle;

    /**
     * Built once by initPopupWindow and shown by getPermission; its buttons start the camera or
     * the gallery.
     */
    private CommonPopupWindow window;
    /**
     * Slot code for the pending photo: 16 is the head photo, 17 the card front and 18 the card
     * back. It is read again when the picture returns and when the upload completes.
     */
    int clickItem;

    AddPhotoPresenter addPhotoPresenter;

    /**
     * Server file ids of the uploaded photos, kept as strings; an empty string means the slot has
     * no upload yet, and judeSpace checks exactly this.
     */
    String head = "";
    String zhengmian = "";
    String beiming = "";
    /**
     * Birthday as text, taken from OCR of the card front or from the draft row; the server-record
     * path reads its birth date from the idCard map instead.
     */
    String birthDay = "";
    DaoSession daoSession;
    /**
     * The first row of the local draft table, loaded by initLocaData; setLocaData writes back into
     * this same object.
     */
    WuZhengDetailsEntity wuZhengDetailsEntity;
    WuZhengDetailsEntityDao wuZhengDetailsEntityDao;

    @Override
    protected void initView() {
        toolBarLeftState = "V";
        toolBarName = "经营者信息";
        // Registration is paired with the unregister in onDestroy, so getFinish receives messages
        // only while this screen exists.
        EventBus.getDefault().register(this);
        editPresenter = new EditPresenter(this, this);
        addWzPresenter = new AddWzPresenter(this, this);
        state = ComData.getExtra("state", this);
        id = ComData.getExtra("id", this);
        // Both server paths relabel the button, because pressing it then submits instead of moving
        // to the next step.
        if (state.equals("edit") || !TextUtils.isEmpty(id)) {
            btNext.setText("确认");
        }
        try {
            // A missing extra makes map null. If the cast throws, map keeps the empty HashMap from
            // its field initializer, so the draft load below is then skipped.
            map = (Map) getIntent().getSerializableExtra("idCard");
            if (map != null) {
                textLingshouhuxingming.setText(Objects.toString(map.get("name"), ""));
                tvLianxidianhua.setText(Objects.toString(map.get("tel"), ""));
                tvSex.setText(Objects.toString(map.get("sex"), ""));
                tvMingzu.setText(Objects.toString(map.get("nation"), ""));
                tvIdnumber.setText(Objects.toString(map.get("idCard"), ""));
                tvAddress.setText(Objects.toString(map.get("cardAddress"), ""));
                tvSingdepartment.setText(Objects.toString(map.get("agencies"), ""));
                tvEffectiveDate.setText(Objects.toString(map.get("valDate"), ""));
                if (!TextUtils.isEmpty(Objects.toString(map.get("photo"), ""))) {
                    // The stored photo values are paths relative to the server's base URL, so the
                    // prefix is added before loading.
                    ComData.getGlidLoad(this, "http://203.0.113.10:8088/" + map.get("photo"), ivHead);
                }
                if (!TextUtils.isEmpty(Objects.toString(map.get("idcardFace"), ""))) {
                    ComData.getGlidLoad(this, "http://203.0.113.10:8088/" + map.get("idcardFace"), ivIdcardFrond);
                }
                if (!TextUtils.isEmpty(Objects.toString(map.get("idcardBack"), ""))) {
                    ComData.getGlidLoad(this, "http://203.0.113.10:8088/" + map.get("idcardBack"), ivIdcardBack);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The local draft is loaded only on the draft path (no idCard map and no id).
        if (map == null && TextUtils.isEmpty(id)) initLocaData();

        // Creates the folder before any picker call, because both picker builders compress into
        // Comm.filePath.
        dirFile();
        initPopupWindow();
        addPhotoPresenter = new AddPhotoPresenter(this, this);
    }

    /**
     * Fills the form from the saved draft. Image views load from the stored URL paths, while head,
     * zhengmian and beiming receive the stored file ids, so a restored draft passes judeSpace
     * without a new upload.
     */
    private void initLocaData() {
        daoSession = GreenDaoManager.getInstance().getSession();
        wuZhengDetailsEntityDao = daoSession.getWuZhengDetailsEntityDao();
        // Only the first stored row is treated as the draft; with no rows the form stays empty and
        // wuZhengDetailsEntity stays unset.
        if (wuZhengDetailsEntityDao.loadAll().size() > 0) {
            wuZhengDetailsEntity = wuZhengDetailsEntityDao.loadAll().get(0);
            textLingshouhuxingming.setText(!TextUtils.isEmpty(wuZhengDetailsEntity.getName()) ?
                    wuZhengDetailsEntity.getName() : "");
            tvLianxidianhua.setText(!TextUtils.isEmpty(wuZhengDetailsEntity.getPhone()) ?
                    wuZhengDetailsEntity.getPhone() : "");
            tvSex.setText(!TextUtils.isEmpty(wuZhengDetailsEntity.getXingbie()) ?
                    wuZhengDetailsEntity.getXingbie() : "");
            tvMingzu.setText(!TextUtils.isEmpty(wuZhengDetailsEntity.getMingzu()) ?
                    wuZhengDetailsEntity.getMingzu() : "");
            tvIdnumber.setText(!TextUtils.isEmpty(wuZhengDetailsEntity.getSfzh()) ? wuZhengDetailsEntity.getSfzh() : "");
            tvAddress.setText(!TextUtils.isEmpty(wuZhengDetailsEntity.getJiantingzhuzhi()) ? wuZhengDetailsEntity.getJiantingzhuzhi() : "");
            tvSingdepartment.setText(!TextUtils.isEmpty(wuZhengDetailsEntity.getQianfajiguang()) ? wuZhengDetailsEntity.getQianfajiguang() : "");
            tvEffectiveDate.setText(!TextUtils.isEmpty(wuZhengDetailsEntity.getYouxiaoqi()) ? wuZhengDetailsEntity.getYouxiaoqi() : "");
            if (!TextUtils.isEmpty(wuZhengDetailsEntity.getBirthday())) {
                birthDay = wuZhengDetailsEntity.getBirthday();
            }
            if (!TextUtils.isEmpty(wuZhengDetailsEntity.getPhotoPath())) {
                ComData.getGlidLoad(this, wuZhengDetailsEntity.getPhotoPath(), ivHead);
                head = wuZhengDetailsEntity.getPhoto();
            }
            if (!TextUtils.isEmpty(wuZhengDetailsEntity.getIdcardFacePath())) {
                ComData.getGlidLoad(this, wuZhengDetailsEntity.getIdcardFacePath(), ivIdcardFrond);
                zhengmian = wuZhengDetailsEntity.getIdcardFace();
            }
            if (!TextUtils.isEmpty(wuZhengDetailsEntity.getIdcardBackPath())) {
                ComData.getGlidLoad(this, wuZhengDetailsEntity.getIdcardBackPath(), ivIdcardBack);
                beiming = wuZhengDetailsEntity.getIdcardBack();
            }
        }
    }

    /**
     * Sends one card image to Baidu OCR and writes the recognised fields into the form on the
     * callback; idCardSide selects which fields are filled, and the upload of the same file runs
     * on its own.
     */
    private void recIDCard(final String idCardSide, String filePath) {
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
                if (result != null) {
                    MLog.i("jsonObject", result.toString());
                    if ("front".equals(idCardSide)) {
                        // A direction other than 0 means the image was not upright, so nothing is
                        // filled and the user is asked to import or shoot again.
                        if (result.getDirection() == 0) {
                            textLingshouhuxingming.setText("" + result.getName());
                            tvSex.setText("" + result.getGender());
                            tvMingzu.setText("" + result.getEthnic());
                            tvIdnumber.setText("" + result.getIdNumber());
                            tvAddress.setText("" + result.getAddress());
                            // birthDay is set here or restored from the local draft. It is used by
                            // the add path and the local draft.
                            birthDay = "" + result.getBirthday();
                        } else {
                            Toast.makeText(WuzhengIdcardActivity.this, "请导入或者重新拍摄照片", Toast.LENGTH_SHORT).show();
                        }
                    } else if ("back".equals(idCardSide)) {
                        // Joins the two dates with " - ", for example a sign date 20150101 and an
                        // expiry date 20250101 give "20150101 - 20250101".
                        tvEffectiveDate.setText(result.getSignDate() + " - " + result.getExpiryDate());
                        tvSingdepartment.setText("" + result.getIssueAuthority());
                    } else {
                        Toast.makeText(WuzhengIdcardActivity.this, "请导入或者重新拍摄照片", Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onError(OCRError error) {
                // Any OCR failure only shows a side-specific toast; the upload started in
                // onActivityResult is not affected.
                showErrorMessageDialog(idCardSide);
            }


        });
    }

    private void showErrorMessageDialog(String idCardSide) {
        T.showShort(this, "front".equals(idCardSide) ? "识别出错！请确认是身份证正面吗？" : "识别出错！请确认是身份证背面吗？");
    }

    /**
     * mkdirs also creates missing parent folders; an existing folder is left as it is.
     */
    private void dirFile() {
        File file = new File(Comm.filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * 获取相机权限后弹出选择菜单
     */
    private void getPermission() {
        // The menu only opens after the camera permission is granted; a refusal shows a toast and
        // leaves clickItem set for nothing.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {

            @Override
            public void accept(Boolean aBoolean) throws Exception {

                if (aBoolean) {
                    window.getPopupWindow().setAnimationStyle(R.style.animAlpha);
                    window.showAtLocation(activityPopup, Gravity.BOTTOM, 0, 0);

                    // 弹出时调暗背景
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 0.3f;
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getWindow().setAttributes(lp);
                } else {
                    Toast.makeText(WuzhengIdcardActivity.this, "请重新授权", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 从相册选择图片
     */
    private void seleteImageView() {
        // Single selection with direct return hands the one picked image straight back to
        // onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage()) // 只选图片
                .loadImageEngine(GlideEngine.createGlideEngine()) // 图片加载引擎
                .theme(R.style.picture_default_style) // 主题样式
                .isWeChatStyle(false)
                .selectionMode(PictureConfig.SINGLE) // 单选
                .isSingleDirectReturn(true)
                .compress(true) //是否压缩
                .compressSavePath(Comm.filePath)
                .imageSpanCount(4)  // 每行显示个数
                .previewImage(true)
                .isCamera(false)
                .imageFormat(PictureMimeType.PNG)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 调用相机
     */
    private void getCamere() {
        // The camera result comes back under REQUEST_CAMERA with a compressed copy in
        // Comm.filePath.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .compress(true)//是否压缩
                .compressSavePath(Comm.filePath)
                .forResult(PictureConfig.REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return a different result code and change nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    Log.i("aa", "压缩::" + media.getCompressPath());
                    Log.i("aa", "原图::" + media.getPath());
                    Log.i("aa", "裁剪::" + media.getCutPath());
                    Log.i("aa", "是否开启原图::" + media.isOriginal());
                    Log.i("aa", "原图路径::" + media.getOriginalPath());
                    Log.i("aa", "Android Q 特有Path::" + media.getAndroidQToPath());
                    // This local map holds the upload form fields and hides the field map inside
                    // the loop; the idCard map is not touched here.
                    HashMap map = new HashMap();
                    map.put("foderName", "app/image");
                    map.put("type", clickItem + "");
                    // For card sides, OCR and upload both start from the same compressed file; a
                    // head photo (16) is uploaded only.
                    if (clickItem == 17) {
                        recIDCard("front", media.getCompressPath());
                    }
                    if (clickItem == 18) {
                        recIDCard("back", media.getCompressPath());
                    }
                    // Gallery items are uploaded under the media file name, while the camera
                    // branch below uses the compressed file's own name.
                    addPhotoPresenter.submitFile(mContext, "file", media.getFileName(), new File(media.getCompressPath()), map);
                }
            } else if (requestCode == PictureConfig.REQUEST_CAMERA) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    Log.i("aa", "压缩::" + media.getCompressPath());
                    Log.i("aa", "原图::" + media.getPath());
                    Log.i("aa", "裁剪::" + media.getCutPath());
                    Log.i("aa", "是否开启原图::" + media.isOriginal());
                    Log.i("aa", "原图路径::" + media.getOriginalPath());
                    Log.i("aa", "Android Q 特有Path::" + media.getAndroidQToPath());
                    HashMap map = new HashMap();
                    map.put("foderName", "app/image");
                    map.put("type", clickItem + "");
                    if (clickItem == 17) {
                        recIDCard("front", media.getCompressPath());
                    }
                    if (clickItem == 18) {
                        recIDCard("back", media.getCompressPath());
                    }
                    addPhotoPresenter.submitFile(mContext, "file", new File(media.getCompressPath()).getName(), new File(media.getCompressPath()), map);
                }
            }
        }
    }

    /**
     * Builds the photo-source popup. Each of its three buttons dismisses it, so the dismiss
     * listener is what restores the window brightness in every case.
     */
    public void initPopupWindow() {

        //获取屏幕高度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeigh = dm.heightPixels;
        window = new CommonPopupWindow(this, R.layout.pop_menulist, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                Button paizhao = view.findViewById(R.id.pai_image);
                Button selectImage = view.findViewById(R.id.getImage);
                Button btnQuxiao = view.findViewById(R.id.btn_quxiao);
                paizhao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getCamere();
                        window.disMiss();
                    }
                });
                selectImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        seleteImageView();
                        window.disMiss();
                    }
                });

                btnQuxiao.setOnClickListener(new View.OnClickListener() {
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
                super.initWindow();

                // Resets alpha to 1 and clears the dim flag set in getPermission; without this the
                // screen would stay darkened after the menu closes.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    @OnClick({R.id.iv_head, R.id.iv_idcard_frond_camera, R.id.iv_idcard_back_camera, R.id.bt_next})
    public void onViewClicked(View view) {
        // The photo cases set the slot code before any picture can return, because the picker
        // opens only after the user taps in the popup.
        switch (view.getId()) {
            case R.id.iv_head:
                getPermission();
                clickItem = 16;
                break;
            case R.id.iv_idcard_frond_camera:
                getPermission();
                clickItem = 17;
                break;
            case R.id.iv_idcard_back_camera:
                getPermission();
                clickItem = 18;
                break;
            case R.id.bt_next:
                // The paths are checked in this order: a passed id wins over a passed idCard map,
                // and the local draft is used only when neither applies.
                if (!TextUtils.isEmpty(id)) {
                    // On this path initLocaData was skipped, so head, zhengmian and beiming are
                    // filled only by uploads made on this screen, and all three must be present
                    // for judeSpace to pass.
                    if (judeSpace()) {
                        Map mapList = new HashMap();
                        mapList.put("name", ComData.getRemoveTrim(textLingshouhuxingming));
                        mapList.put("tel", ComData.getRemoveTrim(tvLianxidianhua));
                        mapList.put("sex", ComData.getRemoveTrim(tvSex));
                        mapList.put("nation", ComData.getRemoveTrim(tvMingzu));
                        mapList.put("birthDate", birthDay);
                        mapList.put("idCard", ComData.getRemoveTrim(tvIdnumber));
                        mapList.put("cardAddress", ComData.getRemoveTrim(tvAddress));
                        mapList.put("agencies", ComData.getRemoveTrim(tvSingdepartment));
                        mapList.put("valDate", ComData.getRemoveTrim(tvEffectiveDate));
                        // Joins the uploaded ids with trailing commas, for example head "12", no
                        // front and back "30" give "12,30," before ComData.subString.
                        StringBuffer stringBuffer = new StringBuffer();
                        if (!TextUtils.isEmpty(head)) {
                            stringBuffer.append(head + ",");
                        }
                        if (!TextUtils.isEmpty(zhengmian)) {
                            stringBuffer.append(zhengmian + ",");
                        }
                        if (!TextUtils.isEmpty(beiming)) {
                            stringBuffer.append(beiming + ",");
                        }
                        HashMap<String, String> mapNetDataEditDetail = new HashMap<>();
                        // The person's fields travel as one JSON string beside the file ids, the
                        // user id and the record id.
                        mapNetDataEditDetail.put("shelvesUser", new Gson().toJson(mapList));
                        mapNetDataEditDetail.put("fileIds", ComData.subString(stringBuffer.toString()));
                        mapNetDataEditDetail.put("userId", SPUtil.getUserId(WuzhengIdcardActivity.this));
                        mapNetDataEditDetail.put("id", id);
                        addWzPresenter.addXj(this, mapNetDataEditDetail);
                    }
                    break;
                }
                // The edit path submits without calling judeSpace; its birth date comes from the
                // idCard map, not from birthDay or OCR.
                if (map != null) {
                    Map mapList = new HashMap();
                    mapList.put("name", ComData.getRemoveTrim(textLingshouhuxingming));
                    mapList.put("tel", ComData.getRemoveTrim(tvLianxidianhua));
                    mapList.put("sex", ComData.getRemoveTrim(tvSex));
                    mapList.put("nation", ComData.getRemoveTrim(tvMingzu));
                    mapList.put("birthDate", Objects.toString(map.get("birthDate"), ""));
                    mapList.put("idCard", ComData.getRemoveTrim(tvIdnumber));
                    mapList.put("cardAddress", ComData.getRemoveTrim(tvAddress));
                    mapList.put("agencies", ComData.getRemoveTrim(tvSingdepartment));
                    mapList.put("valDate", ComData.getRemoveTrim(tvEffectiveDate));
                    StringBuffer stringBuffer = new StringBuffer();
                    if (!TextUtils.isEmpty(head)) {
                        stringBuffer.append(head + ",");
                    }
                    if (!TextUtils.isEmpty(zhengmian)) {
                        stringBuffer.append(zhengmian + ",");
                    }
                    if (!TextUtils.isEmpty(beiming)) {
                        stringBuffer.append(beiming + ",");
                    }
                    HashMap mapNetDataEditDetail = new HashMap();
                    mapNetDataEditDetail.put("shelvesUser", new Gson().toJson(mapList));
                    mapNetDataEditDetail.put("fileIds", ComData.subString(stringBuffer.toString()));
                    mapNetDataEditDetail.put("userId", SPUtil.getUserId(WuzhengIdcardActivity.this));
                    mapNetDataEditDetail.put("id", map.get("id") + "");
                    editPresenter.editDetail2(this, mapNetDataEditDetail);
                    break;
                }
                // The draft is saved before any check, so an incomplete form is still stored
                // locally.
                setLocaData();
                // In edit state the screen closes after saving; otherwise judeSpace must pass
                // before the details screen opens, and a failed check keeps the user here with the
                // saved draft.
                if (state.equals("edit")) {
                    finish();
                } else {
                    if (judeSpace()) {
                        startActivity(new Intent(WuzhengIdcardActivity.this, WuZhengDetailsActivity.class));

                    }
                }
                break;
        }
    }

    /**
     * Copies the form into the draft row and updates it in place. It expects initLocaData to have
     * loaded both the row and its DAO.
     */
    private void setLocaData() {
        // An empty id or URL keeps the stored value, so a restored draft whose photos were not
        // uploaded again keeps its old paths, because the URL fields are never restored.
        wuZhengDetailsEntity.setPhoto(head.equals("") ? wuZhengDetailsEntity.getPhoto() : head);
        wuZhengDetailsEntity.setPhotoPath(headUrl.equals("") ? wuZhengDetailsEntity.getPhotoPath() : headUrl);
        wuZhengDetailsEntity.setIdcardFace(zhengmian.equals("") ?
                wuZhengDetailsEntity.getIdcardFace() : zhengmian);
        wuZhengDetailsEntity.setIdcardFacePath(zhengmianUrl.equals("") ?
                wuZhengDetailsEntity.getIdcardFacePath() : zhengmianUrl);
        wuZhengDetailsEntity.setIdcardBack(beiming.equals("") ? wuZhengDetailsEntity.getIdcardBack() : beiming);
        wuZhengDetailsEntity.setIdcardBackPath(fanmianUrl.equals("") ?
                wuZhengDetailsEntity.getIdcardBackPath() : fanmianUrl);
        wuZhengDetailsEntity.setName(ComData.getRemoveTrim(textLingshouhuxingming));
        wuZhengDetailsEntity.setPhone(ComData.getRemoveTrim(tvLianxidianhua));
        wuZhengDetailsEntity.setXingbie(ComData.getRemoveTrim(tvSex));
        wuZhengDetailsEntity.setMingzu(ComData.getRemoveTrim(tvMingzu));
        wuZhengDetailsEntity.setSfzh(ComData.getRemoveTrim(tvIdnumber));
        wuZhengDetailsEntity.setBirthday(birthDay);
        // Each save appends the three current ids to the stored list, for example stored "5" with
        // ids 7, 8 and 9 gives "5,7,8,9"; an empty slot leaves an empty entry between commas.
        wuZhengDetailsEntity.setImageIds(wuZhengDetailsEntity.getImageIds() + "," + head + "," + zhengmian + "," + beiming);
        wuZhengDetailsEntity.setJiantingzhuzhi(ComData.getRemoveTrim(tvAddress));
        wuZhengDetailsEntity.setQianfajiguang(ComData.getRemoveTrim(tvSingdepartment));
        wuZhengDetailsEntity.setYouxiaoqi(ComData.getRemoveTrim(tvEffectiveDate));
        // Step marker written into the draft row each time this form is saved.
        wuZhengDetailsEntity.setStep4("4");
        wuZhengDetailsEntityDao.update(wuZhengDetailsEntity);
    }

    /**
     * Checks run in order (head, front, back, name, phone) and only the first missing item is
     * reported; sex, nation, ID number and the other fields are not checked.
     */
    private boolean judeSpace() {
        if ("".equals(head)) {
            T.showShort(WuzhengIdcardActivity.this, "请上传一寸照片");
            return false;
        } else if ("".equals(zhengmian)) {
            T.showShort(WuzhengIdcardActivity.this, "请上传身份证正面");
            return false;
        } else if ("".equals(beiming)) {
            T.showShort(WuzhengIdcardActivity.this, "请上传身份证反面");
            return false;
        } else if (TextUtils.isEmpty(ComData.getRemoveTrim(textLingshouhuxingming))) {
            T.showShort(WuzhengIdcardActivity.this, "请输入姓名");
            return false;
        } else if (TextUtils.isEmpty(ComData.getRemoveTrim(tvLianxidianhua))) {
            T.showShort(WuzhengIdcardActivity.this, "请输入联系电话");
            return false;
        }
        return true;
    }

    /**
     * Full image URLs of this session's uploads; they go only into the local draft, while the ids
     * above go to the server.
     */
    String headUrl = "";
    String zhengmianUrl = "";
    String fanmianUrl = "";

    /**
     * The slot is chosen by clickItem at the moment the upload finishes. The id is stored as text
     * for fileIds, and the prefixed URL is kept for the draft.
     */
    @Override
    public void onFileSuccess(File2Entity fileEntity) {
        if (clickItem == 16) {
            ComData.getGlidLoad(this, "http://203.0.113.10:8088/" + fileEntity.getFilePath(), ivHead);
            head = fileEntity.getId() + "";
            headUrl = "http://203.0.113.10:8088/" + fileEntity.getFilePath();
        } else if (clickItem == 17) {
            ComData.getGlidLoad(this, "http://203.0.113.10:8088/" + fileEntity.getFilePath(), ivIdcardFrond);
            zhengmian = fileEntity.getId() + "";
            zhengmianUrl = "http://203.0.113.10:8088/" + fileEntity.getFilePath();
        } else if (clickItem == 18) {
            ComData.getGlidLoad(this, "http://203.0.113.10:8088/" + fileEntity.getFilePath(), ivIdcardBack);
            beiming = fileEntity.getId() + "";
            fanmianUrl = "http://203.0.113.10:8088/" + fileEntity.getFilePath();
        }
    }

    /**
     * Any screen can close this one by posting an EventBusMsg whose text is "wz"; other or empty
     * messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void getFinish(EventBusMsg msg) {
        if (!TextUtils.isEmpty(msg.getMsg()))
            if (msg.getMsg().equals("wz")) {
                finish();
            }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_wuzheng_idcard;
    }

    EditPresenter editPresenter;
    AddWzPresenter addWzPresenter;
    String state = "";
    String id = "";
    Map map = new HashMap();

    /**
     * A successful edit of the server record simply closes the screen.
     */
    @Override
    public void onEditSuccess() {
        finish();
    }

    @Override
    public void showsLoading() {

    }

    @Override
    public void successLoading() {

    }

    @Override
    public void codeMessage(String status, String msg) {

    }

    /**
     * A successful add of the new record also closes the screen.
     */
    @Override
    public void onXjAddSuccess() {
        finish();
    }
}
