/*
 * Prepares a POST with the given map as form parameters, and lets pending requests be cancelled by
 * their context tag.
 */
package com.ralbeto.bilu.add.third.youzhu1.request;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class AddThird1Model implements AddThird1Contract.Model {

    // 保存有主当事人信息
    @Override
    public RequestCall add(Context con, Map<String, String> maps) {
        L.syparams("http://203.0.113.10:8088/addYzMessage", maps);
        // Returns the call unsent for the presenter to execute; tag(con) is the handle cancleTasks
        // later matches.
        return OkHttpUtils.post()
                .url("http://203.0.113.10:8088/addYzMessage")
                .tag(con)
                .params(maps)
                .build();
    }

    @Override
    public void cancleTasks(Context con) {
        OkHttpUtils.getInstance().cancelTag(con);
    }
}
