/*
 * Builds POST calls for fetching and updating a result, sending the given parameters as a form.
 * Every call is tagged with the caller's context so that cancleTasks can abort them as a group.
 */
package com.ralbeto.wuzheng.listDetail.chuliRequest;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class ChuliModel implements ChuliContract.Model {
    @Override
    public RequestCall getResult(Context context, Map<String,String> params) {
        String url= "http://203.0.113.10:8088/toAPPUnCustomerResult";
        L.syparams(url,params);
        // The context tag is what cancelTag later matches; the call is only built here, and the
        // presenter executes it.
        return OkHttpUtils.post().url(url).tag(context).params(params).build();
    }

    @Override
    public RequestCall handleResult(Context context,Map<String,String> params) {
        String url= "http://203.0.113.10:8088/updateUnCustomerResult";
        L.syparams(url,params);
        return OkHttpUtils.post().url(url).tag(context).params(params).build();
    }

    @Override
    public void cancleTasks(Context context) {
        // Cancels every pending call tagged with this context, which covers both request kinds.
        OkHttpUtils.getInstance().cancelTag(context);
    }

}
