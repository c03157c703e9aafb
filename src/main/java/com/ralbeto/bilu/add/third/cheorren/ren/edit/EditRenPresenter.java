/*
 * Fetches one person's details and hands them to the view. getEditRen shows a loading dialog and
 * runs the model's request. On a reply it closes the dialog and checks the JSON code: on "1" it
 * maps the data object to EditRenEntity with Gson and calls onEditRenSuccess, and otherwise it
 * passes code and msg to codeMessage. destroy cancels pending requests and nulls the model, so no
 * fetch may follow it.
 */
package com.ralbeto.bilu.add.third.cheorren.ren.edit;

import android.content.Context;

import com.google.gson.Gson;
import com.ralbeto.yc.entity.EditRenEntity;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.LoadPD;
import com.ralbeto.yc.util.MLog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class EditRenPresenter implements EditRenContract.Presenter {
    public EditRenContract.View view;
    public EditRenContract.Model model;
    private Context context;

    public EditRenPresenter(EditRenContract.View view, Context context) {
        this.view = view;
        this.context = context;
        model = new EditRenModel();
    }

    @Override
    public void getEditRen(final Context context, Map<String, String> map) {
        LoadPD.show(context, "");
        model.getEditRen(context, map).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HandelException.exceptionMsg(context, e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                MLog.e("获取人员详情" + response);
                LoadPD.close();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.optString("code");
                    String msg = jsonObject.optString("msg");
                    if (code.equals("1")) {
                        // getJSONObject throws JSONException when data is missing or is not an
                        // object, and the catch below handles that. Gson skips JSON fields that
                        // EditRenEntity does not declare and leaves absent ones at their defaults.
                        EditRenEntity entity = new Gson().fromJson(jsonObject.getJSONObject("data").toString(), EditRenEntity.class);
                        view.onEditRenSuccess(entity);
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
