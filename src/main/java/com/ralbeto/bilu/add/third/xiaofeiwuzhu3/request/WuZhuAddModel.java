/*
 * Builds, but does not send, a POST that carries the caller's map as form parameters, and cancels
 * pending requests by the context used as their tag.
 */
package com.ralbeto.bilu.add.third.xiaofeiwuzhu3.request;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class WuZhuAddModel implements WuZhuAddContract.Model {

    // 保存消费无主检查地点
    @Override
    public RequestCall add(Context con, Map<String, String> maps) {
        L.syparams("http://203.0.113.10:8088/addWzhuMessage", maps);
        // The tag is con, so cancleTasks(con) reaches this request only while it is still pending
        // and only with that same context.
        return OkHttpUtils.post()
                .url("http://203.0.113.10:8088/addWzhuMessage")
                .tag(con)
                .params(maps)
                .build();
    }

    @Override
    public void cancleTasks(Context con) {
        OkHttpUtils.getInstance().cancelTag(con);
    }
}
