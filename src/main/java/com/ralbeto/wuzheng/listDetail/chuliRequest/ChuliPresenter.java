/*
 * Drives the fetch and update requests for a result. Each method shows a progress dialog, executes
 * the Model's call and closes the dialog on either outcome. It then parses the JSON reply and
 * reports to the View: a "code" of "1" triggers onSuccess with a type, and codeMessage always
 * receives the code and message. destroy detaches the view and cancels outstanding calls.
 */
package com.ralbeto.wuzheng.listDetail.chuliRequest;

import android.content.Context;

import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.LoadPD;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ChuliPresenter implements ChuliContract.Presenter {
    /**
     * Kept only for destroy, which cancels requests by this tag.
     */
    private Context context;
    public ChuliContract.View view;
    public ChuliContract.Model model;

    public ChuliPresenter(ChuliContract.View view, Context context) {
        this.view = view;
        this.context = context;
        model = new ChuliModel();
    }

    @Override
    public void getResult(Context context, Map<String,String> params) {
        // The View's own loading hook and the shared progress dialog are both shown here;
        // handleResult uses only the dialog.
        view.showsLoading();
        LoadPD.show(context, "加载中");
        model.getResult(context,params).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Transport failures go to the shared exception handler, and the dialog is closed
                // so it does not stay open.
                HandelException.exceptionMsg(context,e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                LoadPD.close();
                try {
                    JSONObject jsonobject=new JSONObject(response);
                    // optString returns an empty string for a missing key, so the equals check
                    // below cannot throw on a reply without "code".
                    String code=jsonobject.optString("code");
                    String msg=jsonobject.optString("msg");
                    if(code.equals("1")){
                        // The "data" field is passed on as a raw string for the View to parse.
                        view.onSuccess(1,jsonobject.optString("data"));
                        // codeMessage is called after onSuccess here and alone on any other code,
                        // so the View sees the message in both cases.
                        view.codeMessage(code, msg);
                    }else {
                        view.codeMessage(code, msg);

                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON is logged and routed to the same exception
                    // handler as network errors.
                    e.printStackTrace();
                    HandelException.exceptionMsg(context, e);
                }
            }
        });
    }

    @Override
    public void handleResult(Context context, Map<String, String> params) {
        LoadPD.show(context, "加载中");
        model.handleResult(context,params).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HandelException.exceptionMsg(context,e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                LoadPD.close();
                try {
                    JSONObject jsonobject=new JSONObject(response);
                    String code=jsonobject.optString("code");
                    String msg=jsonobject.optString("msg");
                    if(code.equals("1")){
                        // An update returns no payload to the View; type 2 alone tells the View it
                        // succeeded.
                        view.onSuccess(2,"");
                        view.codeMessage(code, msg);
                    }else {
                        view.codeMessage(code, msg);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    HandelException.exceptionMsg(context, e);
                }
            }
        });
    }

    /**
     * Cancels only calls tagged with the constructor's context; calls made with a different
     * context passed to getResult or handleResult carry that context as their tag.
     */
    public void destroy() {
        view = null;
        if (model != null) {
            model.cancleTasks(context);
            model = null;
        }
    }
}
