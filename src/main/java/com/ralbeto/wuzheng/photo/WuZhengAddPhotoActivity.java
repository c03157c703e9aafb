/*
 * Third step of adding a record. It shows three fixed photo slots (types 13, 14 and 15), lets the
 * user take or pick one image per slot, uploads it through AddPhotoPresenter and stores the
 * returned file id in that slot. The next button joins the slot ids into the single GreenDAO draft
 * row and moves on to WuzhengIdcardActivity. clickItem links a tap to its upload: it is set when a
 * slot is tapped and read again when the picker returns and when the upload succeeds. An EventBus
 * message "wz" closes the screen, so a later step can end the flow.
 */
package com.ralbeto.wuzheng.photo;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralbeto.wuzheng.xinxi.WuzhengIdcardActivity;
import com.ralbeto.yc.R;
import com.ralbeto.yc.entity.AddPhotoEntity;
import com.ralbeto.yc.entity.EventBusMsg;
import com.ralbeto.yc.entity.File2Entity;
import com.ralbeto.yc.entity.WuZhengDetailsEntity;
import com.ralbeto.yc.entity.WuZhengDetailsEntityDao;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.greendao.GreenDaoManager;
import com.ralbeto.yc.picseleter.GlideEngine;
import com.ralbeto.yc.util.BaseActivity;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.Comm;
import com.ralbeto.yc.util.CommonPopupWindow;
import com.ralbeto.yc.util.LoadPD;
import com.ralbeto.yc.util.SpaceItemDecoration;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 无证户现场照片（新增第三步）
 */
public class WuZhengAddPhotoActivity extends BaseActivity implements AddPhotoContract.View {

    @BindView(R.id.recy_photo)
    RecyclerView recyPhoto;
    @BindView(R.id.activityPopup)
    LinearLayout activityPopup;

    AddPhotoAdapter addPhotoAdapter;
    AddPhotoPresenter addPhotoPresenter;
    /**
     * One entry per slot in type order 13, 14, 15; entries are cleared but never removed, so
     * positions stay stable.
     */
    List<AddPhotoEntity> lists = new ArrayList<>();
    private CommonPopupWindow window;
    /**
     * 当前上传的照片位置
     */
    int clickItem;

    /**
     * The draft row written by earlier steps; loadAll().get(0) takes the first row, and the edit
     * path keeps only one.
     */
    WuZhengDetailsEntity wuZhengDetailsEntity;
    WuZhengDetailsEntityDao wuZhengDetailsEntityDao;

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_wuzheng_add_photo;
    }

    @Override
    protected void initView() {
        toolBarLeftState = "V";
        toolBarName = "现场照片";
        // Registered here and unregistered in onDestroy, so getFinish receives messages for the
        // screen's whole lifetime.
        EventBus.getDefault().register(this);
        wuZhengDetailsEntityDao = GreenDaoManager.getInstance().getSession().getWuZhengDetailsEntityDao();
        wuZhengDetailsEntity = wuZhengDetailsEntityDao.loadAll().get(0);
        addPhotoPresenter = new AddPhotoPresenter(this, this);
        setData();
        initAdapter();
        // Makes sure the folder the picker compresses into exists before any capture.
        File file = new File(Comm.filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        initPopupWindow();
    }

    @Override
    protected void initData() {

    }

    /**
     * 照片位置：13 下架前照片 14 下架后照片 15 送达通知书
     */
    private void setData() {
        String[] titles = {"下架前照片", "下架后照片", "送达通知书"};
        for (int i = 0; i < titles.length; i++) {
            AddPhotoEntity entity = new AddPhotoEntity();
            // The type is 13 plus the index, so the titles map to 13, 14 and 15. Path, pathId and
            // state start empty, which marks the slot as unfilled.
            entity.setType((13 + i) + "");
            entity.setTitle(titles[i]);
            entity.setPath("");
            entity.setPathId("");
            entity.setState("");
            lists.add(entity);
        }
    }

    private void initAdapter() {
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyPhoto.setLayoutManager(manager);
        recyPhoto.addItemDecoration(new SpaceItemDecoration(4));
        addPhotoAdapter = new AddPhotoAdapter(R.layout.item_wuzheng_add_photo, lists);
        recyPhoto.setAdapter(addPhotoAdapter);
        addPhotoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_all:
                        // The slot is remembered before the permission request, because the camera
                        // or gallery result arrives later in onActivityResult.
                        clickItem = position;
                        getPermission();
                        break;
                    case R.id.bt_del:
                        // 删除后保留位置和标题
                        lists.get(position).setPath("");
                        lists.get(position).setPathId("");
                        lists.get(position).setState("");
                        addPhotoAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * 保存照片id到草稿，进入经营者信息
     */
    @OnClick(R.id.bt_next)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.bt_next) {
            // Only filled slots contribute, each followed by a comma, so ids 7 and 9 give "7,9,"
            // before ComData.subString. With no filled slot the buffer stays empty.
            StringBuffer stringBuffer = new StringBuffer();
            for (AddPhotoEntity entity : lists) {
                if (!TextUtils.isEmpty(entity.getPathId())) {
                    stringBuffer.append(entity.getPathId() + ",");
                }
            }
            wuZhengDetailsEntity.setImageIds(ComData.subString(stringBuffer.toString()));
            // Writes back the same row so the next step reads the image ids from the draft.
            wuZhengDetailsEntityDao.update(wuZhengDetailsEntity);
            startActivity(new Intent(this, WuzhengIdcardActivity.class));
        }
    }

    /**
     * 获取相机权限后弹出选择菜单
     */
    private void getPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The menu opens only once camera permission is granted; a refusal shows a toast and
        // leaves the slot unchanged.
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    window.getPopupWindow().setAnimationStyle(R.style.animAlpha);
                    window.showAtLocation(activityPopup, Gravity.BOTTOM, 0, 0);
                    // 弹出时调暗背景
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    // The 0.3 alpha and dim flag are undone by the dismiss listener set in
                    // initWindow, which restores alpha 1 and clears FLAG_DIM_BEHIND.
                    lp.alpha = 0.3f;
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getWindow().setAttributes(lp);
                } else {
                    Toast.makeText(WuZhengAddPhotoActivity.this, "请重新授权", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void initPopupWindow() {
        // Bottom menu with camera, gallery and cancel buttons; each button dismisses it, which
        // fires the dismiss listener that restores the window brightness.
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
                        // 调用相机
                        PictureSelector.create(WuZhengAddPhotoActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .compress(true)
                                .compressSavePath(Comm.filePath)
                                .forResult(PictureConfig.REQUEST_CAMERA);
                        window.disMiss();
                    }
                });
                selectImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 从相册选择
                        PictureSelector.create(WuZhengAddPhotoActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .theme(R.style.picture_default_style)
                                .selectionMode(PictureConfig.SINGLE)
                                .isSingleDirectReturn(true)
                                .compress(true)
                                .compressSavePath(Comm.filePath)
                                .isCamera(false)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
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

    /**
     * 选图或拍照后上传，type 为该位置的照片类型
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both picker request codes are handled the same way; a cancelled picker (result not
        // RESULT_OK) changes nothing.
        if (resultCode == RESULT_OK && (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA)) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectList) {
                // The compressed file is uploaded, which relies on compress(true) being set in
                // both picker calls; the type sent is that of the slot in clickItem.
                File file = new File(media.getCompressPath());
                HashMap<String, String> map = new HashMap<>();
                map.put("foderName", "app/image");
                map.put("type", lists.get(clickItem).getType());
                addPhotoPresenter.submitFile(mContext, "file", file.getName(), file, map);
            }
        }
    }

    @Override
    public void onFileSuccess(File2Entity fileEntity) {
        // The result goes into the slot clickItem names when the response arrives, which is the
        // last slot tapped. State "1" marks the slot as uploaded, the path is the returned
        // relative path prefixed with the server root, and the id feeds the next button.
        AddPhotoEntity entity = lists.get(clickItem);
        entity.setPath("http://203.0.113.10:8088/" + fileEntity.getFilePath());
        entity.setPathId(fileEntity.getId() + "");
        entity.setState("1");
        addPhotoAdapter.notifyDataSetChanged();
    }

    @Override
    public void showsLoading() {
        // Shown while an upload runs and closed by successLoading or codeMessage.
        LoadPD.show(this, "上传中");
    }

    @Override
    public void successLoading() {
        LoadPD.close();
    }

    @Override
    public void codeMessage(String code, String msg) {
        // The dialog is closed first, then HandelException reports the server code and message.
        LoadPD.close();
        HandelException.exceptionCode(this, code, msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFinish(EventBusMsg msg) {
        // Only the exact message "wz" closes this screen; null or empty messages are ignored.
        if (!TextUtils.isEmpty(msg.getMsg())) {
            if (msg.getMsg().equals("wz")) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView before the presenter is destroyed.
        EventBus.getDefault().unregister(this);
        addPhotoPresenter.destroy();
    }
}
