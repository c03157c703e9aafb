/*
 * Runs the login request and turns the JSON reply into view callbacks. On code "1" it copies
 * fields of the "data" object into preferences and then calls onLognSuccess, so the view can read
 * userId at once. Any other code goes to codeMessage, while transport or JSON errors go to
 * HandelException with the loading dialog closed. destroy drops the view and cancels pending
 * requests.
 */
package com.ralbeto.yc.view.login;

import android.content.Context;

import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.LoadPD;
import com.ralbeto.yc.util.SPUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter implements LoginContract.Presenter{

    public LoginContract.Model model;
    public LoginContract.View view;
    private String imgUrl;
    private Context context;


    public LoginPresenter(Context context, LoginContract.View view) {
        this.view = view;
        this.context = context;
        model = new LoginModel();
    }

    @Override
    public void login(final Context context, Map<String,String> map) {
        // The view shows the loading dialog before the request; the callbacks below close it,
        // directly or through the view.
        view.showsLoading();
        model.login(context,map).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HandelException.exceptionMsg(context, e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                System.out.println("结果======"+response);
                try {
                    JSONObject object = new JSONObject(response);
                    // optString gives "" for a missing code, which is not "1" and so goes to
                    // codeMessage.
                    String code = object.optString("code");
                    String msg = object.optString("msg");
                    if(code.equals("1")){
                        SPUtil.putString(context,"userId",object.optJSONObject("data").optString("id"));
                        SPUtil.putString(context,"userName",object.optJSONObject("data").optString("employeeName"));
                        SPUtil.putString(context,"company",object.optJSONObject("data").optString("deptName"));
                        SPUtil.putString(context,"leCertNo",object.optJSONObject("data").optString("leCertNo"));
                        SPUtil.putString(context,"companyId",object.optJSONObject("data").optString("employeeUnit"));
                        SPUtil.putString(context,"companyName",object.optJSONObject("data").optString("unitName"));
                        SPUtil.putString(context,"deptId",object.optJSONObject("data").optString("employeeDept"));
                        SPUtil.putString(context,"premitDo",object.optJSONObject("data").optString("premitDo"));

                        SPUtil.putString(context,"area",object.optJSONObject("data").optString("area"));
                        // Preferences are written before this callback because onLognSuccess reads
                        // userId from them.
                        view.onLognSuccess(msg);
                    }else{
                        view.codeMessage(code,msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    HandelException.exceptionMsg(context, e);
                    LoadPD.close();
                }
            }
        });
    }

    public void destroy() {
        view = null;
        if (model != null){
            // Cancels by the constructor's context, so a request is matched only if login was
            // called with that same context, as LoginActivity does by passing itself both times.
            model.cancleTasks(context);
            model = null;
        }
    }
}
