package com.ralbeto.yc.view.jiaobiao;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class JbNumberModel implements JbNumberContract.Model {
    @Override
    public RequestCall loadNumber(Context context, Map<String, String> postFormP) {
        L.syparams("http://203.0.113.10:8088/app/getUnDoMsgNum", postFormP);
        return OkHttpUtils.post()
                .url("http://203.0.113.10:8088/app/getUnDoMsgNum")
                .tag(context)
                .params(postFormP)
                .build();
    }

    @Override
    public void cancleTasks(Context context) {
        OkHttpUtils.getInstance().cancelTag(context);
    }
}
