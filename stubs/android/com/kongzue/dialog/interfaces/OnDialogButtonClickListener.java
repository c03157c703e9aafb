/* Stand-in for Kongzue DialogV3 (not served by any registry): only the members this app calls,
   on android.app.AlertDialog. */
package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

public interface OnDialogButtonClickListener {

    /** Return true to keep the dialog open, false to close it. */
    boolean onClick(BaseDialog baseDialog, View v);
}
