package com.ralbeto.yc.error;

import android.content.Context;
import android.text.TextUtils;

import com.ralbeto.yc.util.MLog;
import com.ralbeto.yc.util.T;

public class HandelException {

    // 网络请求失败
    public static void exceptionMsg(Context context, Exception e) {
        MLog.e("请求失败：" + e);
        if (context != null) {
            T.showShort(context, "网络连接失败，请检查网络！");
        }
    }

    // 服务端返回的提示，code 为 "1" 时也只是提示文字
    public static void exceptionCode(Context context, String code, String msg) {
        if (context != null && !TextUtils.isEmpty(msg)) {
            T.showShort(context, msg);
        }
    }
}
