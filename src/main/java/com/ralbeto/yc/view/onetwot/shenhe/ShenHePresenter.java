/*
 * Runs the pass and send-back requests and turns each JSON reply into view callbacks. Each request
 * method shows the view's loading state, has the model build the call and executes it with a
 * StringCallback. Both callbacks follow the same parsing rule: code "1" calls onSuccess and then
 * codeMessage, and any other code calls only codeMessage. destroy clears the view, cancels
 * requests tagged with the constructor's context, then clears the model.
 */
package com.ralbeto.yc.view.onetwot.shenhe;

import android.content.Context;

import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.LoadPD;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ShenHePresenter implements ShenHeContract.Presenter {

    public ShenHeContract.Model model;
    public ShenHeContract.View view;
    private Context context;

    public ShenHePresenter(ShenHeContract.View view, Context context) {
        this.view = view;
        this.context = context;
        this.model = new ShenHeModel();
    }

    @Override
    public void shPass12313(Context context, Map<String, String> params) {
        view.showsLoading();
        model.shPass12313(context, params).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure is reported through HandelException and the LoadPD progress is
                // closed here, because neither view callback runs on this path.
                HandelException.exceptionMsg(context, e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                System.out.println("结果======" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optString returns an empty string for a missing key. A reply with no code,
                    // such as {"msg":"x"}, takes the else branch and reaches codeMessage with code
                    // "".
                    String code = jsonObject.optString("code");
                    String message = jsonObject.optString("msg");
                    if (code.equals("1")) {
                        view.onSuccess(message);
                        view.codeMessage(code, message);
                    } else {
                        view.codeMessage(code, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void shBack12313(Context context, Map<String, String> params){
        view.showsLoading();
        model.shBack12313(context, params).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HandelException.exceptionMsg(context, e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                System.out.println("结果======" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.optString("code");
                    String message = jsonObject.optString("msg");
                    if (code.equals("1")) {
                        view.onSuccess(message);
                        view.codeMessage(code, message);
                    } else {
                        view.codeMessage(code, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    public void destroy() {
        view = null;
        if (model != null) {
            model.cancleTasks(context);
            model = null;
        }
    }

}
