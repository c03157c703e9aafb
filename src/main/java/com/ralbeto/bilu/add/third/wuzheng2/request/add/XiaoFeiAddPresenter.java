/*
 * Runs the add request for a view. addXiaoFei shows LoadPD, has the model build the request and
 * executes it with a string callback. A reply whose code field is "1" calls onAddSuccess; any
 * other code goes to the view's codeMessage along with msg. Unparsable JSON and transport errors
 * go to HandelException. destroy cancels requests tagged with the constructor's context and drops
 * the model.
 */
package com.ralbeto.bilu.add.third.wuzheng2.request.add;

import android.content.Context;

import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.LoadPD;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class XiaoFeiAddPresenter implements XiaoFeiAddContract.Presenter {

    public XiaoFeiAddContract.View view;
    public XiaoFeiAddContract.Model model;
    private Context context;

    public XiaoFeiAddPresenter(XiaoFeiAddContract.View view, Context context) {
        this.view = view;
        this.context = context;
        model = new XiaoFeiAddModel();
    }

    @Override
    public void addXiaoFei(Context context, Map<String, String>map) {
        LoadPD.show(context,"");
        model.addXiaoFei(context,map).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Inside the callbacks, context is the method parameter, which hides the field of
                // the same name.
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
                    // optString gives an empty string when code is missing, so a reply without
                    // code takes the codeMessage branch.
                    if (code.equals("1")) {
                        view.onAddSuccess();
                    }else {
                        view.codeMessage(code,msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    HandelException.exceptionMsg(context, e);
                }
            }
        });

    }

    /**
     * Only requests tagged with the constructor's context are cancelled; a call made through
     * addXiaoFei with a different context is not matched by this tag.
     */
    public void destroy() {
        if (model != null) {
            model.cancleTasks(context);
            model = null;
        }
    }
}
