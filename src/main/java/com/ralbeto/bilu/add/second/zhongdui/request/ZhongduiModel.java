/*
 * Builds a form POST for the case department list and tags it with the caller's context.
 * Cancelling by that tag later drops it, and the presenter is the one that executes it.
 */
package com.ralbeto.bilu.add.second.zhongdui.request;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

/**
 * 处理数据
 */
public class ZhongduiModel implements ZhongduiContract.Model {

    @Override
    public RequestCall getList(Context context, Map<String, String> mapList) {


        String url = "http://203.0.113.1:8088/getCaseDepts";

        L.syparams(url, mapList);

        return OkHttpUtils
                .post()
                .url(url)
                .tag(context)
                .params(mapList)
                .build();
    }

    @Override
    public void cancleTasks(Context context) {
        // Cancels requests tagged with this context, which covers getList calls made with the same
        // context.
        OkHttpUtils.getInstance().cancelTag(context);
    }

}
