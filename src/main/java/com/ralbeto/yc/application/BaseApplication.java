/*
 * Sets up process-wide state at startup: a static handle to the application, the download
 * directory in Comm.filePath, the HTTP client that OkHttpUtils requests use (15-second connect and
 * 30-second read timeouts), and the push service.
 */
package com.ralbeto.yc.application;

import android.app.Application;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.ralbeto.yc.util.Comm;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Ends with a separator, so callers can append a file name directly.
        Comm.filePath = getExternalFilesDir(null).getAbsolutePath() + File.separator;
        OkHttpUtils.initClient(new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build());
        PushServiceFactory.init(this);
    }
}
