/*
 * Builds the evidence lookup as a form POST of the given parameters, and cancels calls by the
 * context they were tagged with.
 */
package com.ralbeto.bilu.add.third.wuzheng2.request;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class WuzhengModel implements WuzhengContract.Model {

    @Override
    public RequestCall getWuzheng(Context context, Map<String,String> map) {
        String url="http://203.0.113.10:8088/getByUnlicensed";
        L.syparams(url,map);
        // The context tag is what cancelTag in cancleTasks matches; the call is only built here,
        // and the caller executes it.
        return OkHttpUtils.post()
                .url(url)
                .tag(context)
                .params(map)
                .build();
    }

    @Override
    public void cancleTasks(Context context) {
        OkHttpUtils.getInstance().cancelTag(context);
    }
}
