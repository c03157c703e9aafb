/*
 * Builds the case-verification update POST request from the caller's parameters, and cancels
 * pending requests that share a context tag.
 */
package com.ralbeto.bilu.add.six.request.update;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class CaseVerfUpdateModel implements CaseVerfUpdateContract.Model {


    @Override
    public RequestCall update(Context context, Map<String, String> map) {
        L.syparams("http://203.0.113.1:8088/updateCaseVerification", map);
        // Only builds the call; it is sent when the presenter executes it. The context tag is what
        // cancleTasks later cancels by.
        return OkHttpUtils.post().url("http://203.0.113.1:8088/updateCaseVerification").tag(context)
                .params(map)
                .build();
    }

    @Override
    public void cancleTasks(Context context){
        OkHttpUtils.getInstance().cancelTag(context);
    }

}
