/*
 * Fetches the reason list for the view. getYuanYin shows loading and executes the model's request.
 * When the reply's code is "1", it passes the data field to the view as a single string, without
 * splitting it into a list. destroy clears the view and cancels the requests tagged with the
 * constructor's context.
 */
package com.ralbeto.wuzheng.choice.yuanyin;

import android.content.Context;

import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.LoadPD;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class YuanYinPresenter implements YuanYinContract.Presenter {
    public YuanYinContract.View view;
    public YuanYinContract.Model model;
    private Context context;

    public YuanYinPresenter(YuanYinContract.View view, Context context) {
        this.view = view;
        this.context = context;
        model = new YuanYinModel();
    }

    @Override
    public void getYuanYin(final Context context, Map<String, String> params) {
        view.showsLoading();
        // The dialog is closed in both callbacks, so it does not stay open after an error or an
        // unparsable reply.
        LoadPD.show(context, "加载中");
        model.getYuanYin(context, params).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HandelException.exceptionMsg(context, e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                LoadPD.close();
                try {
                    JSONObject obj = new JSONObject(response);
                    String code = obj.optString("code");
                    String msg = obj.optString("msg");
                    if (code.equals("1")) {
                        // optString hands over the data value as text whatever its JSON type, so
                        // the view receives one string to split for itself.
                        view.onYuanYinSuccess(obj.optString("data"));
                    } else {
                        // Any code other than "1", a missing one included, is reported through
                        // codeMessage with the reply's msg.
                        view.codeMessage(code, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Must be the last call, because getYuanYin uses both view and model.
     */
    public void destroy() {
        view = null;
        if (model != null) {
            model.cancleTasks(context);
            model = null;
        }
    }
}
