/*
 * Uploads a file. submitFile shows loading, runs the model's request and parses the JSON reply.
 * When code is "1", the data object goes to the view as a File2Entity; any other code goes to the
 * view with its message. destroy drops the view and cancels requests tagged with the constructor's
 * context.
 */
package com.ralbeto.yc.view.yichang.chuli;

import android.content.Context;

import com.google.gson.Gson;
import com.ralbeto.yc.entity.File2Entity;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.LoadPD;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class File2Presenter implements File2Contract.Presenter {
    public File2Contract.View view;
    public File2Contract.Model model;
    private Context context;

    public File2Presenter(File2Contract.View view, Context context) {
        this.view = view;
        this.context = context;
        model = new File2Model();
    }

    @Override
    public void submitFile(Context context, String name, String fileName, File file, String paramKey, String paramValue) {
        Map<String, String> params = new HashMap<>();
        params.put(paramKey, paramValue);
        view.showsLoading();
        // The request is tagged with this method's context, while destroy cancels by the
        // constructor's context. Callers pass the same context so that destroy can stop the
        // upload.
        model.submitFile(context, name, fileName, file, params).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure closes the dialog directly rather than through the view.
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
                        // successLoading runs before onFileSuccess, so the view's loading state
                        // has ended by the time it receives the entity.
                        File2Entity entity = new Gson().fromJson(jsonObject.optJSONObject("data").toString(), File2Entity.class);
                        view.successLoading();
                        view.onFileSuccess(entity);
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
        view = null;
        if (model != null) {
            model.cancleTasks(context);
            model = null;
        }
    }
}
