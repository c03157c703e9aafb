package com.ralbeto.yc.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class Utils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static String getVersionNo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static void runOnUiThread(Runnable runnable) {
        HANDLER.post(runnable);
    }
}
