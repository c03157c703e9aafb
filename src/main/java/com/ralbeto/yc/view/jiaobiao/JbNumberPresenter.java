package com.ralbeto.yc.view.jiaobiao;

import android.content.Context;

import com.ralbeto.yc.error.HandelException;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 角标数字：登录后在后台取待办数，不显示加载框（登录页随即关闭）。
 */
public class JbNumberPresenter implements JbNumberContract.Presenter {
    public JbNumberContract.Model model;
    public JbNumberContract.View view;
    private Context context;

    public JbNumberPresenter(JbNumberContract.View view, Context context) {
        this.view = view;
        this.context = context;
        this.model = new JbNumberModel();
    }

    @Override
    public void loadNumber(final Context context, Map<String, String> postFormP) {
        this.model.loadNumber(context, postFormP).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HandelException.exceptionMsg(context, e);
            }

            @Override
            public void onResponse(String response, int id) {
                System.out.println("结果======" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.optString("code");
                    String msg = jsonObject.optString("msg");
                    if (code.equals("1")) {
                        view.onSuccess(jsonObject.optString("data"));
                    } else {
                        view.codeMessage(code, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void destroy() {
        this.view = null;
        if (this.model != null) {
            this.model.cancleTasks(this.context);
            this.model = null;
        }
    }
}
