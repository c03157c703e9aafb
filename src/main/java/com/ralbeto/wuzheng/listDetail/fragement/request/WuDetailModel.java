/*
 * Builds, without executing, the POST request for the record detail. The request is tagged with
 * the context so cancleTasks can cancel it.
 */
package com.ralbeto.wuzheng.listDetail.fragement.request;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class WuDetailModel implements WuDetailContract.Model {
    @Override
    public RequestCall getDetail(Context context, Map<String, String> map) {
        // Logs the URL together with the request map.
        L.syparams("http://203.0.113.10:8088/toUnCustomerDetail", map);
        return OkHttpUtils
                .post()
                .url("http://203.0.113.10:8088/toUnCustomerDetail")
                .tag(context)
                .params(map)
                .build();
    }

    @Override
    public void cancleTasks(Context context) {
        OkHttpUtils.getInstance().cancelTag(context);
    }
}
