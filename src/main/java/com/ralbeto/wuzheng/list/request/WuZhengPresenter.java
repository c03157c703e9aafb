/*
 * Drives the list request for one View: it shows loading, runs the Model's call asynchronously,
 * parses the JSON reply and hands the View either the customer list with its count or only the
 * code and message. destroy cancels requests tagged with the constructor's Context and then drops
 * the Model, so getList must not be called after destroy.
 */
package com.ralbeto.wuzheng.list.request;

import android.content.Context;

import com.ralbeto.wuzheng.list.entity.CustomerEntity;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.LoadPD;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class WuZhengPresenter implements WuZhengContract.Presenter {
    public WuZhengContract.View view;
    public WuZhengContract.Model model;
    private Context context;


    public WuZhengPresenter(WuZhengContract.View view, Context context) {
        this.view = view;
        this.context = context;
        model = new WuZhengModel();
    }

    @Override
    public void getList(final Context context, Map<String, String> parms) {
        view.showsLoading();
        model.getList(context, parms).execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure goes to the shared exception handler and the loading dialog is
                // closed; in this path the View gets no codeMessage call.
                HandelException.exceptionMsg(context,e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                System.out.println("结果======" + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    String code = obj.optString("code");
                    String msg = obj.optString("msg");
                    // Code "1" is the success case: a reply such as
                    // {"code":"1","count":"12","data":[...]} yields the parsed list and "12", and
                    // codeMessage is still sent afterwards with the same code and message.
                    if (code.equals("1")) {
                        String total = obj.optString("count");
                        String dataStr = obj.optJSONArray("data").toString();
                        List<CustomerEntity> dataLists = ComData.stringToList(dataStr, CustomerEntity.class);
                        view.onSuccess(dataLists, total);
                        view.codeMessage(code,msg);
                    }else {
                        view.codeMessage(code,msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public void destroy() {
        if (model != null) {
            model.cancleTasks(context);
            model = null;
        }
    }
}
