/*
 * Builds a form POST for the location list without sending it, and cancels such requests by the
 * Context they were tagged with.
 */
package com.ralbeto.bilu.add.four.location.request;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class LocationModel implements LocationContract.Model {
    /**
     * 获取列表
     */
    @Override
    public RequestCall getList(Context context, Map<String, String> params) {
        String httpUrl = "http://203.0.113.10:8088/getSmokeLocation";
        L.syparams(httpUrl, params);
        // Tagging with the Context lets cancleTasks drop every pending request started for that
        // same Context.
        PostFormBuilder builder = OkHttpUtils.post().url(httpUrl).tag(context);
        return builder.params(params).build();
    }

    /**
     * 停止异步任务
     */
    @Override
    public void cancleTasks(Context context) {
        OkHttpUtils.getInstance().cancelTag(context);
    }
}
