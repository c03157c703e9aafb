/*
 * Builds the POST request that saves an evidence-collection record and logs the request URL with
 * its parameters. It cancels pending requests by the context they were tagged with.
 */
package com.ralbeto.bilu.add.five.add;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.ralbeto.yc.util.MLog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class AddFiveModel implements AddFiveContract.Model {
    @Override
    public RequestCall loadAddFive(Context context, Map<String, String> params) {
        MLog.e("保存证据采集==" + L.sout("http://203.0.113.10:8088/addCasePhoto", params));
        // Tagging with the context lets cancleTasks remove exactly the requests made with that
        // context.
        return OkHttpUtils.post().url("http://203.0.113.10:8088/addCasePhoto").tag(context).params(params).build();
    }

    @Override
    public void cancleTasks(Context context) {
        OkHttpUtils.getInstance().cancelTag(context);
    }
}
