/*
 * Drives the check-user request. getUser shows a loading dialog and executes the model's call. On
 * code "1" it parses data.users and data.cases into lists for view.onUserSuccess; any other code
 * goes to view.codeMessage with the msg text. Network errors and malformed JSON go to
 * HandelException. destroy cancels requests and sets model to null, so getUser must not run after
 * destroy or it throws NullPointerException.
 */
package com.ralbeto.bilu.add.second.chengbanren.request;

import android.content.Context;

import com.ralbeto.bilu.add.second.chengbanren.model.User;
import com.ralbeto.bilu.list.model.ExamineCase;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.LoadPD;
import com.ralbeto.yc.util.MLog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckUserPresenter implements CheckUserContract.Presenter {
    public CheckUserContract.View view;
    public CheckUserContract.Model model;
    /**
     * Used only by destroy for cancelling, so it must be the same Context that getUser callers
     * pass as con, or their requests stay alive.
     */
    private Context context;


    public CheckUserPresenter(CheckUserContract.View view, Context context) {
        this.view = view;
        this.context = context;

        this.model = new CheckUserModel();
    }

    @Override
    public void getUser(final Context con, Map<String, String> maps) {
        // The dialog is opened before the request, and both callbacks close it.
        LoadPD.show(con, "");
        model.getUser(con, maps).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HandelException.exceptionMsg(con, e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                // The dialog is closed before parsing, so it disappears even when the JSON turns
                // out to be invalid.
                LoadPD.close();
                MLog.e("承办人==" + response);
                try {
                    JSONObject jo = new JSONObject(response);
                    String code = jo.optString("code");
                    String message = jo.optString("msg");
                    // The code is compared as a string. A missing code reads as an empty string
                    // through optString and goes to codeMessage.
                    if (code.equals("1")) {
                        // A list left out of data is an empty list.
                        JSONObject data = jo.getJSONObject("data");
                        List<User> userList = ComData.jsonToList(data.optJSONArray("users"), User.class);
                        List<ExamineCase> examineCaseList = ComData.jsonToList(data.optJSONArray("cases"), ExamineCase.class);

                        view.onUserSuccess(userList, examineCaseList);
                    } else {
                        view.codeMessage(code, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    HandelException.exceptionMsg(con, e);
                }
            }
        });
    }

    /**
     * Cancels only requests tagged with the constructor's Context. A request started with a
     * different con keeps running and can still call back into the view.
     */
    public void destroy() {
        if (model != null) {
            model.cancleTasks(context);
            model = null;
        }
    }
}
