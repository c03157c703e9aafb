/*
 * Builds a POST to one fixed endpoint with the given parameters. The call is tagged with the
 * context, so cancleTasks, called with the same context, cancels any such call still pending.
 */
package com.ralbeto.yc.view.tongyong.todo.user.request.usercheck;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class TaskPersonModel implements TaskPersonContract.Model {
    @Override
    public RequestCall getUserCheck(Context context, Map<String, String> parmas) {
        // Passes the same URL and parameters to L.syparams before building.
        L.syparams("http://203.0.113.10:8088/getUserCheck",parmas);
        return OkHttpUtils.post()
                .url("http://203.0.113.10:8088/getUserCheck")
                .tag(context)
                .params(parmas)
                .build();
    }

    @Override
    public void cancleTasks(Context context) {
        OkHttpUtils.getInstance().cancelTag(context);
    }
}
