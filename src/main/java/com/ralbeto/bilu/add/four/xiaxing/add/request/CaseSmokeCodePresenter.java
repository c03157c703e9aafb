/*
 * Runs the screen's four server calls and turns each JSON reply into a View callback. Each
 * operation shows a loading dialog, executes the Model's request and closes the dialog on either
 * outcome. It then reads the reply's code and msg: code "1" is success, and any other value goes
 * to the View's codeMessage with the server's text. The constructor sets the View and Model;
 * destroy cancels outstanding requests tagged with the stored Context and drops the Model.
 */
package com.ralbeto.bilu.add.four.xiaxing.add.request;

import android.content.Context;

import com.google.gson.Gson;
import com.ralbeto.bilu.add.four.xiaxing.add.model.CaseSmokeCode;
import com.ralbeto.yc.entity.SourceEntity;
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

public class CaseSmokeCodePresenter implements CaseSmokeCodeContract.Presenter {
    /**
     * Used only by destroy. Each operation tags its request with the Context passed to that call,
     * so destroy cancels them only when both are the same object.
     */
    private Context context;
    public CaseSmokeCodeContract.View view;
    public CaseSmokeCodeContract.Model model;

    public CaseSmokeCodePresenter(CaseSmokeCodeContract.View view, Context context){
        this.view = view;
        this.context = context;
        this.model = new CaseSmokeCodeModel();
    }

    @Override
    public void add(Context context, Map<String, String> map) {
        // Shown before the request starts and closed in both callbacks, so one of the two must run
        // for the dialog to go away.
        LoadPD.show(context, "");
        model.add(context, map).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Request failures end here: HandelException reports the error and no View
                // callback runs.
                HandelException.exceptionMsg(context, e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                // Closed before parsing, so a malformed reply, which is only printed in the catch
                // below, cannot leave the dialog open.
                LoadPD.close();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optString returns a default instead of throwing, so a reply with no code is
                    // treated as a failure.
                    String code = jsonObject.optString("code");
                    String msg = jsonObject.optString("msg");
                    if (code.equals("1")) {
                        view.onAddSuccess();
                    } else {
                        // Declared through IBaseView; gets the server's code and msg unchanged for
                        // any non-success reply.
                        view.codeMessage(code, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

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
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.optString("code");
                    String msg = jsonObject.optString("msg");
                    if (code.equals("1")) {
                        view.onAddSuccess();
                    } else {
                        view.codeMessage(code, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void getList(Context context, Map<String, String> map) {

        LoadPD.show(context, "");
        model.getList(context, map).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HandelException.exceptionMsg(context, e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                LoadPD.close();
                MLog.e("下行码列表=="+response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.optString("code");
                    String msg = jsonObject.optString("msg");
                    if (code.equals("1")) {
                        // On success the reply should hold a data object with a codes array and a
                        // num field. ComData.stringToList decodes the array, turned back into JSON
                        // text, into CaseSmokeCode items, and num is passed on as text. For
                        // example, data {codes: [two items], num: "2"} gives a two-item list and
                        // "2".
                        List<CaseSmokeCode> list = ComData.stringToList(jsonObject.optJSONObject("data").optJSONArray("codes").toString(), CaseSmokeCode.class);
                        String num = jsonObject.optJSONObject("data").optString("num");

                        view.onListSuccess(list, num);
                    } else {
                        view.codeMessage(code, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void getCodeSource(Context context, Map<String, String> map) {

        LoadPD.show(context, "");
        model.getCodeSource(context, map).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HandelException.exceptionMsg(context, e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                LoadPD.close();
                MLog.e("来源地"+response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.optString("code");
                    String msg = jsonObject.optString("msg");
                    if (code.equals("1")) {
                        // Gson maps the whole data object onto SourceEntity and ignores keys that
                        // the class does not declare.
                        SourceEntity entity = new Gson().fromJson(
                                jsonObject.optJSONObject("data").toString(), SourceEntity.class);
                        view.onCodeSuccess(entity);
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
        // The null check makes a second call do nothing.
        if (model != null) {
            model.cancleTasks(context);
            model = null;
        }
    }
}
