/*
 * Runs the two edit requests built by EditModel and reports their results to EditContract.View.
 * Both methods follow the same flow: signal loading, show a progress dialog, execute the call, and
 * close the dialog in either callback. They then read "code" and "msg" from the JSON reply. A code
 * of "1" calls onEditSuccess and then codeMessage; any other code calls only codeMessage. destroy
 * drops the view and cancels requests tagged with the constructor's context.
 */
package com.ralbeto.wuzheng.listDetail.fragement.edit;

import android.content.Context;

import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.LoadPD;
import com.ralbeto.yc.util.MLog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class EditPresenter implements EditContract.Presenter {
    public  EditContract.View  view;
    public  EditContract.Model model;
    /**
     * Used only by destroy for cancellation; requests are tagged with the context passed to each
     * method, so cancellation matches only when both are the same object.
     */
    private Context      context;

    public EditPresenter(EditContract.View view, Context context) {
        this.view = view;
        this.context = context;
        model = new EditModel();
    }
    @Override
    public void editDetail(final Context context, Map<String, String> map) {
        view.showsLoading();
        LoadPD.show(context, "加载中");
        model.editDetail(context, map).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Network errors are reported through HandelException only; the view gets neither
                // onEditSuccess nor codeMessage.
                HandelException.exceptionMsg(context, e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                LoadPD.close();
                MLog.e("修改结果===" + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    String code = obj.optString("code");
                    String msg = obj.optString("msg");
                    // optString returns "" for a missing key, so a reply without "code" takes the
                    // else branch.
                    if (code.equals("1")) {
                        view.onEditSuccess();
                        view.codeMessage(code, msg);
                    } else {
                        view.codeMessage(code, msg);
                    }
                }catch (JSONException e){
                    // A reply that is not valid JSON reaches neither view method; only
                    // HandelException reports it.
                    e.printStackTrace();
                    HandelException.exceptionMsg(context, e);
                }
            }
        });
    }
    @Override
    public void editDetail2(final Context context, Map<String, String> map) {
        view.showsLoading();
        LoadPD.show(context, "加载中");
        model.editDetail2(context, map).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HandelException.exceptionMsg(context, e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                LoadPD.close();
                MLog.e("修改结果===" + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    String code = obj.optString("code");
                    String msg = obj.optString("msg");
                    if (code.equals("1")) {
                        view.onEditSuccess();
                        view.codeMessage(code, msg);
                    } else {
                        view.codeMessage(code, msg);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                    HandelException.exceptionMsg(context, e);
                }
            }
        });
    }
    /**
     * Cancels pending requests and clears both references.
     */
    public void destroy() {
        view = null;
        if (null != model) {
            model.cancleTasks(context);
            model = null;
        }
    }
}
