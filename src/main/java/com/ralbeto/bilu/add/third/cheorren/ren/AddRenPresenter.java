/*
 * Runs the save-person request and turns the reply into view callbacks. getRen shows a loading
 * dialog and executes the model's request. On a reply it closes the dialog and reads the JSON
 * code: "1" calls onAddRenSuccess, and any other code goes with msg to codeMessage. destroy
 * cancels pending requests and drops the model, so getRen must not be called after it.
 */
package com.ralbeto.bilu.add.third.cheorren.ren;

import android.content.Context;

import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.LoadPD;
import com.ralbeto.yc.util.MLog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AddRenPresenter implements AddRenContract.Presenter {
    public AddRenContract.View view;
    public AddRenContract.Model model;
    private Context context;

    public AddRenPresenter(AddRenContract.View view, Context context) {
        this.view = view;
        this.context = context;
        model = new AddRenModel();
    }

    @Override
    public void getRen(final Context context, Map<String, String> map) {
        LoadPD.show(context, "");
        model.getRen(context, map).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HandelException.exceptionMsg(context, e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                MLog.e("保存人员信息" + response);
                LoadPD.close();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.optString("code");
                    String msg = jsonObject.optString("msg");
                    // optString returns an empty string when code is absent, so a reply without
                    // code goes to codeMessage instead of throwing.
                    if (code.equals("1")) {
                        view.onAddRenSuccess();
                    } else {
                        view.codeMessage(code, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    HandelException.exceptionMsg(context, e);
                }
            }
        });
    }

    public void destroy() {
        if (model != null) {
            model.cancleTasks(context);
            model = null;
        }
    }
}
