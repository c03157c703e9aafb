/*
 * Uploads a file through the model and hands the parsed result to the view. submitFile shows
 * loading and runs the request. On a "1" code it maps the data object to File2Entity with Gson,
 * calls successLoading and delivers the entity; any other code goes to codeMessage. Network errors
 * and unparsable replies are both reported through HandelException and close the loading dialog.
 * destroy drops the view and cancels requests tagged with the stored context.
 */
package com.ralbeto.wuzheng.photo;

import android.content.Context;

import com.google.gson.Gson;
import com.ralbeto.yc.entity.File2Entity;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.LoadPD;
import com.ralbeto.yc.util.MLog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AddPhotoPresenter implements AddPhotoContract.Presenter {
    public AddPhotoContract.View view;
    public AddPhotoContract.Model model;
    private Context context;

    public AddPhotoPresenter(AddPhotoContract.View photoView, Context context) {
        this.view = photoView;
        this.context = context;
        model = new AddPhotoModel();
    }


    @Override
    public void submitFile(Context context, String name, String fileName, File file, HashMap<String, String> params) {
        view.showsLoading();
        model.submitFile(context, name, fileName, file, params).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HandelException.exceptionMsg(context, e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                MLog.d("结果======" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String data_code = jsonObject.optString("code");
                    String msg = jsonObject.optString("msg");
                    if (data_code.equals("1")) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        File2Entity fileEntity = new Gson().fromJson(data.toString(), File2Entity.class);
                        // Unlike the list presenter, this success path calls successLoading before
                        // delivering the result.
                        view.successLoading();
                        view.onFileSuccess(fileEntity);
                    } else {
                        view.codeMessage(data_code, msg);
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON is handled like onError: reported through
                    // HandelException and the loading dialog closed.
                    e.printStackTrace();
                    HandelException.exceptionMsg(context, e);
                    LoadPD.close();
                }
            }
        });
    }


    /**
     * Call when the owning screen is torn down; afterwards view and model are null, so submitFile
     * must not be called again.
     */
    public void destroy() {
        view = null;
        if (model != null) {
            model.cancleTasks(context);
            model = null;
        }
    }
}
