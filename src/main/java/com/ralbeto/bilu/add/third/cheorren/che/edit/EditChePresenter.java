/*
 * Drives the car-detail request. getEditChe shows a progress dialog, runs the model's request, and
 * parses the JSON envelope of the reply. When code is "1" it passes the data object to the view;
 * otherwise it passes the code and message. Transport and parse errors go to HandelException
 * instead of the view. destroy nulls the model, so getEditChe must not be called after it.
 */
package com.ralbeto.bilu.add.third.cheorren.che.edit;

import android.content.Context;

import com.google.gson.Gson;
import com.ralbeto.yc.entity.EditCheEntity;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.LoadPD;
import com.ralbeto.yc.util.MLog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class EditChePresenter implements EditCheContract.Presenter {
    public EditCheContract.View view;
    public EditCheContract.Model model;
    private Context context;


    public EditChePresenter(EditCheContract.View view, Context context) {
        this.view = view;
        this.context = context;
        model = new EditCheModel();
    }

    @Override
    public void getEditChe(final Context context, Map<String, String> map) {
        LoadPD.show(context, "");
        // The callback uses the context parameter, not the stored field, so the dialog and the
        // error messages go to whichever context the caller passed.
        model.getEditChe(context, map).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HandelException.exceptionMsg(context, e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                MLog.e("获取车辆详情" + response);
                LoadPD.close();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.optString("code");
                    String msg = jsonObject.optString("msg");
                    if (code.equals("1")) {
                        // getJSONObject throws JSONException when data is absent or is not an
                        // object, so that reply lands in the catch below rather than in the view.
                        EditCheEntity entity = new Gson().fromJson(jsonObject.getJSONObject("data").toString(), EditCheEntity.class);
                        view.onEditCheSuccess(entity);
                    } else {
                        LoadPD.close();
                        view.codeMessage(code, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    HandelException.exceptionMsg(context, e);
                }

            }
        });
    }

    /**
     * Cancels with the constructor's context, so it stops only requests that getEditChe tagged
     * with that same context.
     */
    public void destroy() {
        if (model != null) {
            model.cancleTasks(context);
            model = null;
        }
    }
}
