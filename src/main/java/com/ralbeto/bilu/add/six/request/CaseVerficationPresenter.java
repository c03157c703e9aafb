/*
 * Fetches case verification records. getVerification shows a loading dialog, runs the request
 * built by CaseVerficationModel and parses the JSON reply. When code is "1", the data array is
 * converted by ComData.jsonToList into CaseVerification objects and passed to onVerSuccess; any
 * other code goes to codeMessage with the reply's msg. destroy cancels requests tagged with the
 * stored context and sets the model to null, so a later request needs a fresh presenter.
 */
package com.ralbeto.bilu.add.six.request;

import android.content.Context;

import com.ralbeto.bilu.add.six.model.CaseVerification;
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

public class CaseVerficationPresenter implements CaseVerficationContract.Presenter {

    public CaseVerficationContract.View view;
    public CaseVerficationContract.Model model;
    private Context context;

    public CaseVerficationPresenter(CaseVerficationContract.View view,Context context) {
        this.view = view;
        this.context=context;
        model=new CaseVerficationModel();
    }


    @Override
    public void getVerification(Context context, Map<String, String> params) {
        // The dialog opened here is closed in onError and again at the start of onResponse, so
        // either outcome hides it.
        LoadPD.show(context,"");
        model.getVerification(context,params).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HandelException.exceptionMsg(context,e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                LoadPD.close();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optString does not throw when a key is absent, so a reply without code is
                    // handled by the failure branch instead of the catch block.
                    String code = jsonObject.optString("code");
                    String msg = jsonObject.optString("msg");
                    if (code.equals("1")) {
                        JSONArray data = jsonObject.optJSONArray("data");
                        // Each element of the data array becomes one CaseVerification, keeping the
                        // array's order.
                        List<CaseVerification> verifications = ComData.jsonToList(data, CaseVerification.class);
                        view.onVerSuccess(verifications);
                    }else {
                        view.codeMessage(code,msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Cancels only requests whose tag is the context passed to the constructor; a second call is
     * skipped because model is already null.
     */
    public void destroy() {
        if (model != null) {
            model.cancleTasks(context);
            model = null;
        }
    }
}
