/* Stand-in for Kongzue DialogV3 (not served by any registry): only the members this app calls,
   on android.app.AlertDialog. */
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

/**
 * Title + message + OK (positive) and optional cancel (negative) button. A listener returning true
 * keeps the dialog open.
 */
public class MessageDialog extends BaseDialog {

    private final AppCompatActivity activity;
    private String title;
    private String message;
    private String okText = "确定";
    private String cancelText;
    private OnDialogButtonClickListener okListener;
    private OnDialogButtonClickListener cancelListener;

    private MessageDialog(AppCompatActivity activity) {
        this.activity = activity;
    }

    public static MessageDialog build(AppCompatActivity activity) {
        return new MessageDialog(activity);
    }

    public MessageDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public MessageDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public MessageDialog setOkButton(String text, OnDialogButtonClickListener listener) {
        this.okText = text;
        this.okListener = listener;
        return this;
    }

    public MessageDialog setCancelButton(String text, OnDialogButtonClickListener listener) {
        this.cancelText = text;
        this.cancelListener = listener;
        return this;
    }

    /**
     * Unlike the library, which draws its dialogs from its own styled layouts, this stub shows a
     * plain android.app.AlertDialog holding only the title, the message and the OK and cancel
     * buttons.
     */
    public MessageDialog show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okText, null);
        if (cancelText != null) {
            builder.setNegativeButton(cancelText, null);
        }
        final AlertDialog dialog = builder.create();
        dialog.show();
        bind(dialog, DialogInterface.BUTTON_POSITIVE, okListener);
        if (cancelText != null) {
            bind(dialog, DialogInterface.BUTTON_NEGATIVE, cancelListener);
        }
        return this;
    }

    private void bind(final AlertDialog dialog, int which, final OnDialogButtonClickListener listener) {
        View button = dialog.getButton(which);
        if (button == null) {
            return;
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean keepOpen = listener != null && listener.onClick(MessageDialog.this, v);
                if (!keepOpen) {
                    dialog.dismiss();
                }
            }
        });
    }
}
