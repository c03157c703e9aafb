/*
 * Runs the case-setting list request and turns its JSON reply into calls on the view. getList
 * shows a loading indicator and executes the Model's call. When the reply arrives it closes the
 * indicator, then sends either the parsed list to onListSuccess or the code and message to
 * codeMessage. destroy cancels the context's pending requests and drops the Model.
 */
package com.ralbeto.bilu.add.first.anyou.request;

import android.content.Context;

import com.ralbeto.bilu.add.first.anyou.model.ExamineSetting;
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

public class CaseSettingPresenter implements CaseSettingContract.Presenter {

    public CaseSettingContract.View view;
    public CaseSettingContract.Model model;
    private Context context;

    public CaseSettingPresenter(CaseSettingContract.View baseView, Context context) {
        this.view = baseView;
        this.context = context;
        this.model = new CaseSettingModel();
    }

    @Override
    public void getList(final Context context, Map<String, String> map) {
        LoadPD.show(context,"");
        model.getList(context,map).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HandelException.exceptionMsg(context,e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                LoadPD.close();
                System.out.println("结果======" + response);

                try {
                    JSONObject object = new JSONObject(response);
                    // optString gives an empty string for a missing code, which then goes to
                    // codeMessage as a failure.
                    String status = object.optString("code");
                    String msg = object.optString("msg");

                    if (status.equals("1")) {

                        // On success, data is a JSON array of settings; a missing one is an empty list.
                        JSONArray array = object.optJSONArray("data");

                        List<ExamineSetting> list = ComData.jsonToList(array,ExamineSetting.class);

                        view.onListSuccess(list);
                    } else {
                        view.codeMessage(status, msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    HandelException.exceptionMsg(context,e);
                }
            }
        });

    }



    /**
     * 做一些销毁的操作
     */
    public void destroy() {
        // The null check makes a repeated destroy do nothing. Cancelling uses the field context,
        // which matches the request tag only when the caller passed the same context to getList,
        // as AnYouActivity does.
        if (model != null){
            model.cancleTasks(context);
            model = null;
        }
    }
}
