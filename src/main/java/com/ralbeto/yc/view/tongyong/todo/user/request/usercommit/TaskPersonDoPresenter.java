/*
 * Submits a user check and reports the outcome to the view. commit shows LoadPD and executes the
 * model's call. Both callbacks close LoadPD, and errors go to HandelException. A reply with code
 * "1" triggers onCommitSuccess before codeMessage, while any other code triggers codeMessage
 * alone. destroy clears the view and cancels pending calls.
 */
package com.ralbeto.yc.view.tongyong.todo.user.request.usercommit;

import android.content.Context;

import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.LoadPD;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskPersonDoPresenter implements TaskPersonDoContract.Presenter {
    public TaskPersonDoContract.Model model;
    public TaskPersonDoContract.View view;
    /**
     * Read only by destroy, for cancellation by tag.
     */
    private Context context;

    public TaskPersonDoPresenter(TaskPersonDoContract.View view, Context activity) {
        this.view = view;
        this.context = activity;
        this.model = new TaskPersonDoModel();
    }

    @Override
    public void commit(final Context context,Map<String, String> params) {
        LoadPD.show(context,"");
        model.commit(context,params).execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                HandelException.exceptionMsg(context,e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                // Closed before parsing, so a reply that is not JSON needs no second close in the
                // catch.
                LoadPD.close();
                try {
                    JSONObject object = new JSONObject(response);
                    String code = object.optString("code");
                    String msg = object.optString("msg");
                    // Only the code is checked on success; nothing under data is read.
                    if (code.equals("1")) {
                        view.onCommitSuccess();
                        view.codeMessage(code, msg);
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
