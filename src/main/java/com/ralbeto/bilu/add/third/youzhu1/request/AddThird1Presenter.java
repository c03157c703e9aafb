/*
 * Drives one save: LoadPD.show runs, the call built by AddThird1Model executes, and LoadPD.close
 * runs on either callback. The JSON reply maps to onAddSuccess for code "1" and to codeMessage
 * otherwise. Network errors and replies that are not JSON both end in
 * HandelException.exceptionMsg. destroy nulls the model, so it ends the presenter's use.
 */
package com.ralbeto.bilu.add.third.youzhu1.request;

import android.content.Context;

import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.LoadPD;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AddThird1Presenter implements AddThird1Contract.Presenter {
    public AddThird1Contract.View view;
    public AddThird1Contract.Model model;
    private Context context;

    public AddThird1Presenter(AddThird1Contract.View view, Context context) {
        this.view = view;
        this.context = context;
        this.model = new AddThird1Model();
    }

    @Override
    public void add(final Context con, Map<String, String> maps) {
        LoadPD.show(con, "");
        model.add(con, maps).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HandelException.exceptionMsg(con, e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                // Closing first keeps LoadPD from staying open when parsing below throws.
                LoadPD.close();
                try {
                    JSONObject jo = new JSONObject(response);
                    String code = jo.optString("code");
                    String message = jo.optString("msg");
                    // Example: a reply {"code":"2","msg":"m"} is not "1", so codeMessage("2","m")
                    // runs; optString returns a default rather than throwing when a key is absent.
                    if (code.equals("1")) {
                        view.onAddSuccess();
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
     * Cancels only requests tagged with the constructor's context; the null check makes repeated
     * calls harmless.
     */
    public void destroy() {
        if (model != null) {
            model.cancleTasks(context);
            model = null;
        }
    }
}
