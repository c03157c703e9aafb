package com.ralbeto.yc.fragment;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class Number3Model implements Number3Contract.Model {

    @Override
    public RequestCall getNumber(Context context, Map<String, String> postFormP) {
        L.syparams("http://203.0.113.10:8088/app/getHomeCount3", postFormP);
        return OkHttpUtils.post()
                .url("http://203.0.113.10:8088/app/getHomeCount3")
                .tag(context)
                .params(postFormP)
                .build();
    }

    @Override
    public void cancleTasks(Context context) {
        OkHttpUtils.getInstance().cancelTag(context);
    }
}
