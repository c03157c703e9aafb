package com.ralbeto.yc.fragment.my;

import android.content.Context;

import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.LoadPD;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgNumberPresenter implements MsgNumberContract.Presenter {
    public MsgNumberContract.Model model;
    public MsgNumberContract.View view;
    private Context context;

    public MsgNumberPresenter(MsgNumberContract.View view, Context context) {
        this.view = view;
        this.context = context;
        this.model = new MsgNumberModel();
    }

    @Override
    public void loadNumber(Context context, Map<String, String> postFormP) {
        this.view.showsLoading();
        this.model.loadNumber(context, postFormP).execute(new StringCallback() {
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
                    String msg = jsonObject.optString("msg");
                    if (code.equals("1")) {
                        String data = jsonObject.optString("data");
                        view.successLoading();
                        view.onSuccess(data);
                    } else {
                        view.codeMessage(code, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    HandelException.exceptionMsg(context, e);
                    LoadPD.close();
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
