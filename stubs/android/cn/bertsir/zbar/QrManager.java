/* Stand-in for cn.bertsir.zbar (not served by any registry; a camera-scanner stand-in): only the members this app
   calls. Instead of a camera, an AlertDialog with an EditText takes the code typed by hand; OK hands the text to the
   callback. */
package cn.bertsir.zbar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;

public class QrManager {

    public interface OnScanResultCallback {
        void onScanSuccess(String result);
    }

    private static final QrManager INSTANCE = new QrManager();

    private QrManager() {
    }

    public static QrManager getInstance() {
        return INSTANCE;
    }

    /** Hand entry has no scanner settings to apply; returns this for chaining. */
    public QrManager init(QrConfig config) {
        return this;
    }

    /** Shows the entry dialog: its view is the EditText; the positive button delivers the trimmed text. */
    public void startScan(Activity activity, final OnScanResultCallback callback) {
        final EditText input = new EditText(activity);
        input.setSingleLine();
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setHint("请输入条码");
        new AlertDialog.Builder(activity)
                .setTitle("输入条码")
                .setView(input)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onScanSuccess(input.getText().toString().trim());
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
