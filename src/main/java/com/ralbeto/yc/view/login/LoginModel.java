/*
 * Builds the login POST with the map as form parameters, tagged with the context so cancleTasks
 * can cancel it by that same context; the caller executes the returned call.
 */
package com.ralbeto.yc.view.login;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class LoginModel implements LoginContract.Model {

    @Override
    public RequestCall login(Context context, Map<String, String> map) {
        L.syparams("http://203.0.113.10:8088/app/appLogin",map);
        return OkHttpUtils.post()
                .url("http://203.0.113.10:8088/app/appLogin")
                .tag(context)
                .params(map)
                .build();
    }

    @Override
    public void cancleTasks(Context tag) {
        OkHttpUtils.getInstance().cancelTag(tag);
    }
}
