package com.ralbeto.yc.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

public class LoadPD {

    private static ProgressDialog dialog;

    public static void show(Context context, String msg) {
        close();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        try {
            dialog = new ProgressDialog(context);
            dialog.setMessage(msg);
            dialog.setCancelable(false);
            dialog.show();
        } catch (RuntimeException e) {
            dialog = null;
        }
    }

    public static void close() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (RuntimeException ignored) {
            }
            dialog = null;
        }
    }
}
