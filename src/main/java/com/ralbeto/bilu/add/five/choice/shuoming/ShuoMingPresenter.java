/*
 * Fetches a description string and hands it to the view. loadSmList shows a progress dialog,
 * executes the model's request, closes the dialog on an error or a response, and reads the data
 * field as text when the code is "1". destroy cancels requests tagged with the Context given at
 * construction and clears the model, so loadSmList must not be called after it.
 */
package com.ralbeto.bilu.add.five.choice.shuoming;

import android.content.Context;

import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.LoadPD;
import com.ralbeto.yc.util.MLog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ShuoMingPresenter implements ShuoMingContract.Presenter {

    public ShuoMingContract.Model model;
    public ShuoMingContract.View view;
    private Context context;

    public ShuoMingPresenter(ShuoMingContract.View view, Context context) {
        this.view = view;
        this.context = context;
        model = new ShuoMingModel();
    }

    @Override
    public void loadSmList(final Context context, Map<String, String> params) {
        LoadPD.show(context, "");
        // The request is tagged with this method's Context, so destroy reaches it only when that
        // Context matches the one given to the constructor.
        model.loadSmList(context, params).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HandelException.exceptionMsg(context, e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                // The dialog is closed before parsing begins, so a parse failure still leaves it
                // closed.
                LoadPD.close();
                MLog.e("获取选择标题===" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.optString("code");
                    String msg = jsonObject.optString("msg");
                    if (code.equals("1")) {
                       // data is passed on as raw text through optString, even if the server sent
                       // an object or an array there.
                       String data=jsonObject.optString("data");
                        view.onChoiceSmSuccess(data);
                        // On success the view receives the text first and then the code and
                        // message.
                        view.codeMessage(code, msg);
                    } else {
                        view.codeMessage(code, msg);
                    }

                } catch (JSONException e) {
                    // An unparseable reply is only printed to the log; the view receives no
                    // callback.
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
