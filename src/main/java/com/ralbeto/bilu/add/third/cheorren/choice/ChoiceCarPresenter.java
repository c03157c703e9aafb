/*
 * Drives the car-list request. loadCarList shows a progress dialog, runs the model's request and
 * parses the JSON reply. When code is "1" it gives the view the mapped list and then the code and
 * message; otherwise it gives only the code and message. Transport and parse errors go to
 * HandelException. destroy cancels requests tagged with the constructor's context and nulls the
 * model.
 */
package com.ralbeto.bilu.add.third.cheorren.choice;

import android.content.Context;

import com.ralbeto.yc.entity.ChoiceCarEntity;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.LoadPD;
import com.ralbeto.yc.util.MLog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ChoiceCarPresenter implements ChoiceCarContract.Presenter {
    public ChoiceCarContract.View view;
    public ChoiceCarContract.Model model;
    private Context context;

    public ChoiceCarPresenter(ChoiceCarContract.View view, Context context) {
        this.view = view;
        this.context = context;
        model = new ChoiceCarModel();
    }

    @Override
    public void loadCarList(final Context context, Map<String, String> map) {
        LoadPD.show(context, "");
        model.loadCarList(context, map).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HandelException.exceptionMsg(context, e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                // The dialog is closed before parsing, so it is dismissed even when the reply is
                // not valid JSON.
                LoadPD.close();
                MLog.e("选择车辆结果===" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optString does not throw for a missing code, so such a reply reaches
                    // codeMessage rather than the catch.
                    String code = jsonObject.optString("code");
                    String msg = jsonObject.optString("msg");
                    if (code.equals("1")) {
                        // A missing data is an empty list, and ComData.jsonToList maps each element
                        // to a ChoiceCarEntity.
                        List<ChoiceCarEntity> choiceCarEntities = ComData.jsonToList(jsonObject.optJSONArray("data"), ChoiceCarEntity.class);
                        view.onChoiceCarSuccess(choiceCarEntities);
                        // On success codeMessage is also called, after the list has been
                        // delivered.
                        view.codeMessage(code, msg);
                    }else {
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
     * After this, model is null and loadCarList would fail, so destroy must be the last call on
     * the presenter.
     */
    public void destroy() {
        if (model != null) {
            model.cancleTasks(context);
            model = null;
        }
    }
}
