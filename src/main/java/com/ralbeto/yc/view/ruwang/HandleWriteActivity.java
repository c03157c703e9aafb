/*
 * Captures a handwritten signature, uploads it as a picture and returns the server's file path and
 * id to the calling activity. Pressing commit takes the SignView bitmap, writes it as a PNG under
 * Comm.filePath and hands the file to File2Presenter. The presenter's onFileSuccess then sets the
 * result and finishes the activity. Clear wipes the pad, and LoadPD shows and closes the upload
 * progress through the view callbacks.
 */
package com.ralbeto.yc.view.ruwang;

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

import com.ralbeto.yc.Handwriting.SignView;
import com.ralbeto.yc.R;
import com.ralbeto.yc.entity.File2Entity;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.BaseActivity;
import com.ralbeto.yc.util.Comm;
import com.ralbeto.yc.util.LoadPD;
import com.ralbeto.yc.util.T;
import com.ralbeto.yc.view.yichang.chuli.File2Contract;
import com.ralbeto.yc.view.yichang.chuli.File2Presenter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/***
 * 手写
 */
public class HandleWriteActivity extends BaseActivity implements File2Contract.View {

    @BindView(R.id.signView)
    SignView signView;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_handle_write)
    TextView writeTV;

    private Bitmap mSignBitmap;//签名图片
    private String signPath;
    File2Presenter filePresenter;


    @Override
    protected void initView() {
        // The folder must exist before createFile writes into it; mkdirs also creates any missing
        // parent folders.
        dirFile();
        filePresenter = new File2Presenter(this, this);

        signView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                writeTV.setVisibility(View.GONE);
                // Returning false leaves the event unconsumed, so SignView still receives the
                // touch and draws. The listener only hides the hint text once writing starts.
                return false;
            }
        });

    }

    private void dirFile() {
        File file = new File(Comm.filePath);
        if (!file.exists()) {
            file.mkdirs();// 能创建多级目录
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_write_hand;
    }

    @OnClick({R.id.tv_clear, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clear:
                clearListener();
                break;
            case R.id.tv_commit:
                saveSign(signView.getCachebBitmap());
                break;
        }
    }

    /**
     * 保存手写签名
     *
     * @param mSignBitmap
     */
    private void saveSign(Bitmap mSignBitmap) {
        this.mSignBitmap = mSignBitmap;
        // createFile reads the mSignBitmap field set above, so this order is required. An empty or
        // null path means the PNG could not be written.
        signPath = createFile();
        if (!TextUtils.isEmpty(signPath)) {
            filePresenter.submitFile(mContext, "file", new File(signPath).getName(),new File(signPath),"foderName","app/image");
        } else {
            T.showShort(this, "签名失败，请重新签名！");
        }
    }

    /**
     * 创建文件
     */
    private String createFile() {
        String path = null;
        ByteArrayOutputStream baos = null;
        try {
            // The name is the current time in milliseconds appended directly to Comm.filePath. For
            // example, 123456 gives Comm.filePath + "123456.png".
            path = Comm.filePath + System.currentTimeMillis() + ".png";
            baos = new ByteArrayOutputStream();

            // PNG is lossless, so compress ignores the quality value of 100.
            mSignBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] buffer = baos.toByteArray();

            if (buffer != null) {
                try (FileOutputStream fos = new FileOutputStream(new File(path))) {
                    fos.write(buffer);
                }
            }
        } catch (IOException e) {
            Log.e("handSignPicturePath_e", e.getMessage());
            e.printStackTrace();
            // A null path tells saveSign to show the retry toast instead of uploading.
            path = null;
        } finally {
            try {
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return path;
    }


    private void clearListener() {
        signView.clear();
    }

    //文件上传成功返回
    @Override
    public void onFileSuccess(File2Entity bean) {
        Intent mIntent = getIntent();
        // The caller reads these extras from the result. The intent reused here is the one that
        // started this activity.
        mIntent.putExtra("path", bean.getFilePath());
        mIntent.putExtra("pathId", bean.getId());
        setResult(RESULT_OK, mIntent);
        finish();

    }

    @Override
    public void codeMessage(String code, String message) {
        LoadPD.close();
        // Closes the upload progress before HandelException handles the code and message.
        HandelException.exceptionCode(this, code, message);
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
    }
}
