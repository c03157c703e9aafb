package com.ralbeto.yc.fragment;

import android.content.Context;

import com.google.gson.Gson;
import com.ralbeto.yc.entity.FormEntity;
import com.ralbeto.yc.entity.MainNumberEntity;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.LoadPD;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class Number3Presenter implements Number3Contract.Presenter {
    public Number3Contract.Model model;
    public Number3Contract.View view;
    private Context context;

    public Number3Presenter(Number3Contract.View view, Context context) {
        this.view = view;
        this.context = context;
        this.model = new Number3Model();
    }

    @Override
    public void getNumber(Context context, Map<String, String> postFormP) {
        this.view.showsLoading();
        this.model.getNumber(context, postFormP).execute(new StringCallback() {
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
                        MainNumberEntity numberEntity = new Gson().fromJson(jsonObject.optJSONObject("data").toString(), MainNumberEntity.class);
                        List<FormEntity> mlist = ComData.stringToList(jsonObject.optJSONObject("data").optJSONArray("form"), FormEntity.class);
                        view.successLoading();
                        view.onSuccess(numberEntity, mlist);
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
