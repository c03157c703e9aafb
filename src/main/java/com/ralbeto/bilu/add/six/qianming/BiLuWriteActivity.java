/*
 * Lets the user draw a handwritten signature, saves it as a PNG under Comm.filePath and uploads it
 * through SignPresenter together with the stored user id and the "id" extra. initView has to run
 * first, because it creates the folder, fills the request map and builds the presenter that the
 * commit button relies on. After a successful upload, the server's file path goes back to the
 * caller as the "path" extra with RESULT_OK, and the screen closes. Failure codes go to
 * codeMessage, which closes the loading dialog and passes the code to HandelException.
 */
package com.ralbeto.bilu.add.six.qianming;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbeto.bilu.add.six.qianming.request.SignContract;
import com.ralbeto.bilu.add.six.qianming.request.SignPresenter;
import com.ralbeto.yc.Handwriting.SignView;
import com.ralbeto.yc.R;
import com.ralbeto.yc.entity.File2Entity;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.BaseActivity;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.Comm;
import com.ralbeto.yc.util.LoadPD;
import com.ralbeto.yc.util.SPUtil;
import com.ralbeto.yc.util.T;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class BiLuWriteActivity  extends BaseActivity implements SignContract.View{
    @BindView(R.id.tv_handle_write)
    TextView writeTV;
    @BindView(R.id.signView)
    SignView signView;

    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    private Bitmap mSignBitmap;
    private String signPath;
    SignPresenter presenter;
    String userId;
    String id;
    /**
     * Request parameters sent with every upload. initView fills them once under the keys userId
     * and id, so both stay fixed for the life of the screen.
     */
    HashMap<String, String> map = new HashMap<>();

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_write_hand;
    }
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        dirFile();
        userId = SPUtil.getUserId(this);
        id = ComData.getExtra("id", this);
        map.put("userId", userId);
        map.put("id", id);
        // The presenter keeps this activity as its view for callbacks and is released in
        // onDestroy.
        presenter = new SignPresenter(this,this);
        //监听手写文字是否被触摸
        signView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                writeTV.setVisibility(View.GONE);
                // Returning false leaves the touch unconsumed, so SignView still receives it and
                // draws the stroke; this listener only hides the hint text.
                return false;
            }
        });
    }
    /**
     * Creates the signature folder and any missing parents before a file is written there; an
     * existing folder is left as it is.
     */
    private void dirFile() {
        File dirFile = new File(Comm.filePath);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
    }
    @OnClick({R.id.tv_clear, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clear:
                clearListener();
                break;
            case R.id.tv_commit://保存手写签名
                // The view's cached bitmap holds everything drawn so far and becomes the image
                // that is saved and uploaded.
                saveSign(signView.getCachebBitmap());
                break;
        }
    }
    /**
     * An empty path from createFile means writing failed, so the user is asked to sign again
     * instead of uploading. Otherwise the file is sent under the form field "file" with its own
     * name, the millisecond timestamp followed by .png.
     */
    private void saveSign(Bitmap mSignBitmap) {
        this.mSignBitmap = mSignBitmap;
        signPath = createFile();
        if (!TextUtils.isEmpty(signPath)) {
            presenter.sign(mContext,"file",new File(signPath).getName(),new File(signPath),map);
        } else {
            T.showShort(this,"签名失败，请重新签名！");
        }
    }
    /**
     * Compresses mSignBitmap to PNG in memory, where the quality value 100 has no effect because
     * PNG is lossless. The bytes are then written to a file named after the current time in
     * milliseconds. Returns that path, or null if an IOException occurred, which saveSign treats
     * as failure.
     */
    private String createFile() {
        ByteArrayOutputStream os = null;
        File file = null;
        String path = null;
        try {
            // 将签名保存为png图片
            path = Comm.filePath + System.currentTimeMillis() + ".png";
            os = new ByteArrayOutputStream();
            mSignBitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            byte[] bitmapBytes = os.toByteArray();
            if (bitmapBytes != null) {
                file = new File(path);
                // 从内存（ByteArrayOutputStream）写入到本地（file）
                try (FileOutputStream fileOS = new FileOutputStream(file)) {
                    fileOS.write(bitmapBytes);
                }
            }
        } catch (IOException e) {
            // Clearing the path makes saveSign show the failure message rather than upload an
            // incomplete file.
            path = null;
            Log.e("handSignPicturePath_e", e.getMessage());
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return path;
    }
    /**
     * 清除手写签名
     */
    private void clearListener() {
        signView.clear();
    }
    @Override
    public void codeMessage(String code, String message) {
        LoadPD.close();
        HandelException.exceptionCode(this,code,message);
    }

    @Override
    public void showsLoading() {
        LoadPD.show(this, "上传中...");
    }

    @Override
    public void successLoading() {
        LoadPD.close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
        presenter= null;
    }

    /**
     * Reuses the launching intent, so the caller gets its own extras back plus "path" from the
     * server reply.
     */
    @Override
    public void onSignSuccess(File2Entity file2Entity) {
        Intent intent = getIntent();
        intent.putExtra("path", file2Entity.getFilePath());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
