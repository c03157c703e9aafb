/*
 * Builds POST requests for four server actions, each aimed at its own endpoint, with the caller's
 * map sent as form parameters. Each map is logged through L.syparams before the request is built.
 * Every request is tagged with the Context passed in. That tag is what lets cancleTasks abort all
 * pending calls for that context at once.
 */
package com.ralbeto.bilu.add.four.juanyan.request;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class CaseModel implements CaseContract.Model {

    @Override
    public RequestCall getList(Context context, Map<String, String> map) {
        // Logs the endpoint and parameters. Only the build below makes the request object, and
        // nothing is sent until the caller executes it.
        L.syparams("http://203.0.113.10:8088/getCaseSmoks",map);
        return OkHttpUtils.post()
                .url("http://203.0.113.10:8088/getCaseSmoks")
                .tag(context)
                .params(map)
                .build();
    }

    @Override
    public RequestCall getZhenYan(Context context, Map<String, String> map) {
        L.syparams("http://203.0.113.10:8088/getTrueSmoke",map);
        return OkHttpUtils.post()
                .url("http://203.0.113.10:8088/getTrueSmoke")
                .tag(context)
                .params(map)
                .build();
    }

    @Override
    public RequestCall add(Context context, Map<String, String> map) {
        L.syparams("http://203.0.113.10:8088/addCaseSmoke1",map);
        return OkHttpUtils.post()
                .url("http://203.0.113.10:8088/addCaseSmoke1")
                .tag(context)
                .params(map)
                .build();
    }

    @Override
    public RequestCall delete(Context context, Map<String, String> map) {
        L.syparams("http://203.0.113.10:8088/deleteCaseSmoke",map);
        return OkHttpUtils.post()
                .url("http://203.0.113.10:8088/deleteCaseSmoke")
                .tag(context)
                .params(map)
                .build();
    }

    @Override
    public void cancleTasks(Context context) {
        // Cancels every OkHttpUtils request tagged with this context, including ones not built by
        // this model.
        OkHttpUtils.getInstance().cancelTag(context);
    }
}
