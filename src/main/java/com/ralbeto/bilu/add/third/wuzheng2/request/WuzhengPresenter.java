/*
 * Runs the evidence lookup: it shows a loading dialog, executes the model's call and reads the
 * JSON reply's code, msg and data fields. Code 1 hands the parsed ShelvesUser, or null, to the
 * view. Other codes, network errors and bad JSON close the dialog and are reported through the
 * view or HandelException. destroy cancels calls tagged with the constructor's context.
 */
package com.ralbeto.bilu.add.third.wuzheng2.request;

import android.content.Context;
import android.text.TextUtils;

import com.ralbeto.bilu.add.third.wuzheng2.model.ShelvesUser;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.LoadPD;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class WuzhengPresenter implements WuzhengContract.Presenter {
    public WuzhengContract.View view;
    public WuzhengContract.Model model;
    private Context context;

    public WuzhengPresenter(WuzhengContract.View view, Context context) {
        this.view = view;
        this.context = context;
        this.model = new WuzhengModel();
    }

    @Override
    public void getWuzheng(Context context, Map<String, String> map) {
        LoadPD.show(context, "");
        model.getWuzheng(context, map).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                HandelException.exceptionMsg(context, e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int i) {
                try {
                    JSONObject object = new JSONObject(response);
                    String code = object.optString("code");
                    String msg = object.optString("msg");
                    // A missing code reads as an empty string and so takes the error branch.
                    if (code.equals("1")) {
                        //成功
                        ShelvesUser shelvesUser;
                        String data = object.optString("data");
                        // optString gives an empty string for a missing data key and the text null
                        // for a JSON null, so both cases end as a null ShelvesUser.
                        if (TextUtils.isEmpty(data) || "null".equals(data)) {
                            shelvesUser = null;
                        } else {
                            // getJSONObject throws JSONException when data is not an object, which
                            // the catch below handles.
                            shelvesUser = ComData.myGson.fromJson(object.getJSONObject("data").toString(), ShelvesUser.class);
                        }

                        view.onWuzhengSuccess(shelvesUser);

                    } else {
                        LoadPD.close();
                        view.codeMessage(code, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    LoadPD.close();
                    HandelException.exceptionMsg(context, e);

                }
            }
        });

    }


    /**
     * model is null afterwards, so getWuzheng must not run after this; a second destroy does
     * nothing.
     */
    public void destroy() {
        if (model != null) {
            model.cancleTasks(context);
            model = null;
        }
    }
}
