/*
 * Builds the POST request that adds codes to a removal record, sending the map as form parameters
 * and tagging the request with the caller's context. cancleTasks cancels every request carrying
 * that tag, which the presenter does when it is destroyed.
 */
package com.ralbeto.wuzheng.xiajia;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class XiaJiaModel implements XiaJiaContract.Model {
    @Override
    public RequestCall add(Context context, Map<String, String> map) {
        String url = "http://203.0.113.10:8088/addShelvesCode";
        L.syparams(url, map);
        // Tagging with the context is what lets cancleTasks find this request.
        return OkHttpUtils.post().url(url).tag(context).params(map).build();
    }

    @Override
    public void cancleTasks(Context context) {
        OkHttpUtils.getInstance().cancelTag(context);
    }
}
