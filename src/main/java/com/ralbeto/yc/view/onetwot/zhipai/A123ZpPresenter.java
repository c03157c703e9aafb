/*
 * Executes the a123Zp request built by the model and maps its JSON reply to view callbacks, using
 * the same rules as the pass and send-back presenter. Code "1" calls onSuccess with the msg text
 * and then codeMessage; any other code calls only codeMessage. destroy clears the view, cancels
 * requests tagged with the constructor's context, then clears the model.
 */
package com.ralbeto.yc.view.onetwot.zhipai;

import android.content.Context;

import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.LoadPD;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class A123ZpPresenter implements A123ZPContract.Presenter {

    public A123ZPContract.Model model;
    public A123ZPContract.View view;
    private Context context;

    public A123ZpPresenter(A123ZPContract.View view, Context context) {
        this.view = view;
        this.context = context;
        this.model = new A123ZpModel();
    }

    @Override
    public void a123Zp(Context context, Map<String, String> params) {
        view.showsLoading();
        model.a123Zp(context, params).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the error goes to HandelException and LoadPD is closed here, because
                // neither view callback runs on this path.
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
