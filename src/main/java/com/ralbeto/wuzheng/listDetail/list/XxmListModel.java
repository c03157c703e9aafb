/*
 * Builds a form POST to the code-list endpoint, tagged with the caller's context so that
 * cancleTasks can later cancel every request carrying that tag.
 */
package com.ralbeto.wuzheng.listDetail.list;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class XxmListModel implements XxmListContract.Model {
    @Override
    public RequestCall getList(Context context, Map<String, String> params) {
        // Logs the endpoint and parameters before the request is built.
        L.syparams("http://203.0.113.10:8088/getCodeByRecord", params);
        return OkHttpUtils.post()
                .url("http://203.0.113.10:8088/getCodeByRecord")
                .tag(context)
                .params(params)
                .build();
    }

    @Override
    public void cancleTasks(Context context) {
        OkHttpUtils.getInstance().cancelTag(context);
    }
}
