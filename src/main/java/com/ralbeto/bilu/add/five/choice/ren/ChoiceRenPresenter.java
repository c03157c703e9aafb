/*
 * Loads the people list for a case and turns the JSON reply into ChoiceRenEntity objects for the
 * view. loadRenList shows a progress dialog, executes the model's request and closes the dialog in
 * both callbacks. destroy cancels pending requests and drops the model, so loadRenList must not be
 * called after it.
 */
package com.ralbeto.bilu.add.five.choice.ren;

import android.content.Context;

import com.ralbeto.yc.entity.ChoiceRenEntity;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.LoadPD;
import com.ralbeto.yc.util.MLog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChoiceRenPresenter implements ChoiceRenContract.Presenter {

    public ChoiceRenContract.Model model;
    public ChoiceRenContract.View view;
    /**
     * This Context is used only to cancel requests in destroy; the callbacks use the Context
     * passed to loadRenList.
     */
    private Context context;

    public ChoiceRenPresenter(ChoiceRenContract.View view, Context context) {
        this.view = view;
        this.context = context;
        model = new ChoiceRenModel();
    }

    @Override
    public void loadRenList(final Context context, Map<String, String> params) {
        LoadPD.show(context, "");
        // The request is tagged with the Context given here, so destroy cancels it only when that
        // is the same Context the presenter was built with.
        model.loadRenList(context, params).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HandelException.exceptionMsg(context, e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                // The dialog is closed before parsing, so it is closed even when the reply turns
                // out to be malformed.
                LoadPD.close();
                MLog.e("选择人员信息===" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.optString("code");
                    String msg = jsonObject.optString("msg");
                    // Only code "1" counts as success, and then data must be a JSON array. In that
                    // case the view gets the list first and then the code and message. Any other
                    // code only passes the code and message on.
                    if (code.equals("1")) {
                        JSONArray array = jsonObject.optJSONArray("data");
                        // The array is turned back into a string so that ComData.jsonToList can
                        // map each element to a ChoiceRenEntity.
                        List<ChoiceRenEntity> list = ComData.jsonToList(array.toString(), ChoiceRenEntity.class);
                        view.onChoiceRenSuccess(list);
                        view.codeMessage(code, msg);
                    } else {
                        view.codeMessage(code, msg);
                    }

                } catch (JSONException e) {
                    // A malformed reply is reported through HandelException, and the view gets
                    // neither callback.
                    HandelException.exceptionMsg(context, e);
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
