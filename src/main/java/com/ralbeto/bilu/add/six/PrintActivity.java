/*
 * Prints a PDF through an external print app. dayin first checks whether that app's package is
 * installed. If it is, dayin asks PrintPresenter to produce the document from printMap; if not, it
 * offers to download and install the app. When onPrintSuccess returns a server path, the file is
 * downloaded into Comm.filePath as xianxingName plus ".pdf". It is then sent to the print app's
 * preview screen, and an EventModel(1) is posted on EventBus.
 */
package com.ralbeto.bilu.add.six;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.ralbeto.bilu.add.six.request.print.PrintContract;
import com.ralbeto.bilu.add.six.request.print.PrintPresenter;
import com.ralbeto.bilu.util.ComFun;
import com.ralbeto.yc.encry.CRC32Util;
import com.ralbeto.yc.encry.DateUtils;
import com.ralbeto.yc.util.BaseActivity;
import com.ralbeto.yc.util.Comm;
import com.ralbeto.yc.util.DownloadUtil;
import com.ralbeto.yc.util.EventModel;
import com.ralbeto.yc.util.LoadPD;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.HashMap;
import java.util.UUID;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class PrintActivity extends BaseActivity implements PrintContract.View {
    /**
     * Parameters passed unchanged to the presenter's print call.
     */
    public HashMap<String, String> printMap = new HashMap<>();
    public PrintPresenter printPresenter;
    public ProgressDialog mProgressBar;
    public String id;
    /**
     * Local name for the downloaded installer inside Comm.filePath.
     */
    public String fileName = "NanyangSM.apk";
    public String caseId;

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void successLoading() {

    }

    @Override
    public void showsLoading() {

    }

    @Override
    public void codeMessage(String code, String messate) {

    }

    // 下载文件名
    public String xianxingName = DateUtils.month() + "_" + CRC32Util.mkCrc(UUID.randomUUID().toString());

    /**
     * path is relative to the server root. The PDF is stored as xianxingName plus ".pdf", the same
     * name the share method builds its Uri from, so the two must stay in sync.
     */
    @Override
    public void onPrintSuccess(String path) {
        LoadPD.show(this, "");
        OkHttpUtils.get().url("http://203.0.113.1:8088/" + path)
                .build()
                .execute(new FileCallBack(Comm.filePath, xianxingName + ".pdf") {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // On failure the dialog closes and the print app is not opened.
                        LoadPD.close();
                    }

                    @Override
                    public void onResponse(File file, int i) {
                        LoadPD.close();
                        System.out.println("====" + file.getAbsolutePath());
                        // The print app is started only after the file has been fully written.
                        EpsonIp();

                    }
                });

    }

    public void EpsonIp() {

        // The package and class name target the print app's document preview screen directly, so
        // no app chooser appears.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setPackage("epson.print");
        intent.setClassName("epson.print", "epson.print.ActivityDocsPrintPreview");
        Uri uri;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(PrintActivity.this, getApplicationContext().getPackageName() + ".provider", new File(Comm.filePath + xianxingName + ".pdf"));
        } else {
            uri = Uri.fromFile(new File(Comm.filePath + xianxingName + ".pdf"));
        }
        intent.putExtra(Intent.EXTRA_STREAM, uri);

        intent.setType("application/pdf");
        // Required because the start goes through the base context rather than the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory("android.intent.category.DEFAULT");
        getBaseContext().startActivity(intent);
        // Posted right after the print app is started, without waiting for any result from it.
        EventBus.getDefault().post(new EventModel(1));
    }


    public void dayin() {
        // Uses the same package name that the share intent targets.
        if (ComFun.isAppInstalled(this, "epson.print")) {
            printPresenter.print(this, printMap);
        } else {
            MessageDialog.build(this).setTitle("友情提示").setMessage("打印程序不存在,是否下载？")
                    .setOkButton("确定", new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            downLoadApk("http://apps.example/upload/APK/aps.apk");
                            return false;
                        }
                    }).setCancelButton("取消", new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View v) {
                    return false;
                }
            }).show();
        }
    }

    public void downLoadApk(String url) {
        mProgressBar = new ProgressDialog(this);
        mProgressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressBar.setTitle("正在下载");
        mProgressBar.setMessage("请稍后...");
        mProgressBar.setProgress(0);
        mProgressBar.setMax(100);
        mProgressBar.show();
        // Not cancelable, so the user cannot dismiss the progress dialog while the download runs.
        mProgressBar.setCancelable(false);

        DownloadUtil.get().download(url, Comm.filePath, fileName, new DownloadUtil.OnDownloadListener() {
            /**
             * 下载成功
             */
            @Override
            public void onDownloadSuccess(File file) {
                //下载完成进行相关逻辑操作
                if (mProgressBar != null && mProgressBar.isShowing()) {
                    mProgressBar.dismiss();
                }
                // Installation starts only once the whole file has arrived and the dialog has
                // closed.
                installApk(file);
            }

            @Override
            public void onDownloading(int progress) {
                // progress is drawn against the max of 100 set above, so a value of 50 fills half
                // the bar.
                mProgressBar.setProgress(progress);
            }

            @Override
            public void onDownloadFailed(Exception e) {

                //下载异常进行相关提示操作
                mProgressBar.dismiss();
                Toast.makeText(PrintActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The installer needs read permission on the content Uri. setFlags replaces any
            // earlier flags, so this branch does not set NEW_TASK.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            // Older versions pass the plain file Uri straight to the installer.
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
