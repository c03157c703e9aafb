/*
 * Runs the add-codes request. It shows a loading dialog, executes the model's request and parses
 * the JSON response: code "1" calls onAddSuccess, and any other code calls codeMessage with the
 * code and message. Network errors go to HandelException. destroy drops the view and cancels
 * pending requests tagged with the context, so it belongs in the activity's onDestroy.
 */
package com.ralbeto.wuzheng.xiajia;

import android.content.Context;

import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.LoadPD;
import com.ralbeto.yc.util.MLog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class XiaJiaPresenter implements XiaJiaContract.Presenter {
    public XiaJiaContract.View view;
    public XiaJiaContract.Model model;
    private Context context;

    public XiaJiaPresenter(XiaJiaContract.View view, Context context) {
        this.view = view;
        this.context = context;
        model = new XiaJiaModel();
    }

    @Override
    public void add(final Context context, Map<String, String> map) {
        view.showsLoading();
        LoadPD.show(context, "提交中");
        model.add(context, map).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HandelException.exceptionMsg(context, e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                // Closed before parsing, so the dialog also goes away when the body is not valid
                // JSON.
                LoadPD.close();
                MLog.d("结果======" + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    // optString gives an empty string for a missing key, so a body without a code
                    // takes the codeMessage branch instead of throwing.
                    String code = obj.optString("code");
                    String msg = obj.optString("msg");
                    if (code.equals("1")) {
                        view.onAddSuccess();
                    } else {
                        view.codeMessage(code, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void destroy() {
        view = null;
        if (model != null) {
            // Cancels requests tagged with the context passed at construction, which is the
            // activity in XiaJiaActivity.
            model.cancleTasks(context);
            model = null;
        }
    }
}
