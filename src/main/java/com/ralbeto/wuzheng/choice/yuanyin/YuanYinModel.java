/*
 * Builds the POST request for the reason list and logs its URL and parameters. It tags the request
 * with the context, so cancleTasks cancels every request that was started with that context.
 */
package com.ralbeto.wuzheng.choice.yuanyin;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class YuanYinModel implements YuanYinContract.Model {
    @Override
    public RequestCall getYuanYin(Context context, Map<String, String> params) {
        String url = "http://203.0.113.10:8088/getUnCustomerReason";
        L.syparams(url, params);
        return OkHttpUtils.post().url(url).tag(context).params(params).build();
    }

    @Override
    public void cancleTasks(Context context) {
        OkHttpUtils.getInstance().cancelTag(context);
    }
}
