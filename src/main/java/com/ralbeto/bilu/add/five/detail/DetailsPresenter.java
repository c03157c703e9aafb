/*
 * Loads one detail record and maps its data object onto a FiveDetailsEntity with Gson.
 * loadDetailFive shows a progress dialog, executes the model's request and closes the dialog in
 * each callback. destroy cancels requests tagged with the Context given at construction and nulls
 * the model, so no load may follow it.
 */
package com.ralbeto.bilu.add.five.detail;

import android.content.Context;

import com.google.gson.Gson;
import com.ralbeto.yc.entity.FiveDetailsEntity;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.LoadPD;
import com.ralbeto.yc.util.MLog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailsPresenter implements DetailsContract.Presenter {

    public DetailsContract.Model model;
    public DetailsContract.View view;
    private Context context;

    public DetailsPresenter(DetailsContract.View view, Context context) {
        this.view = view;
        this.context = context;
        model = new DetailsModel();
    }

    @Override
    public void loadDetailFive(final Context context, Map<String, String> params) {
        LoadPD.show(context, "");
        // The request is tagged with this method's Context, so destroy cancels it only when that
        // is the same Context the presenter was built with.
        model.loadDetailFive(context, params).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HandelException.exceptionMsg(context, e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                // The dialog is closed before parsing, so a malformed reply does not leave it
                // open.
                LoadPD.close();
                MLog.e("获取证据采集详情结果===" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.optString("code");
                    String msg = jsonObject.optString("msg");
                    // On code "1" the data field must be a JSON object. On success the view gets
                    // only onLoadDetailsSuccess and no codeMessage call.
                    if (code.equals("1")) {
                        JSONObject object = jsonObject.optJSONObject("data");
                        // The object is turned back into a string for Gson, which matches its JSON
                        // keys to FiveDetailsEntity fields by name.
                        FiveDetailsEntity entity = new Gson().fromJson(object.toString(), FiveDetailsEntity.class);
                        view.onLoadDetailsSuccess(entity);
                    } else {
                        LoadPD.close();
                        // For any code other than "1", the code and message are passed to the
                        // view.
                        view.codeMessage(code, msg);
                    }

                } catch (JSONException e) {
                    // A malformed reply is only printed to the log; the view receives neither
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
