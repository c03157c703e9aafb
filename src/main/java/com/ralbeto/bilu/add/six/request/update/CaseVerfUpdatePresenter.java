/*
 * Sends a case-verification update for a view. A loading dialog stays up while the call runs. Code
 * "1" in the JSON reply triggers onUpdateSuccess, and any other code goes to codeMessage with the
 * reply's msg. destroy cancels the requests tagged with the stored context, then drops the model.
 */
package com.ralbeto.bilu.add.six.request.update;

import android.content.Context;

import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.LoadPD;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CaseVerfUpdatePresenter implements CaseVerfUpdateContract.Presenter {


    public CaseVerfUpdateContract.Model model;
    public CaseVerfUpdateContract.View view;
    /**
     * Only destroy uses this, as the tag to cancel by; update takes its own context for the dialog
     * and error handling.
     */
    private Context context;


    public CaseVerfUpdatePresenter(CaseVerfUpdateContract.View view,Context context) {
        this.view=view;
        this.context=context;
        this.model = new CaseVerfUpdateModel();
    }
    @Override
    public void update(final Context context, Map<String, String> map) {
        LoadPD.show(context, "");
        model.update(context,map).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors go to the shared exception handler before the dialog is closed, so no
                // view callback runs on failure.
                HandelException.exceptionMsg(context,e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                LoadPD.close();
                try {
                    JSONObject object = new JSONObject(response);
                    // A missing code becomes an empty string through optString and is treated as a
                    // failure code.
                    String code = object.optString("code");
                    String msg = object.optString("msg");
                    if (code.equals("1")) {
                        view.onUpdateSuccess();
                    } else {
                        view.codeMessage(code,msg);
                    }
                } catch (JSONException e) {
                    // A reply that is not a JSON object is only printed, and the view hears
                    // nothing back.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 销毁
     */
    public void destroy() {
        if (this.model != null) {
            // The model is cleared after cancelling, so repeated destroy calls are harmless.
            this.model.cancleTasks(context);
            this.model = null;
        }
    }
}
