/*
 * Loads the photo-title list through BiaoTiModel and hands it to the view. LoadPD.show runs before
 * the request, and both callbacks call LoadPD.close. On code "1" the "data" array is converted
 * into PhotoTitle objects with ComData.jsonToList. Any other code goes to codeMessage, and
 * transport errors go to HandelException.
 */
package com.ralbeto.bilu.add.five.choice.biaoti;

import android.content.Context;

import com.ralbeto.bilu.add.five.choice.biaoti.model.PhotoTitle;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.LoadPD;
import com.ralbeto.yc.util.MLog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BiaoTiPresenter implements BiaoTiContract.Presenter {

    public BiaoTiContract.Model model;
    public BiaoTiContract.View view;
    private Context context;

    public BiaoTiPresenter(BiaoTiContract.View view, Context context) {
        this.view = view;
        this.context = context;
        model = new BiaoTiModel();
    }

    @Override
    public void loadBiaoTi(final Context context, Map<String, String> params) {
        // Must be balanced by the close calls in both callbacks.
        LoadPD.show(context, "");
        model.loadBiaoTi(context, params).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HandelException.exceptionMsg(context, e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                // Closing first dismisses the indicator whatever the reply contains.
                LoadPD.close();
                MLog.e("照片标题===" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.optString("code");
                    String msg = jsonObject.optString("msg");
                    // A missing code reads as "", so such a reply goes to codeMessage.
                    if (code.equals("1")) {
                        JSONArray array = jsonObject.optJSONArray("data");
                        // The array is turned back into text so jsonToList can map each element to
                        // a PhotoTitle.
                        List<PhotoTitle> list = ComData.jsonToList(array.toString(), PhotoTitle.class);
                        view.onBiaoTiSuccess(list);
                    } else {
                        view.codeMessage(code, msg);
                    }
                } catch (JSONException e) {
                    // A malformed reply is only printed, so the view receives no callback.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Cancels requests tagged with the constructor's context and drops the model, so loadBiaoTi
     * must not follow.
     */
    public void destroy() {
        if (model != null) {
            model.cancleTasks(context);
            model = null;
        }
    }
}
