/*
 * Builds the POST request for the case-setting list, sending the map entries as request
 * parameters.
 */
package com.ralbeto.bilu.add.first.anyou.request;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class CaseSettingModel implements CaseSettingContract.Model {

    @Override
    public RequestCall getList(Context context, Map<String, String> map) {
        String url_path = "http://203.0.113.10:8088/getCaseSetting";
        L.syparams(url_path,map);
        // The context becomes the request tag, which is what cancleTasks cancels by.
        return OkHttpUtils.post()
                .url(url_path)
                .tag(context)
                .params(map)
                .build();
    }

    @Override
    public void cancleTasks(Context context) {
        // Cancels every request tagged with this context, not only list requests.
        OkHttpUtils.getInstance().cancelTag(context);
    }
}
