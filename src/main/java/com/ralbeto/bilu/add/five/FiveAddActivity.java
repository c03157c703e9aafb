/*
 * Screen for collecting one piece of photo evidence for a case: it fills in the inspected party's
 * name, photo title, collection time, address, collector and a remark, and gathers up to five
 * photos. Photos sit in the shared `lists` slot model, which feeds a three-column grid. Each
 * picked image is uploaded first. The upload reply fills the slot chosen in `clickItem`, and on
 * submit the filled slots' paths become url1..url5 of the save request. Title type decides how
 * many slots exist and which are required, and edit mode (non-empty `mId`) rebuilds the slots from
 * a saved record. A location client keeps writing the current address into the address field while
 * the screen lives.
 */
package com.ralbeto.bilu.add.five;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.Address;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralbeto.bilu.add.detail.request.CaseDetailContract;
import com.ralbeto.bilu.add.detail.request.CaseDetailPresenter;
import com.ralbeto.bilu.add.five.add.AddFiveContract;
import com.ralbeto.bilu.add.five.add.AddFivePresenter;
import com.ralbeto.bilu.add.five.choice.biaoti.ChoiceBitaoActivity;
import com.ralbeto.bilu.add.five.choice.ren.ChoiceRenActivity;
import com.ralbeto.bilu.add.five.choice.shuoming.ShuoMingContract;
import com.ralbeto.bilu.add.five.choice.shuoming.ShuoMingPresenter;
import com.ralbeto.bilu.add.five.detail.DetailsContract;
import com.ralbeto.bilu.add.five.detail.DetailsPresenter;
import com.ralbeto.bilu.add.second.chengbanren.ChengBanActivity;
import com.ralbeto.bilu.add.third.cheorren.ren.LshRenAdapter;
import com.ralbeto.bilu.list.model.ExamineCase;
import com.ralbeto.yc.R;
import com.ralbeto.yc.entity.AddPhotoEntity;
import com.ralbeto.yc.entity.File2Entity;
import com.ralbeto.yc.entity.FiveDetailsEntity;
import com.ralbeto.yc.picseleter.GlideEngine;
import com.ralbeto.yc.util.BaseActivity;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.Comm;
import com.ralbeto.yc.util.CommonPopupWindow;
import com.ralbeto.yc.util.SPUtil;
import com.ralbeto.yc.util.T;
import com.ralbeto.yc.view.yichang.chuli.File2Contract;
import com.ralbeto.yc.view.yichang.chuli.File2Presenter;
import com.ralbeto.yc.xufei.Voice;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the view for five presenters: case detail, remark suggestions, file upload, saving the
 * record and loading an existing record. Each reply arrives through one of the callback methods
 * below.
 */
public class FiveAddActivity extends BaseActivity implements CaseDetailContract.View, ShuoMingContract.View, File2Contract.View, AddFiveContract.View, DetailsContract.View {

    @BindView(R.id.iv_fang)
    ImageView ivFang;
    @BindView(R.id.tv_danweiname)
    TextView tvDanweiname;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    EditText tvAddress;

    @BindView(R.id.ll_img)
    LinearLayout llImg;
    @BindView(R.id.tv_caijiren)
    TextView tvCaijiren;
    @BindView(R.id.tv_shuoming)
    EditText tvShuoming;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private TimePickerView pvTime;

    @BindView(R.id.activityPopup)
    LinearLayout activityPopup;
    @BindView(R.id.iv_img1)
    ImageView ivImg1;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    private CommonPopupWindow window;

    @BindView(R.id.recy_five)
    RecyclerView recyFive;

    /**
     * Photo slots backing the grid; a blank path marks an unfilled slot. The adapter is built on
     * this list, so every change here is followed by `notifyDataSetChanged` to refresh the grid.
     */
    List<AddPhotoEntity> lists = new ArrayList<>();
    /**
     * Created once in `initAdapter`. It must exist before any detail or upload reply calls
     * `notifyDataSetChanged` on it.
     */
    LshRenAdapter lshRenAdapter;

    @BindView(R.id.iv_img2)
    ImageView ivImg2;


    /**
     * Case id from the launching intent; sent as `caseId` on submit and used to load the case
     * detail and its people list.
     */
    String id = "";//案件id

    /**
     * Index of the slot the next upload result is written into. It is set from a tap on an empty
     * slot or from `emptySlot()`, and is read later in `setSpecialImg`, so it must stay unchanged
     * until the upload reply comes back.
     */
    int clickItem;//记录点击item

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_five_add;
    }

    @Override
    protected void initView() {
        toolBarLeftState = "V";
        toolBarName = "证据采集";

        // `mId` is the id of an existing evidence record; when it is present the screen edits that
        // record instead of creating a new one.
        id = ComData.getExtra("id", this);
        mId = ComData.getExtra("mId", this);
        // Speech input helper used by the microphone icon to dictate into whichever text field has
        // focus.
        voice = new Voice(this);

        tvDanweiname.setText(SPUtil.getCompanyName(this));
        // Prefills the name from a shared value; the case detail reply or the edit-mode reply may
        // later overwrite it.
        if (ComData.noEmpty(Comm.JIANCHAREN)) {
            tvName.setText(Comm.JIANCHAREN);
        }
        shuoMingPresenter = new ShuoMingPresenter(this, this);
        file2Presenter = new File2Presenter(this, this);
        addFivePresenter = new AddFivePresenter(this, this);
        detailsPresenter = new DetailsPresenter(this, this);
        detailPresenter = new CaseDetailPresenter(this, this);
        // The case detail is requested in both add and edit mode; its reply only sets the name
        // when the case carries a non-empty `chargeLegal`.
        getDetail();
        if (ComData.noEmpty(mId)) {//编辑进入
            HashMap<String, String> smMap = new HashMap<>();
            smMap.put("id", mId);
            detailsPresenter.loadDetailFive(this, smMap);
        }
        // Warns only when both GPS and network location are off; the dialog's button opens the
        // system location settings.
        if (!isOPen()) {
            MessageDialog.build(this)
                    .setTitle("提示")
                    .setMessage("获取位置失败，请检查网络和GPS开关是否打开！")
                    .setOkButton("确定", new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            return false;
                        }
                    })
                    .show();
        }
        // Order matters for later steps: the picker dialog, photo popup and image directory must
        // exist before a tap can use them. `initAdapter` creates the adapter that replies call
        // `notifyDataSetChanged` on.
        initTimePicker();
        initPopupWindow();
        dirFile();
        setMap();
        initAdapter();

        // Dictation goes to the focused field, and only the name and remark fields are handled;
        // with any other focus, or none, a tap does nothing.
        ivFang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This local `id` is the focused view's id and hides the case-id field inside this
                // listener.
                int id = getFocusId();
                switch (id) {
                    case R.id.tv_name:
                        voice._openVoice(tvName);
                        break;
                    case R.id.tv_shuoming:
                        voice._openVoice(tvShuoming);
                        break;
                }

            }
        });

    }

    /**
     * Returns `View.NO_ID` when nothing in the window has focus, so the switch in the microphone
     * listener falls through without opening dictation.
     */
    private int getFocusId() {
        View view = getWindow().getDecorView().findFocus();
        if (view == null) {
            return View.NO_ID;
        }
        return view.getId();
    }

    /**
     * The first slot without a photo, or -1 when every slot holds one.
     */
    private int emptySlot() {
        // Scans from the front, so with slots [filled, blank, blank] it returns 1, and with every
        // slot filled it returns -1.
        for (int i = 0; i < lists.size(); i++) {
            if ("".equals(lists.get(i).getPath())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Request body is just the case id; the result arrives in `onDetailSuccess`.
     */
    private void getDetail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        detailPresenter.getDetail(this, map);
    }

    private void initAdapter() {
        // Three columns, so five slots lay out as one row of three and a second row of two.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyFive.setLayoutManager(layoutManager);
        lshRenAdapter = new LshRenAdapter(R.layout.item_ren_img, lists, "");
        recyFive.setAdapter(lshRenAdapter);
        lshRenAdapter.notifyDataSetChanged();
        lshRenAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_imgck://点击事件
                        // A blank slot starts the pick flow: the camera permission is requested,
                        // then the camera/gallery popup opens. `clickItem` records which slot the
                        // uploaded image will replace.
                        if ("".equals(lists.get(position).getPath())) {
                            getPermission();
                            clickItem = position;
                        } else {
                            // Only filled slots are shown in the preview, so the tapped photo is
                            // looked up in that list rather than by its position in the full list.
                            List<String> stringList = new ArrayList<>();
                            for (int i = 0; i < lists.size(); i++) {
                                if (!"".equals(lists.get(i).getPath())) {
                                    stringList.add("http://203.0.113.10:8088/" + lists.get(i).getPath());
                                }
                            }
                            ComData.seePicture(stringList, stringList.indexOf("http://203.0.113.10:8088/" + lists.get(position).getPath()), FiveAddActivity.this);
                        }
                        break;
                    case R.id.iv_delete:// 删除图片

                        MessageDialog.build(FiveAddActivity.this)
                                .setTitle("提示")
                                .setMessage("确定删除当前图片？")
                                .setOkButton("确定", new OnDialogButtonClickListener() {
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View v) {
                                        // For the three special title types the slot is blanked in
                                        // place and keeps its title and type. This keeps each
                                        // labelled slot on screen and lets submit validation still
                                        // find it empty.
                                        if ("119".equals(photoTitleType) || "121".equals(photoTitleType) || "113".equals(photoTitleType)) {//特殊删除逻辑
                                            AddPhotoEntity entity = new AddPhotoEntity();
                                            entity.setPath("");
                                            entity.setState("");
                                            entity.setPathId("");
                                            entity.setTitle(lists.get(position).getTitle());
                                            entity.setType(lists.get(position).getType());
                                            lists.set(position, entity);
                                        } else {
                                            // In the default layout the slot is removed unless its
                                            // type is "sl". A placeholder is then appended when
                                            // the last slot is filled. Example: five filled slots,
                                            // delete one, four remain with a filled last slot, so
                                            // a blank fifth slot is added back.
                                            if (!lists.get(position).getType().equals("sl")) {
                                                lists.remove(position);
                                            }
                                            if (!lists.get(lists.size() - 1).getPath().equals("")) {
                                                addImage();
                                            }
                                        }
                                        lshRenAdapter.notifyDataSetChanged();
                                        return false;
                                    }
                                })
                                .setCancelButton("取消", new OnDialogButtonClickListener() {
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View v) {
                                        return false;
                                    }
                                })
                                .show();

                        break;
                }
            }
        });
    }

    /**
     * Creates the directory that both picture selectors write compressed images into.
     */
    private void dirFile() {
        File file = new File(Comm.filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    //判断GPS是否打开，如果GPS和网络定位都没有打开，则提示打开GPS
    public boolean isOPen() {

        // Either provider being enabled is enough; the dialog in `initView` shows only when both
        // are off.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }
        return false;
    }

    /**
     * A listener registered here writes each address fix into the address field. `mLocClient` is
     * stopped in `onDestroy`, and the address icon asks it for a fresh fix.
     */
    private void setMap() {
        myListener = new MyLocationListenner();
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Address output must be requested or `getAddress()` carries no street text for the
        // listener to show.
        option.setIsNeedAddress(true);
        option.setScanSpan(100);
        option.setIsNeedLocationPoiList(true);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    /**
     * Runs on every location result and replaces the address field text with the resolved address,
     * overwriting anything the user typed in between.
     */
    public class MyLocationListenner extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果
            if (location == null) {
                return;
            }
            Address address = location.getAddress();
            // Only a resolved address string updates the field; a fix without one leaves the
            // current text.
            if (address.address != null) {
                Log.e(TAG, "定位地址:  " + address.address);
                tvAddress.setText(address.address);

            }


        }
    }

    private LocationClient mLocClient;
    private MyLocationListenner myListener;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates so the listener no longer writes into this screen's views after
        // it is destroyed.
        mLocClient.stop();
    }


    ShuoMingPresenter shuoMingPresenter;
    File2Presenter file2Presenter;
    AddFivePresenter addFivePresenter;
    DetailsPresenter detailsPresenter;
    CaseDetailPresenter detailPresenter;
    private Voice voice;

    /**
     * Reply to `loadSmList`, requested when a title is chosen; it replaces the remark text.
     */
    @Override
    public void onChoiceSmSuccess(String msg) {
        tvShuoming.setText(msg);

    }


    //照片上传
    @Override
    public void onFileSuccess(File2Entity entity) {
        // Reply to `uploadImg`; a null entity leaves the slots unchanged.
        if (entity != null) {
            setSpecialImg(entity);

        }
    }

    /**
     * Replaces the slot at `clickItem` with the uploaded file's server path and id, keeping the
     * slot's title and type. It sets state "1" as loaded slots do.
     */
    private void setSpecialImg(File2Entity entity) {
        AddPhotoEntity entity1 = new AddPhotoEntity();
        entity1.setPath("" + entity.getFilePath());
        entity1.setState("1");
        entity1.setPathId("" + entity.getId());
        entity1.setTitle(lists.get(clickItem).getTitle());
        entity1.setType(lists.get(clickItem).getType());
        lists.set(clickItem, entity1);
        // Special title types have a fixed set of slots, so no extra placeholder is ever added for
        // them.
        if (!("119".equals(photoTitleType) || "121".equals(photoTitleType) || "113".equals(photoTitleType))) {
            // Caps the grid at five slots to match url1..url5 on submit. Example: four filled
            // slots plus one blank, filled now, gives size 5 and no new placeholder; with three
            // filled the list grows to four.
            if (lists.size() < 5) {
                addImage();
            }
        }
        lshRenAdapter.notifyDataSetChanged();

    }

    @Override
    public void codeMessage(String code, String msg) {
    }


    /**
     * The save reply closes the screen.
     */
    @Override
    public void onAddFiveSuccess() {
        finish();
    }

    @Override
    public void onLoadDetailsSuccess(FiveDetailsEntity entity) {
        // Edit-mode reply: restores every field, the title type and collector id, then rebuilds
        // `lists` from url1..url5. Saved entries get no path id.
        if (entity != null) {
            tvName.setText(entity.getName());
            tvTitle.setText(entity.getPhotoTitle());
            tvTime.setText(entity.getCollectTime());
            tvAddress.setText(entity.getCheckAddress());
            tvCaijiren.setText(entity.getUserName());
            tvShuoming.setText(entity.getRemark());
            photoTitleType = entity.getPhotoTitleType();
            checkUserId = entity.getUserId();
            // Used only by the default branch; the special types read url1 and url2 directly into
            // their labelled slots.
            final List<String> urls = new ArrayList<>();
            urls.add(entity.getUrl1());
            urls.add(entity.getUrl2());
            urls.add(entity.getUrl3());
            urls.add(entity.getUrl4());
            urls.add(entity.getUrl5());
            lists.clear();
            // For the special types only non-empty urls become slots, so a record missing a
            // labelled photo reopens with that slot absent rather than blank.
            if ("119".equals(entity.getPhotoTitleType())) {
                lists.clear();
                if (ComData.noEmpty(entity.getUrl1())) {
                    AddPhotoEntity entity1 = new AddPhotoEntity();
                    entity1.setType("");
                    entity1.setTitle("卷烟");
                    entity1.setPath(entity.getUrl1());
                    entity1.setState("1");
                    lists.add(entity1);
                    lshRenAdapter.notifyDataSetChanged();
                }
            } else if ("113".equals(photoTitleType)) {
                lists.clear();
                if (ComData.noEmpty(entity.getUrl1())) {
                    AddPhotoEntity entity1 = new AddPhotoEntity();
                    entity1.setType("");
                    entity1.setTitle("正面");
                    entity1.setPath(entity.getUrl1());
                    entity1.setState("1");
                    lists.add(entity1);
                }
                if (ComData.noEmpty(entity.getUrl2())) {
                    AddPhotoEntity entity1 = new AddPhotoEntity();
                    entity1.setType("");
                    entity1.setTitle("反面");
                    entity1.setPath(entity.getUrl2());
                    entity1.setState("1");
                    lists.add(entity1);
                }
                lshRenAdapter.notifyDataSetChanged();
            } else if ("121".equals(photoTitleType)) {
                lists.clear();
                if (ComData.noEmpty(entity.getUrl1())) {
                    AddPhotoEntity entity1 = new AddPhotoEntity();
                    entity1.setType("");
                    entity1.setTitle("面单");
                    entity1.setPath(entity.getUrl1());
                    entity1.setState("1");
                    lists.add(entity1);
                }
                if (ComData.noEmpty(entity.getUrl2())) {
                    AddPhotoEntity entity1 = new AddPhotoEntity();
                    entity1.setType("");
                    entity1.setTitle("卷烟");
                    entity1.setPath(entity.getUrl2());
                    entity1.setState("1");
                    lists.add(entity1);
                }

                lshRenAdapter.notifyDataSetChanged();
            } else {
                // Default layout keeps non-empty urls in order. Example: url1 and url3 set, the
                // rest empty, gives two filled slots.
                for (int i = 0; i < urls.size(); i++) {
                    if (ComData.noEmpty(urls.get(i))) {
                        AddPhotoEntity entity1 = new AddPhotoEntity();
                        entity1.setType("");
                        entity1.setTitle("");
                        entity1.setPath(urls.get(i));
                        entity1.setState("1");
                        lists.add(entity1);
                    }
                }


                // A blank placeholder follows when fewer than five photos loaded, so the two-photo
                // example above ends with three slots.
                if (lists.size() < 5) {
                    addImage();
                }
                lshRenAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled screens and empty results are ignored, so a backed-out picker leaves every
        // field and slot as it was.
        if (resultCode != RESULT_OK || null == data) {
            return;
        }
        switch (requestCode) {
            case ComData.CHOICE_REN:
                tvName.setText(data.getStringExtra("name"));
                break;
            // 22 is the request code used when opening the collector picker in `onViewClicked`; it
            // returns both the collector id and name.
            case 22:
                checkUserId = data.getStringExtra("checkUserId");
                checkUser = data.getStringExtra("checkUser");
                tvCaijiren.setText(checkUser);
                break;
            case ComData.CHOICE_BIAOTI:
                tvTitle.setText(data.getStringExtra("name"));
                photoTitleType = data.getStringExtra("btId");
                // Choosing a title resets the slot layout for the new type, discarding photos
                // already placed.
                setSmAndPhoto();
                break;
            case PictureConfig.REQUEST_CAMERA:
                List<LocalMedia> localMediaPhoto = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : localMediaPhoto) {
                    Log.i("aa", "压缩::" + media.getCompressPath());
                    Log.i("aa", "原图::" + media.getPath());
                    Log.i("aa", "裁剪::" + media.getCutPath());
                    Log.i("aa", "是否开启原图::" + media.isOriginal());
                    Log.i("aa", "原图路径::" + media.getOriginalPath());
                    Log.i("aa", "Android Q 特有Path::" + media.getAndroidQToPath());
                    // Camera results use the compressed file's own name; both branches upload the
                    // compressed file, which exists because both selectors enable compression.
                    String fileName = new File(media.getCompressPath()).getName();
                    uploadImg(fileName, media.getCompressPath());
                }
                break;
            case PictureConfig.CHOOSE_REQUEST:
                List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : localMedia) {
                    Log.i("aa", "压缩::" + media.getCompressPath());
                    Log.i("aa", "原图::" + media.getPath());
                    Log.i("aa", "裁剪::" + media.getCutPath());
                    Log.i("aa", "是否开启原图::" + media.isOriginal());
                    Log.i("aa", "原图路径::" + media.getOriginalPath());
                    Log.i("aa", "Android Q 特有Path::" + media.getAndroidQToPath());
                    // Each picked image is uploaded separately, and each reply lands in the single
                    // slot named by `clickItem`.
                    uploadImg(media.getFileName(), media.getCompressPath());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 文件上传
     *
     * @param fileName 文件名称
     * @param path     文件路径
     */
    public void uploadImg(String fileName, String path) {
        // Sends the file under the form key "file" to the "app/image" endpoint; the reply comes
        // back through `onFileSuccess`.
        String url = "app/image";
        String foderName = "foderName";
        String FILE_KEY = "file";
        file2Presenter.submitFile(mContext, FILE_KEY, fileName, new File(path), foderName, url);
    }

    /**
     * Asks for remark suggestions for the chosen title, then rebuilds the slots for the current
     * `photoTitleType`.
     */
    private void setSmAndPhoto() {
        HashMap<String, String> smMap = new HashMap<>();
        smMap.put("id", id);
        smMap.put("photoTitle", ComData.getRemoveTrim(tvTitle));
        shuoMingPresenter.loadSmList(this, smMap);
        // Type 119 gets one labelled slot; 113 and 121 each get two labelled slots, both blank
        // until filled.
        if ("119".equals(photoTitleType)) {
            lists.clear();
            AddPhotoEntity entity = new AddPhotoEntity();
            entity.setType("");
            entity.setTitle("卷烟");
            entity.setPath("");
            entity.setState("");
            lists.add(entity);
            lshRenAdapter.notifyDataSetChanged();
        } else if ("113".equals(photoTitleType)) {
            lists.clear();
            for (int i = 0; i < 2; i++) {
                if (i == 0) {
                    AddPhotoEntity entity = new AddPhotoEntity();
                    entity.setType("");
                    entity.setTitle("正面");
                    entity.setPath("");
                    entity.setState("");
                    lists.add(entity);
                }
                if (1 == i) {
                    AddPhotoEntity entity = new AddPhotoEntity();
                    entity.setType("");
                    entity.setTitle("反面");
                    entity.setPath("");
                    entity.setState("");
                    lists.add(entity);
                }
            }
            lshRenAdapter.notifyDataSetChanged();
        } else if ("121".equals(photoTitleType)) {
            lists.clear();
            for (int i = 0; i < 2; i++) {
                if (i == 0) {
                    AddPhotoEntity entity = new AddPhotoEntity();
                    entity.setType("");
                    entity.setTitle("面单");
                    entity.setPath("");
                    entity.setState("");
                    lists.add(entity);
                }
                if (1 == i) {
                    AddPhotoEntity entity = new AddPhotoEntity();
                    entity.setType("");
                    entity.setTitle("卷烟");
                    entity.setPath("");
                    entity.setState("");
                    lists.add(entity);
                }
            }

            lshRenAdapter.notifyDataSetChanged();
        } else {
            lists.clear();
            addImage();
            lshRenAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onDetailSuccess(ExamineCase detail) {
        // Only a non-empty `chargeLegal` replaces the name, so a case without one keeps the
        // prefilled or typed name.
        if (detail != null) {
            if (ComData.noEmpty(detail.getChargeLegal())) {
                tvName.setText(detail.getChargeLegal());
            }
        }
    }

    @Override
    public void showsLoading() {

    }

    @Override
    public void successLoading() {
    }

    //时间选择器
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        // The six flags turn on the year, month, day, hour, minute and second columns, matching
        // the format in `getTime`.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                tvTime.setText(getTime(date));
            }
        })

                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })

                .setType(new boolean[]{true, true, true, true, true, true})
                .isDialog(true)//是否显示为对话框样式
                .build();

        // When shown as a dialog, the picker's container is stretched full width and pinned to the
        // bottom, with a light 0.1 dim behind it.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }


    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Gives a string in the pattern yyyy-MM-dd HH:mm:ss, which is stored as the field text and
        // sent unchanged as `collectTime`.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);

    }

    /**
     * These two image buttons do not choose a slot: they target the first blank one, and when
     * every slot is filled no picker opens.
     */
    @OnClick({R.id.iv_img2, R.id.iv_img1, R.id.iv_address, R.id.tv_time, R.id.tv_title, R.id.tv_caijiren, R.id.tv_submit, R.id.ll_img, R.id.tv_choice_ren})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // A photo picked with these buttons goes to the first empty slot; with none, nothing opens.
            case R.id.iv_img2:
                urlADD = "2";
                clickItem = emptySlot();
                if (clickItem >= 0) {
                    getPermission();
                }
                break;
            case R.id.iv_img1:
                urlADD = "1";
                clickItem = emptySlot();
                if (clickItem >= 0) {
                    getPermission();
                }
                break;
            case R.id.iv_address:
                // Requests a fresh fix and restarts the client; the result reaches the field
                // through the location listener.
                mLocClient.requestLocation();
                mLocClient.start();

                break;
            case R.id.tv_caijiren:
                Intent intent3 = new Intent(this, ChengBanActivity.class);
                // Passes the current collector so the picker can start from it; the choice comes
                // back under request code 22.
                intent3.putExtra("checkUserId", checkUserId);
                intent3.putExtra("checkUser", checkUser);
                startActivityForResult(intent3, 22);
                break;
            case R.id.tv_time:
                pvTime.show(view);
                break;

            case R.id.tv_submit:
                submitData();
                break;

            case R.id.tv_title:
                // The current title is passed along; the result sets both the title text and
                // `photoTitleType` in `onActivityResult`.
                Intent intent = new Intent(this, ChoiceBitaoActivity.class);
                intent.putExtra("name", ComData.getRemoveTrim(tvTitle));
                startActivityForResult(intent, ComData.CHOICE_BIAOTI);
                break;
            case R.id.tv_choice_ren:
                Intent intent4 = new Intent(this, ChoiceRenActivity.class);
                intent4.putExtra("id", id);
                startActivityForResult(intent4, ComData.CHOICE_REN);
                break;
        }
    }

    /**
     * Collector id, filled from the edit-mode reply or the collector picker, and sent as `userId`;
     * `checkUser` holds the matching name.
     */
    String checkUserId;
    String checkUser;

    /**
     * Checks run in order and stop at the first failure with a toast: name, photos, title, time,
     * collector. The request is built only when all pass.
     */
    private void submitData() {
        if (TextUtils.isEmpty(ComData.getRemoveTrim(tvName))) {
            T.showShort(this, "请上传输入被检查人名称！");
            return;
        }
        // For type 119 every slot must hold a photo; 113 and 121 name the missing slot's title in
        // the message.
        if ("119".equals(photoTitleType)) {
            for (int i = 0; i < lists.size(); i++) {
                if ("".equals(lists.get(i).getPath())) {
                    T.showShort(this, "请上传卷烟照片！");
                    return;
                }
            }
        } else if ("121".equals(photoTitleType) || "113".equals(photoTitleType)) {
            for (int i = 0; i < lists.size(); i++) {
                if ("".equals(lists.get(i).getPath())) {
                    T.showShort(this, "请上传" + lists.get(i).getTitle() + "照片！");
                    return;
                }
            }

        } else {
            // In the default layout a single slot can only be the blank placeholder, since the
            // first upload grows the list to two. So size 1 means no photo yet.
            if (lists.size() == 1) {
                T.showShort(this, "请上传至少一张照片！");
                return;
            }
        }
        if (TextUtils.isEmpty(ComData.getRemoveTrim(tvTitle))) {
            T.showShort(this, "请选择照片标题！");
            return;
        }
        if (TextUtils.isEmpty(ComData.getRemoveTrim(tvTime))) {
            T.showShort(this, "请选择采集时间！");
            return;
        }
        if (TextUtils.isEmpty(ComData.getRemoveTrim(tvCaijiren))) {
            T.showShort(this, "请选择采集人！");
            return;
        }
        List<String> uploaded = new ArrayList<>();
        StringBuffer stringBuffer = new StringBuffer();
        HashMap<String, String> submMap = new HashMap<>();
        // Sending `id` only in edit mode lets the same request either create or update a record.
        if (ComData.noEmpty(mId)) {
            submMap.put("id", mId);
        }
        submMap.put("caseId", id);
        submMap.put("photoTitleType", photoTitleType);
        submMap.put("photoTitle", ComData.getRemoveTrim(tvTitle));
        submMap.put("unitId", SPUtil.getCompanyId(this));
        submMap.put("unit", SPUtil.getCompanyName(this));
        submMap.put("name", ComData.getRemoveTrim(tvName));
        submMap.put("collectTime", ComData.getRemoveTrim(tvTime));
        submMap.put("checkAddress", ComData.getRemoveTrim(tvAddress));
        submMap.put("userName", ComData.getRemoveTrim(tvCaijiren));
        submMap.put("userId", checkUserId);
        submMap.put("userId1", SPUtil.getUserId(this));
        submMap.put("remark", ComData.getRemoveTrim(tvShuoming));
        // Blank slots are skipped, and each filled slot is sent under the key for its position.
        // Example: filled slots 0 and 1 with blank slot 2 produce url1 and url2 only.
        for (int i = 0; i < lists.size(); i++) {
            if (lists.get(i).getPath().equals("")) {
                continue;
            } else {
                stringBuffer.append(lists.get(i).getPathId());
                submMap.put("url" + (i + 1), "" + lists.get(i).getPath());
                uploaded.add("" + lists.get(i).getPath());
            }
        }
        // `num` is the count of filled slots actually sent.
        submMap.put("num", "" + uploaded.size());
        addFivePresenter.loadAddFive(this, submMap);
    }

    /**
     * Appends a blank, untitled slot; callers refresh the adapter themselves.
     */
    public void addImage() {
        AddPhotoEntity entity = new AddPhotoEntity();
        entity.setType("");
        entity.setTitle("");
        entity.setPath("");
        entity.setState("");
        lists.add(entity);
    }


    String urlADD = "";//判断是上传时那个照片
    /**
     * Empty until a title is chosen or an existing record loads; it drives the slot layout, delete
     * behaviour and submit checks.
     */
    String photoTitleType = "";//照片标题类型
    /**
     * Empty for a new record; the edit-mode id of the record being changed.
     */
    String mId = "";
    String url = "";

    /**
     * Single-choice gallery that returns as soon as one image is tapped, compressed into the app's
     * image directory. The result arrives under `CHOOSE_REQUEST`.
     */
    private void seleteImageView() {
        PictureSelector.create(FiveAddActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .isWeChatStyle(false)
                .selectionMode(PictureConfig.SINGLE)//是否单选  默认多选
                .isSingleDirectReturn(true)
                .compress(true)
                .compressSavePath(Comm.filePath)//设置压缩的路径
                .imageSpanCount(4)// 每行显示个数
                .previewImage(true)// 是否可预览图片
                .isCamera(false)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Takes one photo with the camera, compressed into the same directory; the result arrives
     * under `REQUEST_CAMERA`.
     */
    private void getCamere() {
        PictureSelector.create(FiveAddActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .compress(true)
                .compressSavePath(Comm.filePath)//设置压缩的路径
                .forResult(PictureConfig.REQUEST_CAMERA);
    }

    /**
     * The popup appears only after camera permission is granted; a refusal just shows a toast, and
     * no popup or upload follows.
     */
    private void getPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    window.getPopupWindow().setAnimationStyle(R.style.animAlpha);
                    window.showAtLocation(activityPopup, Gravity.BOTTOM, 0, 0);
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    // Dims the screen behind the popup; the popup's dismiss listener sets the
                    // alpha back to 1 and clears the flag.
                    lp.alpha = 0.3f;
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getWindow().setAttributes(lp);
                } else {
                    Toast.makeText(FiveAddActivity.this, "请重新授权", Toast.LENGTH_SHORT).show();

                }

            }
        });
    }


    //显示底部的选择框
    public void initPopupWindow() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenHeigh = metrics.heightPixels;
        // Bottom popup with camera, gallery and cancel buttons; each button dismisses the popup,
        // which also restores the screen's brightness.
        window = new CommonPopupWindow(FiveAddActivity.this, R.layout.pop_menulist, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                Button btn_camera = view.findViewById(R.id.pai_image);
                Button btn_picture = view.findViewById(R.id.getImage);
                Button btn_cancel = view.findViewById(R.id.btn_quxiao);
                btn_camera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {// 点了拍照按钮执行的代码
                        getCamere();
                        FiveAddActivity.this.window.disMiss();
                    }
                });
                btn_picture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {// 点了相册按钮执行的代码
                        seleteImageView();
                        FiveAddActivity.this.window.disMiss();
                    }
                });
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) { // 点了取消按钮执行的代码
                        FiveAddActivity.this.window.disMiss();
                    }
                });

            }

            @Override
            protected void initEvent() {

            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // Restoring here covers every way the popup closes, whether by a button or by
                // touching outside, so the dim from `getPermission` never stays behind.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = FiveAddActivity.this.getWindow().getAttributes();
                        lp.alpha = 1f;
                        FiveAddActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        FiveAddActivity.this.getWindow().setAttributes(lp);
                    }
                });
            }
        };

    }


}
