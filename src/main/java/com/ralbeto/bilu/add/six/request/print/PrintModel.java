/*
 * Builds the print POST request from the caller's parameters, and cancels pending requests by
 * their context tag.
 */
package com.ralbeto.bilu.add.six.request.print;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class PrintModel implements PrintContract.Model {


    @Override
    public RequestCall print(Context context, Map<String, String> map) {
        L.syparams("http://203.0.113.1:8088/printBook", map);
        // The call is only built here and runs once the presenter executes it; tagging it with the
        // context lets cancleTasks cancel it, along with any other request that carries the same
        // tag.
        return OkHttpUtils.post().url("http://203.0.113.1:8088/printBook").tag(context)
                .params(map)
                .build();
    }
    @Override
    public void cancleTasks(Context context){
        OkHttpUtils.getInstance().cancelTag(context);
    }

}
