/*
 * Sends the add request through the model and turns the JSON reply into view callbacks: code "1"
 * goes to onXjAddSuccess, and any other code goes to codeMessage together with msg. A progress
 * dialog is shown before the call and closed on both the error path and the response path. destroy
 * drops the view and cancels requests tagged with the context given to the constructor.
 */
package com.ralbeto.wuzheng.xinxi;

import android.content.Context;

import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.LoadPD;
import com.ralbeto.yc.util.MLog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AddWzPresenter implements AddWzContract.Presenter {
    public AddWzContract.View view;
    public AddWzContract.Model model;
    private Context context;

    public AddWzPresenter(AddWzContract.View view, Context context) {
        this.view = view;
        this.context = context;
        model = new AddWzModel();
    }

    @Override
    public void addXj(final Context context, HashMap<String, String> map) {
        view.showsLoading();
        LoadPD.show(context, "加载中");
        model.addXj(context, map).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HandelException.exceptionMsg(context, e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                LoadPD.close();
                MLog.e("添加结果===" + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    // optString returns an empty string when a key is absent, so a reply without
                    // code goes to codeMessage instead of throwing.
                    String code = obj.optString("code");
                    String msg = obj.optString("msg");
                    if (code.equals("1")) {
                        view.onXjAddSuccess();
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
        // The null check lets destroy run twice without failing, because the first call clears
        // model.
        if (null != model) {
            model.cancleTasks(context);
            model = null;
        }
    }
}
