/*
 * Runs the department-list request and turns its JSON reply into view callbacks. A loading dialog
 * opens before the call and closes on either outcome. Code "1" hands a Dept list to onListSuccess,
 * and any other code goes to codeMessage. destroy drops the model, so getList must not run after
 * it.
 */
package com.ralbeto.bilu.add.second.zhongdui.request;

import android.content.Context;

import com.ralbeto.bilu.add.second.zhongdui.model.Dept;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.LoadPD;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhongduiPresenter implements ZhongduiContract.Presenter {
    public ZhongduiContract.View view;
    public ZhongduiContract.Model model;
    private Context context;

    public ZhongduiPresenter(ZhongduiContract.View view, Context mContext) {
        this.view = view;
        this.context = mContext;
        model = new ZhongduiModel();
    }

    @Override
    public void getList(final Context context, Map<String, String> map) {

        LoadPD.show(context, "");
        model.getList(context, map).execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int i) {
                // Transport failures go to HandelException with the context passed to getList. The
                // view gets no callback.
                HandelException.exceptionMsg(context, e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int i) {
                // Closed before parsing so the dialog goes away even when the reply is not valid
                // JSON.
                LoadPD.close();
                try {
                    JSONObject object = new JSONObject(response);
                    // optString returns an empty string for a missing key, so a reply without code
                    // reaches codeMessage instead of throwing.
                    String code = object.optString("code");
                    String msg = object.optString("msg");

                    if (code.equals("1")) {
                        // A reply with no data array passes null into jsonToList.
                        List<Dept> list = ComData.jsonToList(object.optJSONArray("data"), Dept.class);
                        view.onListSuccess(list);
                    } else {
                        view.codeMessage(code, msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    HandelException.exceptionMsg(context, e);
                }

            }
        });
    }


    public void destroy() {
        // The null check lets destroy run more than once. Cancellation uses the constructor's
        // context as the tag.
        if (model != null) {
            model.cancleTasks(context);
            model = null;
        }
    }
}
