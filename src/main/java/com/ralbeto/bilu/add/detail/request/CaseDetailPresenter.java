/*
 * Runs the case-detail request and turns the JSON reply into a View callback. A progress dialog
 * opens before the call and closes on either outcome. Code "1" yields an ExamineCase parsed from
 * data.eCase, and any other code goes to view.codeMessage. destroy cancels requests tagged with
 * the constructor's Context and drops the model, so getDetail must not run after it.
 */
package com.ralbeto.bilu.add.detail.request;

import android.content.Context;

import com.ralbeto.bilu.list.model.ExamineCase;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.LoadPD;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CaseDetailPresenter implements CaseDetailContract.Presenter {

    public CaseDetailContract.Model model;
    public CaseDetailContract.View view;
    private Context context;

    public CaseDetailPresenter(CaseDetailContract.View view, Context context) {
        this.view = view;
        this.context = context;
        model = new CaseDetailModel();
    }

    @Override
    public void getDetail(Context context, Map<String, String> params) {
        LoadPD.show(context, "");
        model.getDetail(context, params).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HandelException.exceptionMsg(context, e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                // The dialog is closed before parsing, so it goes away even if parsing then
                // throws.
                LoadPD.close();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optString returns an empty string for a missing key, so a reply without code
                    // takes the else branch with an empty code.
                    String code = jsonObject.optString("code");
                    String msg = jsonObject.optString("msg");
                    if (code.equals("1")) {
                        // getJSONObject throws if data or eCase is absent; the catch then reports
                        // the error and the View gets no success callback.
                        ExamineCase eCase = ComData.myGson.fromJson(jsonObject.getJSONObject("data").getJSONObject("eCase")
                                .toString(), ExamineCase.class);
                        view.onDetailSuccess(eCase);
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
        // The null check lets destroy be called more than once without failing.
        if (model != null) {
            model.cancleTasks(context);
            model = null;
        }
    }
}
