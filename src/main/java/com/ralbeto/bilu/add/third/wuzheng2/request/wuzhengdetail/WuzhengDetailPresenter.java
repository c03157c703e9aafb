/*
 * Fetches detail data for a view. getWuzhengDetail shows LoadPD and executes the model's request.
 * On code "1" it parses the data object with ComData.myGson into a ShelvesUser and passes it to
 * onWuzhengDetailSuccess. Other codes go to codeMessage, and parse or transport failures go to
 * HandelException. destroy cancels requests tagged with the constructor's context.
 */
package com.ralbeto.bilu.add.third.wuzheng2.request.wuzhengdetail;

import android.content.Context;
import android.text.TextUtils;

import com.ralbeto.bilu.add.third.wuzheng2.model.ShelvesUser;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.LoadPD;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class WuzhengDetailPresenter implements WuzhengDetailContract.Presenter {

    public WuzhengDetailContract.View view;
    public WuzhengDetailContract.Model model;
    private Context context;

    public WuzhengDetailPresenter(WuzhengDetailContract.View view, Context context) {
        this.view = view;
        this.context = context;
        model = new WuzhengDetailModel();
    }

    @Override
    public void getWuzhengDetail(Context context, Map<String, String>map) {
        LoadPD.show(context,"");
        model.getWuzhengDetail(context,map).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HandelException.exceptionMsg(context, e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String code = object.optString("code");
                    String msg = object.optString("msg");
                    if (code.equals("1")) {
                        String data = object.optString("data");
                        ShelvesUser shelvesUser = null;
                        // optString turns a JSON null into the text "null" and a missing key into
                        // an empty string. Both cases skip parsing, so the view gets a null
                        // ShelvesUser; for example {"code":"1","data":null} ends in
                        // onWuzhengDetailSuccess(null).
                        if (!TextUtils.isEmpty(data)&&!"null".equals(data)){
                            // getJSONObject throws JSONException when data is a string or an array
                            // rather than an object, and that lands in the catch below.
                            String result = object.getJSONObject("data").toString();
                            shelvesUser = ComData.myGson.fromJson(result,ShelvesUser.class);
                        }
                        view.onWuzhengDetailSuccess(shelvesUser);
                    }else {
                        // LoadPD is closed before codeMessage so the view's handling runs without
                        // the indicator still open.
                        LoadPD.close();
                        view.codeMessage(code,msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    LoadPD.close();
                    HandelException.exceptionMsg(context, e);
                }
            }
        });

    }

    /**
     * After destroy, model is null and this presenter is not meant to issue further requests.
     */
    public void destroy() {
        if (model != null) {
            model.cancleTasks(context);
            model = null;
        }
    }
}
