/*
 * Sends the add request for a View: a loading dialog is shown, the model's request runs, and the
 * dialog closes on both the error and the response path. A response code of "1" calls
 * onAddJuanYanSuccess with no data read; any other code goes to codeMessage with the server's
 * message. destroy cancels requests tagged with the constructor's context and drops the model, so
 * add may only be called before destroy.
 */
package com.ralbeto.bilu.add.four.juanyan.request.add;

import android.content.Context;

import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.LoadPD;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class JuanYanPresenter implements JuanYanAddContract.Presenter {

    public JuanYanAddContract.View view;
    public JuanYanAddContract.Model model;
    private Context context;

    public JuanYanPresenter(JuanYanAddContract.View view, Context context) {
        this.view = view;
        this.context = context;
        model = new JuanYanAddModel();
    }

    /**
     * 添加现场勘验
     */
    @Override
    public void add(Context context, Map<String, String> map) {
        LoadPD.show(context, "");
        model.add(context, map).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HandelException.exceptionMsg(context, e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                LoadPD.close();
                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String code = object.optString("code");
                    String msg = object.optString("msg");
                    // Success depends only on the exact code "1"; a missing code reads as "" and
                    // takes the codeMessage branch.
                    if (code.equals("1")) {
                        view.onAddJuanYanSuccess();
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
        if (model != null) {
            model.cancleTasks(context);
            model = null;
        }
    }
}
