/*
 * Builds POST requests for the two organisation lists and logs the URL and parameters first. Each
 * request is tagged with the given context, so cancleTasks can cancel every pending request that
 * was started with that same context.
 */
package com.ralbeto.wuzheng.choice.yuanyin;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.HashMap;

public class ChoiceYuanYinModel implements ChoiceYuanYinContract.Model {
    @Override
    public RequestCall loadList(Context context, HashMap<String, String> map) {
        String url = "http://203.0.113.10:8088/getUnCustomerDepts";
        L.syparams(url, map);
        // Returns the request without running it; the presenter executes it and handles the reply.
        return OkHttpUtils.post().url(url).tag(context).params(map).build();
    }

    @Override
    public RequestCall loadXianJu(Context context, HashMap<String, String> map) {
        String url = "http://203.0.113.10:8088/getUnCustomerUnits";
        L.syparams(url, map);
        return OkHttpUtils.post().url(url).tag(context).params(map).build();
    }

    @Override
    public void cancleTasks(Context context) {
        OkHttpUtils.getInstance().cancelTag(context);
    }
}
