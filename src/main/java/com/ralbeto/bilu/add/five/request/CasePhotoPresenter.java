/*
 * Runs the case photo query for a View: it shows a loading dialog, executes the model's request
 * and closes the dialog on either the error or the response path. A response code of "1" turns the
 * data array into CasePhoto objects for onPhotoSuccess, while any other code goes to codeMessage
 * with the server's message. destroy cancels requests tagged with the constructor's context and
 * drops the model, so getCasePhotos may only be called before destroy.
 */
package com.ralbeto.bilu.add.five.request;

import android.content.Context;

import com.ralbeto.bilu.add.five.model.CasePhoto;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.LoadPD;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CasePhotoPresenter implements CasePhotoContract.Presenter {

    public CasePhotoContract.View view;
    public CasePhotoContract.Model model;
    private Context context;

    public CasePhotoPresenter(CasePhotoContract.View view, Context context) {
        this.view = view;
        this.context = context;
        model = new CasePhotoModel();
    }

    @Override
    public void getCasePhotos(final Context context, Map<String, String> params) {
        LoadPD.show(context, "");
        model.getCasePhotos(context, params).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HandelException.exceptionMsg(context, e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                LoadPD.close();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.optString("code");
                    String msg = jsonObject.optString("msg");
                    // Only the exact string "1" counts as success; optString gives "" for a
                    // missing code, which takes the codeMessage branch.
                    if (code.equals("1")) {
                        JSONArray data = jsonObject.optJSONArray("data");
                        List<CasePhoto> photos = ComData.jsonToList(data.toString(), CasePhoto.class);
                        view.onPhotoSuccess(photos);
                    } else {
                        view.codeMessage(code, msg);
                    }
                } catch (JSONException e) {
                    // The dialog is already closed at this point, so a parse failure ends with no
                    // view callback.
                    e.printStackTrace();
                }
            }
        });
    }

    public void destroy() {
        if (model != null) {
            model.cancleTasks(context);
            model = null;
        }
    }
}
