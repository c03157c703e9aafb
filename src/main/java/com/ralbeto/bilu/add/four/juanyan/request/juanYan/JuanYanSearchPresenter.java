/*
 * Runs the barcode lookup for a View: it shows a loading dialog, executes the model's request and
 * closes the dialog on both the error and response paths. On code "1" the data field is parsed
 * with Gson into a JuanYMsgEntity, or left null when no data came back, and passed to
 * onJuanYanSuccess; other codes go to codeMessage. destroy cancels requests tagged with the
 * constructor's context and drops the model.
 */
package com.ralbeto.bilu.add.four.juanyan.request.juanYan;

import android.content.Context;
import android.text.TextUtils;

import com.ralbeto.yc.entity.JuanYMsgEntity;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.LoadPD;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class JuanYanSearchPresenter implements JuanYanSearchContract.Presenter {

    public JuanYanSearchContract.View view;
    public JuanYanSearchContract.Model model;
    private Context context;

    public JuanYanSearchPresenter(JuanYanSearchContract.View view, Context context) {
        this.view = view;
        this.context = context;
        model = new JuanYanSearchModel();
    }

    /**
     * 通过条码查询卷烟
     */
    @Override
    public void get(Context context, Map<String, String> map) {
        LoadPD.show(context, "");
        model.get(context, map).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HandelException.exceptionMsg(context, e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                LoadPD.close();
                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String code = object.optString("code");
                    String msg = object.optString("msg");
                    if (code.equals("1")) {
                        // 未查询到时data为空，返回null
                        String data = object.optString("data");
                        JuanYMsgEntity entity = null;
                        // optString gives "" for a missing key and the text "null" for a JSON
                        // null, so both cases leave entity null; e.g. {"code":"1","data":null}
                        // calls onJuanYanSuccess(null).
                        if (!TextUtils.isEmpty(data) && !"null".equals(data)) {
                            // data is read again as an object because the optString value only
                            // served the emptiness check.
                            entity = ComData.myGson.fromJson(object.optJSONObject("data").toString(), JuanYMsgEntity.class);
                        }
                        view.onJuanYanSuccess(entity);
                    } else {
                        view.codeMessage(code, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * After this, model is null, so a second call does nothing.
     */
    public void destroy() {
        if (model != null) {
            model.cancleTasks(context);
            model = null;
        }
    }
}
