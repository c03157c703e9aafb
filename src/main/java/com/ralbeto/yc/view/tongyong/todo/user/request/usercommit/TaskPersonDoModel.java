/*
 * Builds a POST carrying the commit parameters to one fixed endpoint. The call is tagged with the
 * context, so cancleTasks with that same context cancels it while it is pending.
 */
package com.ralbeto.yc.view.tongyong.todo.user.request.usercommit;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class TaskPersonDoModel implements TaskPersonDoContract.Model {
    @Override
    public RequestCall commit(Context context,Map<String, String> params) {
        L.syparams("http://203.0.113.10:8088/checkUserCheck", params);
        // Returns the built call unsent; the presenter starts it with execute.
        return OkHttpUtils.post()
                .url("http://203.0.113.10:8088/checkUserCheck")
                .tag(context)
                .params(params)
                .build();
    }

    @Override
    public void cancleTasks(Context context) {
        OkHttpUtils.getInstance().cancelTag(context);
    }
}
