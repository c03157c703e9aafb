/*
 * Collects one person's details for a case and submits them through AddRenPresenter, either as a
 * new person or as an edit of the record named by mId. The form is made of text fields, the 货主/承运人
 * and 男/女 toggles, the car picked in ChoiceCarActivity and a grid of photo slots. Each photo is
 * uploaded through AddPhotoPresenter as soon as it is picked, and only the returned file ids go
 * out with the final submit. The shared list lists backs the grid, and clickItem ties each picker
 * result and upload reply to the slot that was tapped. A Baidu LocationClient writes the resolved
 * address into the 住址 field, and the ivFang button sends voice input into whichever field has
 * focus.
 */
package com.ralbeto.bilu.add.third.cheorren.ren;

import android.Manifest;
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.Address;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralbeto.bilu.add.third.cheorren.choice.ChoiceCarActivity;
import com.ralbeto.bilu.add.third.cheorren.ren.edit.EditRenContract;
import com.ralbeto.bilu.add.third.cheorren.ren.edit.EditRenPresenter;
import com.ralbeto.wuzheng.photo.AddPhotoContract;
import com.ralbeto.wuzheng.photo.AddPhotoPresenter;
import com.ralbeto.yc.R;
import com.ralbeto.yc.entity.AddPhotoEntity;
import com.ralbeto.yc.entity.EditRenEntity;
import com.ralbeto.yc.entity.File2Entity;
import com.ralbeto.yc.picseleter.GlideEngine;
import com.ralbeto.yc.util.BaseActivity;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.Comm;
import com.ralbeto.yc.util.CommonPopupWindow;
import com.ralbeto.yc.util.SPUtil;
import com.ralbeto.yc.util.T;
import com.ralbeto.yc.xufei.Voice;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//确定 人员信息； 添加人员
public class AddRenActivity extends BaseActivity implements AddRenContract.View, AddPhotoContract.View, EditRenContract.View {
    /**
     * Sex toggles; clickXb colours the one that matches xbXz.
     */
    @BindView(R.id.xb_nan)
    TextView xbNan;
    @BindView(R.id.xb_nv)
    TextView xbNv;
    @BindView(R.id.tv_idcard)
    EditText tvIdcard;//身份证号id
    @BindView(R.id.tv_name)
    EditText tvName;//姓名
    @BindView(R.id.tv_zhuzhi)
    EditText tvZhuzhi;//住址
    @BindView(R.id.tv_dianhua)
    EditText tvDianhua;//电话
    @BindView(R.id.tv_zhenghao)
    EditText tvZhenghao;//证号
    @BindView(R.id.tv_jiashizhengname)
    EditText tvJiashizhengname;//驾驶证姓名

    @BindView(R.id.tv_birthday)
    EditText tvBirthday;//出生日期
    @BindView(R.id.tv_jiashizhengzhuzhi)
    EditText tvJiashizhengzhuzhi;//驾驶证住址

    @BindView(R.id.tv_submit)
    TextView tvSubmit;//确定

    /**
     * Three-column grid of photo slots, drawn from lists by LshRenAdapter.
     */
    @BindView(R.id.recy_ren)
    RecyclerView recyImg;

    @BindView(R.id.iv_zhuzhi)
    ImageView ivZhuzhi;
    @BindView(R.id.iv_zhenghao)
    ImageView ivZhenghao;
    @BindView(R.id.iv_idcard)
    ImageView ivIdcard;

    /**
     * Each presenter is built with this activity as its view and reports back through
     * onFileSuccess, onAddRenSuccess and onEditRenSuccess.
     */
    AddPhotoPresenter addPhotoPresenter;
    AddRenPresenter addRenPresenter;
    LshRenAdapter lshRenAdapter;
    EditRenPresenter editRenPresenter;
    @BindView(R.id.iv_fang)
    ImageView ivFang;
    @BindView(R.id.gx_huozhu)
    TextView gxHuozhu;//货主
    @BindView(R.id.gx_chengyunren)
    TextView gxChengyunren;//承运人
    @BindView(R.id.tv_guishucheling)
    TextView tvGuishucheling;//归属车牌
    @BindView(R.id.add_ren_xx)
    TextView addRenXx;//人员信息
    /**
     * Created in initView and used only by the ivFang click, which sends speech into the focused
     * field.
     */
    private Voice voice;

    /**
     * Sent as relation. "1" selects 货主 and "2" selects 承运人; clickGx draws whichever is set.
     */
    String gxXz = "1";
    /**
     * Sent unchanged as sex. clickXb draws any value other than 男 as 女.
     */
    String xbXz = "男";
    /**
     * Filled from ChoiceCarActivity's result or from a loaded record. It stays "" if neither
     * happens, because judeSpace does not check it.
     */
    String caseCarId = "";//绑定车id

    /**
     * Id of the person record to edit. When it is non-empty, initView loads that record instead of
     * building empty photo slots.
     */
    String mId = "";
    /**
     * Only the value edit makes subMit send mId as id.
     */
    String state = "";
    @BindView(R.id.activityPopup)
    LinearLayout activityPopup;
    /**
     * Bottom menu built once by initPopupWindow and shown by getPermission.
     */
    private CommonPopupWindow window;
    String deleteState = "";
    /**
     * Passed to ChoiceCarActivity and sent as caseId on submit.
     */
    String id = "";//案件id

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_ren_add;
    }

    /**
     * Photo slots in grid order. Type 21 is the 身份证 slot and 22 the 驾驶证 slot, expected at
     * positions 0 and 1; type 19 extra slots follow. A slot with state 1 and a pathId holds an
     * uploaded file. The list is changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    List<AddPhotoEntity> lists = new ArrayList<>();


    @Override
    protected void initView() {
        // The extras read here decide the mode: a non-empty mId means edit.
        toolBarLeftState = "V";
        toolBarName = "添加人员信息";
        id = ComData.getExtra("id", this);
        mId = ComData.getExtra("mId", this);
        state = ComData.getExtra("state", this);

        voice = new Voice(this);

        addPhotoPresenter = new AddPhotoPresenter(this, this);
        addRenPresenter = new AddRenPresenter(this, this);
        editRenPresenter = new EditRenPresenter(this, this);


        // The edit request goes out before initAdapter runs further down. onEditRenSuccess uses
        // lshRenAdapter, so its reply must come after initView returns.
        if (!TextUtils.isEmpty(mId)) {
            HashMap<String, String> mapData = new HashMap<>();
            mapData.put("id", mId);
            editRenPresenter.getEditRen(AddRenActivity.this, mapData);
        }

        // When neither GPS nor network location is on, the dialog's OK button opens the system
        // location settings. Setup still goes on below, including starting the locating client.
        if (!isOPen()) {
            MessageDialog.build(AddRenActivity.this)
                    .setTitle("提示")
                    .setMessage("获取位置失败，请检查网络和GPS开关是否打开！")
                    .setOkButton("确定", new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            AddRenActivity.this.startActivity(intent);
                            return false;
                        }
                    }).show();
        }

        // Both pickers save their compressed images into Comm.filePath, so the folder is created
        // before any picker can open.
        dirFile();
        initPopupWindow();
        // In add mode the three starting slots are built here. In edit mode the slots come from
        // onEditRenSuccess instead, so lists stays empty until that reply arrives.
        if (TextUtils.isEmpty(mId)) {
            setData();
        }
        initAdapter(); //图片设置


        setMap();//设置定位

        // Voice input goes to whichever listed field has focus, as found by ComData.getFocusId.
        // The ID-card field is not among the cases, so nothing happens while it has focus.
        ivFang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (ComData.getFocusId(AddRenActivity.this)) {
                    case R.id.tv_birthday:
                        voice._openVoice(tvBirthday);
                        break;
                    case R.id.tv_dianhua:
                        voice._openVoice(tvDianhua);
                        break;
                    case R.id.tv_jiashizhengname:
                        voice._openVoice(tvJiashizhengname);
                        break;
                    case R.id.tv_jiashizhengzhuzhi:
                        voice._openVoice(tvJiashizhengzhuzhi);
                        break;
                    case R.id.tv_name:
                        voice._openVoice(tvName);
                        break;
                    case R.id.tv_zhenghao:
                        voice._openVoice(tvZhenghao);
                        break;
                    case R.id.tv_zhuzhi:
                        voice._openVoice(tvZhuzhi);
                        break;
                }
            }
        });
    }

    /**
     * Builds the add-mode slots in order: 身份证 (type 21) at 0, 驾驶证 (type 22) at 1, then addImage
     * appends the first empty extra slot (type 19), for three slots in all. The loop only fixes
     * that order.
     */
    private void setData() {
        //身份证 21 证号 22 住址 19
        for (int i = 0; i < 3; i++) {
            if (i == 0) {
                AddPhotoEntity entity = new AddPhotoEntity();
                entity.setType("21");
                entity.setTitle("身份证");
                entity.setPath("");
                entity.setState("");
                lists.add(entity);
            }
            if (1 == i) {
                AddPhotoEntity entity = new AddPhotoEntity();
                entity.setType("22");
                entity.setTitle("驾驶证");
                entity.setPath("");
                entity.setState("");
                lists.add(entity);
            }
            if (2 == i) {
                addImage();
            }
        }
    }

    /**
     * Appends an empty type-19 slot only when no type-19 slot with an empty path exists, so the
     * grid ends with a place for another photo. Example: [21, 22, 19 empty] stays at three slots.
     * After an upload fills the 19 slot at 2, the scan finds no empty 19 and a fourth slot is
     * added. Slots of type 21 or 22 never count here, even when empty.
     */
    public void addImage() {
        boolean isState = false;
        for (int i = 0; i < lists.size(); i++) {//判断是否有空的 没有则添加
            if (lists.get(i).getType().equals("19")) {
                if (lists.get(i).getPath().equals("")) {
                    isState = true;
                }
            }
        }
        if (!isState) {
            AddPhotoEntity entity = new AddPhotoEntity();
            entity.setType("19");
            entity.setTitle("");
            entity.setPath("");
            entity.setState("");
            lists.add(entity);
            deleteState = "";
        }
    }

    /**
     * Returns true when either the GPS or the network provider is enabled. Only both being off
     * gives false, which brings up the settings dialog in initView.
     */
    public boolean isOPen() {
        LocationManager locationManager
                = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位，定位级别可以精确到街（通过24颗卫星定位，在室外和空旷的地方定位准确、速度快）
        boolean gps = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        // 通过WLAN或移动网络(3G/2G)确定的位置（也称作AGPS，辅助GPS定位。主要用于在室内或遮盖物（建筑群或茂密的深林等）密集的地方定位）
        boolean network = locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }
        return false;
    }

    /**
     * Builds the one LocationClient used by this screen, with high-accuracy mode, GPS, bd09ll
     * coordinates and address lookup switched on; the listener reads only the address. The client
     * is started right away, so a result can fill 住址 without any tap, and onDestroy stops it.
     */
    private void setMap() {
        // 定位初始化
        myListener = new MyLocationListenner();
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
        option.setOpenGps(true);//可选，设置是否使用gps，默认false
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setIsNeedAddress(true);
        option.setScanSpan(100);
        option.setIsNeedLocationPoiList(true);
        mLocClient.setLocOption(option);

        mLocClient.start();//启动sdk定位
    }

    /**
     * Created in setMap. onViewClicked and onDestroy both call it, so setMap must run before
     * either.
     */
    private LocationClient mLocClient;
    private MyLocationListenner myListener;

    /**
     * Fills the form from a loaded record. Relation 1 selects 货主 and any other value 承运人; sex 男
     * selects 男 and anything else 女. Files of type 21 and 22 always get a slot, even with no path,
     * while other types get one only when they have a path. Each loaded slot is marked state 1
     * with its server id as pathId. Slot order follows entity.getFiles().
     */
    @Override
    public void onEditRenSuccess(EditRenEntity entity) {
        if (entity != null) {

            if (1 == entity.getCaseUser().getRelation()) {
                gxXz = "1";
                clickGx();
            } else {
                gxXz = "2";
                clickGx();
            }
            if ("男".equals(entity.getCaseUser().getSex())) {
                xbXz = "男";
                clickXb();
            } else {
                xbXz = "女";
                clickXb();
            }

            tvGuishucheling.setText(entity.getCaseUser().getCaseCarNumber());
            // Kept so that an unchanged car is sent back on submit.
            caseCarId = entity.getCaseUser().getCaseCarId();
            tvIdcard.setText(entity.getCaseUser().getCardNumber());
            tvName.setText(entity.getCaseUser().getName());
            tvDianhua.setText(entity.getCaseUser().getPhone());
            tvZhuzhi.setText(entity.getCaseUser().getAddress());
            tvZhenghao.setText(entity.getCaseUser().getDriveNumber());
            tvJiashizhengname.setText(entity.getCaseUser().getDriveName());
            tvBirthday.setText(entity.getCaseUser().getBirthDate());
            tvJiashizhengzhuzhi.setText(entity.getCaseUser().getDriveAddress());


            for (int i = 0; i < entity.getFiles().size(); i++) {
                if (entity.getFiles().get(i).getTaskState() == 21) {
                    AddPhotoEntity entity1 = new AddPhotoEntity();
                    entity1.setType(entity.getFiles().get(i).getTaskState() + "");
                    entity1.setPathId(entity.getFiles().get(i).getId() + "");
                    entity1.setTitle("身份证");
                    entity1.setPath(entity.getFiles().get(i).getFilePath());
                    entity1.setState("1");
                    lists.add(entity1);
                } else if (entity.getFiles().get(i).getTaskState() == 22) {
                    AddPhotoEntity entity1 = new AddPhotoEntity();
                    entity1.setType(entity.getFiles().get(i).getTaskState() + "");
                    entity1.setPathId(entity.getFiles().get(i).getId() + "");
                    entity1.setTitle("驾驶证");
                    entity1.setPath(entity.getFiles().get(i).getFilePath());
                    entity1.setState("1");
                    lists.add(entity1);
                } else {
                    if (ComData.noEmpty(entity.getFiles().get(i).getFilePath())) {
                        AddPhotoEntity entity1 = new AddPhotoEntity();
                        entity1.setType(entity.getFiles().get(i).getTaskState() + "");
                        entity1.setPathId(entity.getFiles().get(i).getId() + "");
                        entity1.setTitle("");
                        entity1.setPath(entity.getFiles().get(i).getFilePath());
                        entity1.setState("1");
                        lists.add(entity1);
                    }
                }
            }
            // Runs after the loop so the trailing empty slot comes after all loaded photos.
            addImage();
            lshRenAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Tapping a slot's ll_imgck asks for the camera permission and records the slot in clickItem.
     * Tapping iv_delete asks for confirmation first.
     */
    private void initAdapter() {
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyImg.setLayoutManager(manager);
        lshRenAdapter = new LshRenAdapter(R.layout.item_ren_img, lists, "");
        recyImg.setAdapter(lshRenAdapter);
        lshRenAdapter.notifyDataSetChanged();
        lshRenAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_imgck://加载图片
                        getPermission();
                        // onActivityResult reads clickItem for the upload type, and onFileSuccess
                        // reads it for the slot to replace; both run after the picker returns.
                        clickItem = position;
                        break;
                    case R.id.iv_delete://删除
                        MessageDialog.build(AddRenActivity.this)
                                .setTitle("提示")
                                .setMessage("确定删除当前图片？")
                                .setOkButton("确定", new OnDialogButtonClickListener() {
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View v) {
                                        // Set before branching, and only the branch for positions
                                        // 2 and up clears it again.
                                        deleteState = "delete";
                                        // Positions 2 and up are extra photos: the slot is
                                        // removed, and addImage restores the trailing empty slot
                                        // if the removed one was it. Positions 0 and 1 are the 身份证
                                        // and 驾驶证 slots, so they are replaced by an empty slot
                                        // with the same title and type. Example: deleting position
                                        // 3 of [21, 22, 19 filled, 19 filled, 19 empty] leaves
                                        // four slots, the last one empty. A cleared pathId also
                                        // drops that file from the submit.
                                        if (position >= 2) {
                                            lists.remove(position);
                                            deleteState = "";
                                            addImage();
                                        } else {
                                            AddPhotoEntity entity = new AddPhotoEntity();
                                            entity.setPath("");
                                            entity.setState("");
                                            entity.setPathId("");
                                            entity.setTitle(lists.get(position).getTitle());
                                            entity.setType(lists.get(position).getType());
                                            lists.set(position, entity);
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
     * Index into lists of the slot last tapped to add a photo, shared by the picker result and the
     * upload reply.
     */
    int clickItem;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or car choice changes nothing. The request
        // codes must match startActivityForResult(..., 21) and forResult(188) / forResult(909)
        // below.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 21://选择车辆
                    tvGuishucheling.setText(data.getStringExtra("name"));
                    caseCarId = data.getStringExtra("id");
                    break;

                case PictureConfig.CHOOSE_REQUEST://选择图片
                    // Each item is uploaded from its compressed path, which is set because both
                    // pickers run with compress(true). The tapped slot's type goes with it as
                    // type.
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : images) {
                        Log.i("aa", "压缩::" + media.getCompressPath());
                        Log.i("aa", "原图::" + media.getPath());
                        Log.i("aa", "裁剪::" + media.getCutPath());
                        Log.i("aa", "是否开启原图::" + media.isOriginal());
                        Log.i("aa", "原图路径::" + media.getOriginalPath());
                        Log.i("aa", "Android Q 特有Path::" + media.getAndroidQToPath());

                        HashMap<String, String> map = new HashMap<>();
                        map.put("foderName", "app/image");
                        map.put("type", lists.get(clickItem).getType());
                        addPhotoPresenter.submitFile(mContext, "file", media.getFileName(), new File(media.getCompressPath()), map);
                    }
                    break;

                case PictureConfig.REQUEST_CAMERA://拍照
                    List<LocalMedia> images1 = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : images1) {
                        Log.i("aa", "压缩::" + media.getCompressPath());
                        Log.i("aa", "原图::" + media.getPath());
                        Log.i("aa", "裁剪::" + media.getCutPath());
                        Log.i("aa", "是否开启原图::" + media.isOriginal());
                        Log.i("aa", "原图路径::" + media.getOriginalPath());
                        Log.i("aa", "Android Q 特有Path::" + media.getAndroidQToPath());

                        HashMap<String, String> map = new HashMap<>();
                        map.put("foderName", "app/image");
                        map.put("type", lists.get(clickItem).getType());
                        // The camera branch names the upload after the compressed file itself
                        // rather than after media.getFileName().
                        addPhotoPresenter.submitFile(mContext, "file", new File(media.getCompressPath()).getName(), new File(media.getCompressPath()), map);
                    }
                    break;
            }
        }
    }

    /**
     * Asks for CAMERA because the popup offers the camera as well as the album. On grant it shows
     * the popup at the bottom and dims the window to alpha 0.3. On refusal only a toast is shown
     * and no picker opens.
     */
    private void getPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) { // 在android 6.0之前会默认返回true
                            window.getPopupWindow().setAnimationStyle(R.style.animAlpha);
                            window.showAtLocation(activityPopup, Gravity.BOTTOM, 0, 0);
                            WindowManager.LayoutParams lp = getWindow().getAttributes();
                            lp.alpha = 0.3f;
                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                            getWindow().setAttributes(lp);
                        } else {
                            // 未获取权限
                            Toast.makeText(AddRenActivity.this, "请重新授权", Toast.LENGTH_SHORT).show();
                        }
                    }

                });
    }


    /**
     * Opens the album for a single image, which returns as soon as it is picked. The copy
     * compressed into Comm.filePath is what gets uploaded, and the result comes back to
     * onActivityResult as CHOOSE_REQUEST.
     */
    private void seleteImageView() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll() 、图片.ofImage() 、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .theme(R.style.picture_default_style)                    // 先使用默认主题
                .isWeChatStyle(false)                                    // 是否使用微信图片选择风格
                .selectionMode(PictureConfig.SINGLE)                    // 单选 or 多选
                .isSingleDirectReturn(true)                        // 单选模式下是否直接返回
                .compress(true)
                .compressSavePath(Comm.filePath)
                .imageSpanCount(4)                                      // 每行显示个数
                .previewImage(true)                                      // 是否可预览图片
                .isCamera(false)
                .imageFormat(PictureMimeType.PNG)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Takes one photo, compresses it into the same folder and returns it as REQUEST_CAMERA.
     */
    private void getCamere() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .compress(true)
                .compressSavePath(Comm.filePath)
                .forResult(PictureConfig.REQUEST_CAMERA);
    }

    /**
     * Builds the bottom menu once, from initView. The camera, album and cancel buttons each
     * dismiss it, the first two after launching their picker. The dismiss listener is the only
     * place that undoes the dimming set in getPermission, so every way of closing the popup
     * restores the window.
     */
    public void initPopupWindow() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeigh = dm.heightPixels;
        window = new CommonPopupWindow(this, R.layout.pop_menulist, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                Button buttonPic = view.findViewById(R.id.pai_image);
                Button buttonAlbum = view.findViewById(R.id.getImage);
                Button buttonCancel = view.findViewById(R.id.btn_quxiao);


                buttonPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getCamere();
                        window.disMiss();
                    }
                });
                buttonAlbum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        seleteImageView();
                        window.disMiss();
                    }
                });
                buttonCancel.setOnClickListener(new View.OnClickListener() {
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
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        //在窗口消失的时候将背景透明度复原
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    /**
     * Creates Comm.filePath and any missing parent folders when it is absent; an existing folder
     * is left as it is.
     */
    private void dirFile() {
        File file = new File(Comm.filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * iv_idcard and iv_zhenghao are bound here but have no case, so their taps do nothing.
     */
    @OnClick({R.id.gx_huozhu, R.id.gx_chengyunren, R.id.tv_guishucheling, R.id.iv_idcard, R.id.iv_zhuzhi, R.id.iv_zhenghao, R.id.xb_nan, R.id.xb_nv, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_zhuzhi://定位获取住址
                // Asks the client for a fresh fix and starts it again; the reply lands in
                // MyLocationListenner.
                mLocClient.requestLocation();
                mLocClient.start();
                break;
            case R.id.xb_nan:
                xbXz = "男";
                clickXb();
                break;
            case R.id.xb_nv:
                xbXz = "女";
                clickXb();
                break;
            case R.id.tv_guishucheling://选择归属车辆
                // Passes the case id to the chooser. The reply brings name and id back under
                // request code 21.
                Intent intent = new Intent(AddRenActivity.this, ChoiceCarActivity.class);
                intent.putExtra("id", id);
                startActivityForResult(intent, 21);
                break;
            case R.id.tv_submit://提交
                // judeSpace stops at the first empty field, so nothing is sent until all eight
                // text fields are filled.
                if (judeSpace()) {
                    subMit();
                }
                break;
            case R.id.gx_huozhu:
                gxXz = "1";
                clickGx();
                break;
            case R.id.gx_chengyunren:
                gxXz = "2";
                clickGx();
                break;
        }
    }

    /**
     * Joins every slot that has a pathId into a comma list; for example, ids 12 and 34 give
     * "12,34,". That string goes through ComData.subString and is sent as deleteId along with the
     * form fields. Slots cleared by delete have an empty pathId and drop out. The reply arrives in
     * onAddRenSuccess.
     */
    private void subMit() {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < lists.size(); i++) {
            if (ComData.noEmpty(lists.get(i).getPathId())) {
                buffer.append(lists.get(i).getPathId() + ",");
            }
        }

        HashMap<String, String> map = new HashMap<>();
        if (state.equals("edit")) {
            map.put("id", mId);
        }
        map.put("caseId", id);
        map.put("relation", gxXz);
        map.put("caseCarNumber", ComData.getRemoveTrim(tvGuishucheling));
        map.put("caseCarId", caseCarId);
        map.put("phone", ComData.getRemoveTrim(tvDianhua));
        map.put("cardNumber", ComData.getRemoveTrim(tvIdcard));
        map.put("name", ComData.getRemoveTrim(tvName));
        map.put("sex", xbXz);
        map.put("address", ComData.getRemoveTrim(tvZhuzhi));
        map.put("driveNumber", ComData.getRemoveTrim(tvZhenghao));
        map.put("driveName", ComData.getRemoveTrim(tvJiashizhengname));
        map.put("birthDate", ComData.getRemoveTrim(tvBirthday));
        map.put("driveAddress", ComData.getRemoveTrim(tvJiashizhengzhuzhi));
        // The user id is read from SPUtil.
        map.put("userId", SPUtil.getUserId(this));
        map.put("deleteId", ComData.subString(buffer.toString()));
        addRenPresenter.getRen(this, map);
    }

    /**
     * Checks these fields in order after ComData.getRemoveTrim: phone, ID number, name, address,
     * licence number, licence name, birth date, licence address. The first empty one shows its
     * prompt and returns false. The car, relation, sex and photos are not checked.
     */
    public boolean judeSpace() {
        if (TextUtils.isEmpty(ComData.getRemoveTrim(tvDianhua))) {
            T.showShort(AddRenActivity.this, "请输入电话");
            return false;
        }
        if (TextUtils.isEmpty(ComData.getRemoveTrim(tvIdcard))) {
            T.showShort(AddRenActivity.this, "请输入身份证号");
            return false;
        }
        if (TextUtils.isEmpty(ComData.getRemoveTrim(tvName))) {
            T.showShort(AddRenActivity.this, "请输入姓名");
            return false;
        }
        if (TextUtils.isEmpty(ComData.getRemoveTrim(tvZhuzhi))) {
            T.showShort(AddRenActivity.this, "请输入住址");
            return false;
        }
        if (TextUtils.isEmpty(ComData.getRemoveTrim(tvZhenghao))) {
            T.showShort(AddRenActivity.this, "请输入证号");
            return false;
        }
        if (TextUtils.isEmpty(ComData.getRemoveTrim(tvJiashizhengname))) {
            T.showShort(AddRenActivity.this, "请输入驾驶证姓名");
            return false;
        }
        if (TextUtils.isEmpty(ComData.getRemoveTrim(tvBirthday))) {
            T.showShort(AddRenActivity.this, "请输入出生日期");
            return false;
        }
        if (TextUtils.isEmpty(ComData.getRemoveTrim(tvJiashizhengzhuzhi))) {
            T.showShort(AddRenActivity.this, "请输入驾驶证住址");
            return false;
        }
        return true;
    }

    /**
     * Draws the selected relation button blue with white text and the other one white with
     * text999; gxXz alone decides which is which.
     */
    private void clickGx() {
        if ("1".equals(gxXz)) {
            gxHuozhu.setBackgroundResource(R.drawable.pad_corners_blu_100);
            gxHuozhu.setTextColor(getResources().getColor(R.color.white));
            gxChengyunren.setBackgroundResource(R.drawable.pad_corners_white_100);
            gxChengyunren.setTextColor(getResources().getColor(R.color.text999));
        } else {
            gxChengyunren.setBackgroundResource(R.drawable.pad_corners_blu_100);
            gxChengyunren.setTextColor(getResources().getColor(R.color.white));
            gxHuozhu.setBackgroundResource(R.drawable.pad_corners_white_100);
            gxHuozhu.setTextColor(getResources().getColor(R.color.text999));
        }
    }

    /**
     * Same pattern for sex: any xbXz other than 男 highlights 女.
     */
    private void clickXb() {
        if ("男".equals(xbXz)) {
            xbNan.setBackgroundResource(R.drawable.pad_corners_blu_100);
            xbNan.setTextColor(getResources().getColor(R.color.white));
            xbNv.setBackgroundResource(R.drawable.pad_corners_white_100);
            xbNv.setTextColor(getResources().getColor(R.color.text999));
        } else {
            xbNv.setBackgroundResource(R.drawable.pad_corners_blu_100);
            xbNv.setTextColor(getResources().getColor(R.color.white));
            xbNan.setBackgroundResource(R.drawable.pad_corners_white_100);
            xbNan.setTextColor(getResources().getColor(R.color.text999));
        }
    }

    /**
     * A successful add or edit closes the screen without passing result data back.
     */
    @Override
    public void onAddRenSuccess() {
        finish();
    }

    /**
     * Replaces the tapped slot with the uploaded file's path and id, marked state 1, keeping the
     * slot's title and type. Only positions 2 and up call addImage, because filling 身份证 or 驾驶证
     * leaves the empty extra slot in place. A null reply leaves the slot unchanged.
     */
    @Override
    public void onFileSuccess(File2Entity entity) {
        if (entity != null) {
            AddPhotoEntity entity1 = new AddPhotoEntity();
            entity1.setPath(entity.getFilePath() + "");
            entity1.setState("1");
            entity1.setPathId(entity.getId() + "");
            entity1.setTitle(lists.get(clickItem).getTitle());
            entity1.setType(lists.get(clickItem).getType());
            lists.set(clickItem, entity1);
            if (clickItem >= 2) {
                addImage();
            }
            lshRenAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The loading and message callbacks are empty, so presenter messages show nothing on this
     * screen.
     */
    @Override
    public void showsLoading() {

    }

    @Override
    public void successLoading() {

    }

    @Override
    public void codeMessage(String code, String message) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Started in setMap and by 定位获取住址; stopped with the screen, as the step-3 screens do.
        mLocClient.stop();
    }


    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner extends BDAbstractLocationListener { //实现BDAbstractLocationListener接口

        /**
         * 定位请求回调函数，将定位得到的地址填入住址
         *
         * @param location 定位结果
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null result is ignored. Otherwise any result with an address overwrites 住址,
            // including text the user typed or a loaded record's address, because the client is
            // already running from setMap.
            if (location == null) {
                return;
            }
            Address address = location.getAddress();
            if (address.address != null) {
                Log.e(TAG, "定位地址:  " + address.address);
                tvZhuzhi.setText(address.address);
            }
        }
    }
}
