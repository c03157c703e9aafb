package com.ralbeto.wuzheng.detail;

import android.content.Context;

import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.LoadPD;
import com.ralbeto.yc.util.MLog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs the submit request and turns the JSON reply into a view callback. It shows loading first
 * and then runs the model's request. A code of "1" passes customerId and shelvesId to
 * view.onSuccess, any other code goes to codeMessage, and network or JSON errors go to
 * HandelException. destroy drops the view and cancels requests tagged with the constructor's
 * context.
 */
public class DetailsPresenter implements DetailsContract.Presenter {
    public DetailsContract.Model model;
    public DetailsContract.View view;
    /**
     * Used only by destroy to cancel tagged requests.
     */
    private Context context;

    public DetailsPresenter(DetailsContract.View view, Context context) {
        this.view = view;
        this.context = context;
        model = new DetailsModel();
    }

    @Override
    public void submit(final Context context, Map<String, String> map) {

        view.showsLoading();

        model.submit(context, map)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        HandelException.exceptionMsg(context, e);
                        // Only the error paths call LoadPD.close here.
                        LoadPD.close();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MLog.d("结果======" + response);
                        JSONObject json = null;
                        try {
                            json = new JSONObject(response);
                            // optString gives "" when a key is absent, so a reply without a code
                            // takes the codeMessage branch.
                            String code = json.optString("code");
                            String msg = json.optString("msg");
                            if (code.equals("1")) {
                                // Code "1" replies must carry a data object. For example,
                                // {"code":"1","data":{"shelvesId":"7","customerId":"3"}} leads to
                                // view.onSuccess("3","7").
                                String shelvesId = json.optJSONObject("data").optString("shelvesId");
                                String customerId = json.optJSONObject("data").optString("customerId");
                                view.onSuccess(customerId, shelvesId);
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


    /**
     * Cancelling matches requests only if submit was given the same context as the constructor.
     */
    public void destroy() {
        this.view = null;
        if (model != null) {
            model.cancleTasks(context);
            this.model = null;
        }
    }
}
