/*
 * Builds, without executing, the POST requests for the two edit endpoints. Each request carries
 * the caller's map as form parameters and is tagged with the given context. cancleTasks cancels
 * every in-flight request carrying that tag.
 */
package com.ralbeto.wuzheng.listDetail.fragement.edit;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class EditModel implements EditContract.Model {
    @Override
    public RequestCall editDetail(Context context, Map<String, String> map) {
        // Logs only the URL; the map is passed as null here, so the parameters are not logged.
        L.syparams("http://203.0.113.10:8088/updateUnCustomer", null);
        return OkHttpUtils
                .post()
                .url("http://203.0.113.10:8088/updateUnCustomer")
                .tag(context)
                .params(map)
                .build();
    }

    @Override
    public RequestCall editDetail2(Context context, Map<String, String> map) {
        L.syparams("http://203.0.113.10:8088/updateShelvesUser", null);
        return OkHttpUtils
                .post()
                .url("http://203.0.113.10:8088/updateShelvesUser")
                .tag(context)
                .params(map)
                .build();
    }

    @Override
    public void cancleTasks(Context context) {
        // Cancels by tag, so only requests built with this same context object are stopped.
        OkHttpUtils.getInstance().cancelTag(context);
    }
}
