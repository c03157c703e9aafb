/*
 * Requests version information and hands the view a state number plus an UpdateEntity. updateApk
 * starts loading through view.showsLoading and executes the model's call; a failure goes to
 * HandelException and closes LoadPD. On code "1" the reply's data.state and data.version are read
 * and passed to onSuccess; any other code goes to codeMessage. destroy clears the view and cancels
 * pending calls.
 */
package com.ralbeto.yc.view.update;

import android.content.Context;

import com.google.gson.Gson;
import com.ralbeto.yc.entity.UpdateEntity;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.LoadPD;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePresenter implements UpdateContract.Presenter {
    public UpdateContract.Model model;
    public UpdateContract.View view;
    private Context context;

    public UpdatePresenter(UpdateContract.View view, Context activity) {
        this.view = view;
        this.context = activity;
        this.model = new UpdateModel();
    }

    @Override
    public void updateApk(final Context context,Map<String, String> params) {
        view.showsLoading();
        model.updateApk(context,params).execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                HandelException.exceptionMsg(context,e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                System.out.println("结果======"+response);
                try {
                    JSONObject object = new JSONObject(response);
                    String code = object.optString("code");
                    String msg = object.optString("msg");
                    // Unlike other codes, success calls onSuccess only and not codeMessage.
                    if (code.equals("1")) {
                        JSONObject dataObject=object.optJSONObject("data");
                        // optInt gives 0 when state is missing.
                        int state=dataObject.optInt("state");
                        // The version object is turned back into JSON text so Gson can map it onto
                        // UpdateEntity. For a reply
                        // {"code":"1","data":{"state":2,"version":{...}}}, the view gets
                        // onSuccess(2, entity).
                        String data=object.optJSONObject("data").optJSONObject("version").toString();
                        Gson gson=new Gson();
                        UpdateEntity updateEntity=gson.fromJson(data,UpdateEntity.class);
                        view.onSuccess(state,updateEntity);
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
