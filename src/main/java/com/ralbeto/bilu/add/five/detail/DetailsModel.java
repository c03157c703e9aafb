/*
 * Builds the POST request for one detail record. The request is tagged with the caller's Context,
 * so cancleTasks can drop every pending request started under that Context.
 */
package com.ralbeto.bilu.add.five.detail;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.ralbeto.yc.util.MLog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class DetailsModel implements DetailsContract.Model {
    @Override
    public RequestCall loadDetailFive(Context context, Map<String, String> params) {
        // Logs the URL and its parameters; the request is sent only when the caller executes it.
        MLog.e("获取证据采集详情==" + L.sout("http://203.0.113.10:8088/getCasePhoto", params));
        return OkHttpUtils.post().url("http://203.0.113.10:8088/getCasePhoto").tag(context).params(params).build();
    }

    @Override
    public void cancleTasks(Context context) {
        OkHttpUtils.getInstance().cancelTag(context);
    }
}
