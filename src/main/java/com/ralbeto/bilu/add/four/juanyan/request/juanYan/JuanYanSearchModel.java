/*
 * Builds, but does not execute, the POST request that looks up a cigarette by barcode, and cancels
 * requests by their context tag.
 */
package com.ralbeto.bilu.add.four.juanyan.request.juanYan;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class JuanYanSearchModel implements JuanYanSearchContract.Model {

    @Override
    public RequestCall get(Context context, Map<String, String> map) {
        // The context tag set below is what cancleTasks matches when cancelling.
        L.syparams("http://203.0.113.10:8088/getSmokeByBar", map);
        return OkHttpUtils.post()
                .url("http://203.0.113.10:8088/getSmokeByBar")
                .tag(context)
                .params(map)
                .build();
    }

    @Override
    public void cancleTasks(Context context) {
        OkHttpUtils.getInstance().cancelTag(context);
    }
}
