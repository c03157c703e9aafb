/*
 * Downloads a server-generated PDF and hands it to the app with package epson.print for printing.
 * If that app is missing, it offers to download and install it. dayin() is the entry point: with
 * the app installed it sends printMap through printPresenter, and onPrintSuccess then saves the
 * returned file into Comm.filePath as xianxingName plus ".pdf" before EpsonIp() opens it. Without
 * the app, a dialog leads to downLoadApk(), which shows download progress and passes the saved APK
 * to installApk(). dayin() needs printPresenter assigned and printMap filled beforehand.
 */
package com.ralbeto.bilu.add.six;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.ralbeto.bilu.add.six.request.print.PrintContract;
import com.ralbeto.bilu.add.six.request.print.PrintPresenter;
import com.ralbeto.bilu.util.ComFun;
import com.ralbeto.yc.encry.CRC32Util;
import com.ralbeto.yc.encry.DateUtils;
import com.ralbeto.yc.util.BaseFragment;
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

public class PrintFragment extends BaseFragment implements PrintContract.View {
    public String caseId;
    /**
     * Name under which downLoadApk() saves the printer-app APK inside Comm.filePath.
     */
    public String fileName = "NanyangSM.apk";
    public String id;
    public ProgressDialog mProgressBar;
    public PrintPresenter printPresenter;
    public HashMap<String, String> printMap = new HashMap<>();
    /**
     * Built once per instance from DateUtils.month(), an underscore and a CRC32 of a random UUID,
     * so every print from the same instance reuses one PDF name.
     */
    public String xianxingName = DateUtils.month() + "_" + CRC32Util.mkCrc(UUID.randomUUID().toString());

    @Override
    public void onPrintSuccess(String url) {
        // The loading indicator stays up until the download ends, and both callbacks close it. url
        // is appended to the fixed base address, so it must be a server-relative path.
        LoadPD.show(getActivity(), "");
        OkHttpUtils.get().url("http://203.0.113.10:8088/" + url).build().execute(new FileCallBack(Comm.filePath, this.xianxingName + ".pdf") {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadPD.close();
            }

            @Override
            public void onResponse(File response, int id) {
                // Only a successful download reaches EpsonIp(); on error the indicator closes and
                // nothing else happens.
                LoadPD.close();
                System.out.println("====" + response.getAbsolutePath());
                PrintFragment.this.EpsonIp();
            }
        });
    }

    // Hands the downloaded PDF to the Epson print app's preview screen
    public void EpsonIp() {
        Uri uri;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setPackage("epson.print");
        // setClassName pins the exact preview activity, so startActivity throws
        // ActivityNotFoundException if the installed package has no such class.
        intent.setClassName("epson.print", "epson.print.ActivityDocsPrintPreview");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(getActivity(), getActivity().getApplicationContext().getPackageName() + ".provider", new File(Comm.filePath + this.xianxingName + ".pdf"));
        } else {
            uri = Uri.fromFile(new File(Comm.filePath + this.xianxingName + ".pdf"));
        }
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("application/pdf");
        // NEW_TASK is needed because the intent is started from the base context rather than from
        // an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory("android.intent.category.DEFAULT");
        getActivity().getBaseContext().startActivity(intent);
        // EventModel 1 is posted on the default EventBus right after launching, without waiting
        // for any print result.
        EventBus.getDefault().post(new EventModel(1));
    }

    public void dayin() {
        // Whether the epson.print package is installed decides between printing now and offering
        // the APK download.
        if (ComFun.isAppInstalled(getActivity(), "epson.print")) {
            this.printPresenter.print(getActivity(), this.printMap);
            return;
        }
        MessageDialog.build((AppCompatActivity) getActivity()).setTitle("友情提示").setMessage("打印程序不存在,是否下载？").setOkButton("确定", new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                // Confirming starts the APK download, while the cancel button does nothing
                // further.
                PrintFragment.this.downLoadApk("http://downloads.example/upload/APK/aps.apk");
                return false;
            }
        }).setCancelButton("取消", new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                return false;
            }
        }).show();
    }

    public void downLoadApk(String downloadUrl) {
        // A new dialog is created on each call, so mProgressBar always refers to the latest
        // download. onDownloading passes its value straight in, so the bar fills exactly only when
        // that value is a percentage within the 0 to 100 range set here.
        this.mProgressBar = new ProgressDialog(getActivity());
        this.mProgressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        this.mProgressBar.setTitle("正在下载");
        this.mProgressBar.setMessage("请稍后...");
        this.mProgressBar.setProgress(0);
        this.mProgressBar.setMax(100);
        this.mProgressBar.show();
        // Because the dialog is not cancelable, it closes only when the download succeeds or
        // fails.
        this.mProgressBar.setCancelable(false);
        DownloadUtil.get().download(downloadUrl, Comm.filePath, this.fileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                // The guard skips a dialog that is already gone; the saved file then goes to
                // installApk().
                if (PrintFragment.this.mProgressBar != null && PrintFragment.this.mProgressBar.isShowing()) {
                    PrintFragment.this.mProgressBar.dismiss();
                }
                PrintFragment.this.installApk(file);
            }

            @Override
            public void onDownloading(int progress) {
                PrintFragment.this.mProgressBar.setProgress(progress);
            }

            @Override
            public void onDownloadFailed(Exception e) {
                if (PrintFragment.this.mProgressBar != null && PrintFragment.this.mProgressBar.isShowing()) {
                    PrintFragment.this.mProgressBar.dismiss();
                }
                // A failure only closes the dialog and shows a short toast; there is no retry.
                Toast.makeText(PrintFragment.this.getActivity(), "下载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // On N and later the installer receives a content URI plus FLAG_GRANT_READ_URI_PERMISSION
        // so it can read this app's file. setFlags replaces any earlier flags, so each branch
        // carries only its own one flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(getActivity(), getActivity().getApplicationContext().getPackageName() + ".provider", file);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Uses the fragment's startActivity, so the fragment must be attached to an activity when
        // the download finishes.
        startActivity(intent);
    }

    @Override
    public void codeMessage(String tag, String msg) {
    }

    @Override
    protected int setLayoutContent() {
        return 0;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void showsLoading() {
    }

    @Override
    public void successLoading() {
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
