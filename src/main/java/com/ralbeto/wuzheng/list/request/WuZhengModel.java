/*
 * Builds the form-POST list request and cancels requests by tag; because each call is tagged with
 * the passed Context, cancleTasks drops every pending request started with that same Context.
 */
package com.ralbeto.wuzheng.list.request;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class WuZhengModel implements WuZhengContract.Model {
    @Override
    public RequestCall getList(Context context, Map<String, String> parms) {

        L.syparams("http://203.0.113.10:8088/getAPPUnCustomers", parms);
        // Returns the built call without running it, so the caller picks the moment and the
        // callback.
        return OkHttpUtils.post().url("http://203.0.113.10:8088/getAPPUnCustomers")
                .tag(context)
                .params(parms)
                .build();
    }

    @Override
    public void cancleTasks(Context context) {

        OkHttpUtils.getInstance().cancelTag(context);

    }
}
