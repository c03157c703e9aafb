package com.ralbeto.yc.util;

import android.util.Log;

public class MLog {

    private static final String TAG = "yc";

    public static void e(String msg) {
        Log.e(TAG, msg + "");
    }

    public static void d(String msg) {
        Log.d(TAG, msg + "");
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg + "");
    }
}
