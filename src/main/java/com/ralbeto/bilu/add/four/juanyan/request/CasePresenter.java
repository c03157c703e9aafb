/*
 * Runs the screen's four actions through the same sequence: show a loading dialog, execute the
 * model's request, close the dialog, then parse the reply as JSON with code and msg fields. A code
 * of "1" triggers the matching View callback, and list replies are decoded into CaseSmoke objects.
 * Any other code is handed to view.codeMessage, while transport failures and JSON parse failures
 * go to HandelException. destroy cancels pending requests tagged with the constructor's context
 * and clears the model.
 */
package com.ralbeto.bilu.add.four.juanyan.request;

import android.content.Context;

import com.ralbeto.bilu.add.four.juanyan.model.CaseSmoke;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.LoadPD;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CasePresenter implements CaseContract.Presenter {

    public CaseContract.View view;
    public CaseContract.Model model;
    /**
     * Used only by destroy to cancel requests. Each action uses the context passed to it, and
     * requests are tagged with that context, so the two should be the same.
     */
    private Context context;

    public CasePresenter(CaseContract.View view, Context context) {
        this.view = view;
        this.context = context;
        model = new CaseModel();
    }

    /**
     * 列表数据
     */
    @Override
    public void getList(Context context, Map<String, String> map) {
        // The dialog is closed in both onError and onResponse, so each finished request dismisses
        // it.
        LoadPD.show(context, "");
        model.getList(context, map).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HandelException.exceptionMsg(context, e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                // The dialog is closed before parsing, so a JSON error still leaves it closed.
                LoadPD.close();
                JSONObject obj;
                try {
                    obj = new JSONObject(response);
                    // optString returns an empty string when a field is missing, so a reply
                    // without a code counts as a failure and goes to codeMessage.
                    String code = obj.optString("code");
                    String msg = obj.optString("msg");
                    if (code.equals("1")) {
                        // On success, data is expected to be a JSON array. Its text is decoded
                        // into CaseSmoke objects by ComData.jsonToList.
                        List<CaseSmoke> smokes = ComData.jsonToList(obj.optJSONArray("data").toString(), CaseSmoke.class);
                        // Type 1 marks the full case list.
                        view.onListSuccess(1,smokes);
                    } else {
                        view.codeMessage(code, msg);
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON is reported like a failed request.
                    HandelException.exceptionMsg(context, e);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 真烟商品查询
     */
    @Override
    public void getZhenYan(Context context, Map<String, String> map) {
        LoadPD.show(context, "");
        model.getZhenYan(context, map).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HandelException.exceptionMsg(context, e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                LoadPD.close();
                JSONObject obj;
                try {
                    obj = new JSONObject(response);
                    String code = obj.optString("code");
                    String msg = obj.optString("msg");
                    if (code.equals("1")) {
                        List<CaseSmoke> smokes = ComData.jsonToList(obj.optJSONArray("data").toString(), CaseSmoke.class);
                        // Type 2 marks the getZhenYan result, so the view can tell it apart from
                        // getList's type 1.
                        view.onListSuccess(2,smokes);
                    } else {
                        view.codeMessage(code, msg);
                    }
                } catch (JSONException e) {
                    HandelException.exceptionMsg(context, e);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 新增
     */
    @Override
    public void add(Context context, Map<String, String> map) {
        LoadPD.show(context, "");
        model.add(context, map).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HandelException.exceptionMsg(context, e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                LoadPD.close();
                JSONObject obj;
                try {
                    obj = new JSONObject(response);
                    String code = obj.optString("code");
                    String msg = obj.optString("msg");
                    if (code.equals("1")) {
                        // The success callback carries no payload. Any follow-up, such as
                        // reloading the list, is left to the view.
                        view.onAddSuccess();
                    } else {
                        view.codeMessage(code, msg);
                    }
                } catch (JSONException e) {
                    HandelException.exceptionMsg(context, e);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 删除
     */
    @Override
    public void delete(Context context, Map<String, String> map) {
        LoadPD.show(context, "");
        model.delete(context, map).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HandelException.exceptionMsg(context, e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                LoadPD.close();
                JSONObject obj;
                try {
                    obj = new JSONObject(response);
                    String code = obj.optString("code");
                    String msg = obj.optString("msg");
                    if (code.equals("1")) {
                        // As with add, the view is only told that the delete succeeded.
                        view.onDeleteSuccess();
                    } else {
                        view.codeMessage(code, msg);
                    }
                } catch (JSONException e) {
                    HandelException.exceptionMsg(context, e);
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * The null check makes a second call harmless. After destroy, model is null, so none of the
     * action methods can run on this presenter.
     */
    public void destroy() {
        if (model != null) {
            model.cancleTasks(context);
            model = null;
        }
    }
}
