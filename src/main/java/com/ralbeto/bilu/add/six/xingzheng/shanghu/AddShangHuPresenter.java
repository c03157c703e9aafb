/*
 * Runs the save request. It shows a loading dialog, executes the model's POST and reads code and
 * msg from the JSON reply. Code "1" triggers the view's success callback, and any other code goes
 * to codeMessage. Network and parse failures go to HandelException. destroy cancels requests
 * tagged with the stored context and drops the model.
 */
package com.ralbeto.bilu.add.six.xingzheng.shanghu;

import android.content.Context;

import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.LoadPD;
import com.ralbeto.yc.util.MLog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AddShangHuPresenter implements AddShangHuContract.Presenter {
    private Context context;
    public AddShangHuContract.View view;
    public AddShangHuContract.Model model;

    public AddShangHuPresenter(AddShangHuContract.View view, Context context) {
        this.view = view;
        this.context = context;
        model = new AddShangHuModel();
    }


    @Override
    public void addShangHu(Context context, Map<String, String> map) {
        LoadPD.show(context, "");
        // The callback fires later, once the network reply arrives. The loading dialog is closed
        // in both the error path and the response path.
        model.addShangHu(context, map).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HandelException.exceptionMsg(context, e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                MLog.e("添加银行账号" + response);
                LoadPD.close();
                try {
                    JSONObject jsono = new JSONObject(response);
                    // optString yields an empty string for a missing key, so a reply without code
                    // falls to the else branch instead of throwing.
                    String code = jsono.optString("code");
                    String msg = jsono.optString("msg");
                    if (code.equals("1")) {
                        view.onAddShSuccess();
                    } else {
                        LoadPD.close();
                        view.codeMessage(code, msg);
                    }
                } catch (JSONException e) {
                    HandelException.exceptionMsg(context, e);
                    e.printStackTrace();
                }
            }
        });

    }

    public void destroy() {
        // The null check lets destroy run repeatedly; only the first run cancels requests.
        if (null != model) {
            model.cancleTasks(context);
            model = null;
        }
    }
}
