/*
 * Saves an evidence-collection record through AddFiveModel and relays the server's answer to the
 * view. LoadPD.show runs first, and both callbacks call LoadPD.close. A server code of "1"
 * triggers onAddFiveSuccess, and any other code goes to codeMessage with the server's msg.
 */
package com.ralbeto.bilu.add.five.add;

import android.content.Context;

import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.LoadPD;
import com.ralbeto.yc.util.MLog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AddFivePresenter implements AddFiveContract.Presenter {

    public AddFiveContract.Model model;
    public AddFiveContract.View view;
    private Context context;

    public AddFivePresenter(AddFiveContract.View view, Context context) {
        this.view = view;
        this.context = context;
        model = new AddFiveModel();
    }

    @Override
    public void loadAddFive(final Context context, Map<String, String> params) {
        // Shown before the request, so it must be closed on both the error and the response path.
        LoadPD.show(context, "");
        model.loadAddFive(context, params).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HandelException.exceptionMsg(context, e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                // Closed before parsing, so the indicator is dismissed even when the body turns
                // out not to be JSON.
                LoadPD.close();
                MLog.e("保存证据采集结果===" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.optString("code");
                    String msg = jsonObject.optString("msg");
                    // optString yields "" for a missing code, which takes the codeMessage branch.
                    if (code.equals("1")) {
                        view.onAddFiveSuccess();
                    } else {
                        view.codeMessage(code, msg);
                    }

                } catch (JSONException e) {
                    // A parse failure here is only printed, so the view gets neither callback.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Cancels with the constructor's context and drops the model. loadAddFive must not be called
     * after this.
     */
    public void destroy() {
        if (model != null) {
            model.cancleTasks(context);
            model = null;
        }
    }
}
