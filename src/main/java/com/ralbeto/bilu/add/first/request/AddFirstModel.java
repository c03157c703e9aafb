/*
 * Builds the POST request that submits the first-step form map to the server. It also cancels any
 * pending request that was tagged with a given context.
 */
package com.ralbeto.bilu.add.first.request;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class AddFirstModel implements AddFirstContract.Model {

    @Override
    public RequestCall add(Context con, Map<String, String> maps) {
        L.syparams("http://203.0.113.10:8088/addFirstMessage", maps);
        // Tagging with the caller's context is what lets cancleTasks cancel this request later
        // with that same context.
        return OkHttpUtils.post()
                .url("http://203.0.113.10:8088/addFirstMessage")
                .tag(con)
                .params(maps)
                .build();
    }

    /**
     * 终止全部别人请求
     */
    @Override
    public void cancleTasks(Context con) {
        OkHttpUtils.getInstance().cancelTag(con);
    }
}
