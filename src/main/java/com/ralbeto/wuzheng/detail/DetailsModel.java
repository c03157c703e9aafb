/*
 * Builds the form POST to the addUnCustomer endpoint and cancels pending requests by context.
 */
package com.ralbeto.wuzheng.detail;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.ralbeto.yc.util.MLog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class DetailsModel implements DetailsContract.Model {

    @Override
    public RequestCall submit(Context context, Map<String, String> map) {
        MLog.d(L.sout("http://203.0.113.10:8088/addUnCustomer", null));
        return OkHttpUtils
                .post()
                .url("http://203.0.113.10:8088/addUnCustomer")
                .tag(context)
                .params(map)
                .build();
    }

    @Override
    public void cancleTasks(Context context) {
        OkHttpUtils.getInstance().cancelTag(context);
    }
}
