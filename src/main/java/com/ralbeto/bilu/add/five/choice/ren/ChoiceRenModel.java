/*
 * Builds the POST request for the list of users in a case. The request is tagged with the given
 * Context, so cancleTasks cancels every pending request issued under that same Context.
 */
package com.ralbeto.bilu.add.five.choice.ren;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.ralbeto.yc.util.MLog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class ChoiceRenModel implements ChoiceRenContract.Model {
    @Override
    public RequestCall loadRenList(Context context, Map<String, String> params) {
        // Logs the URL together with its parameters; nothing is sent until the caller executes the
        // returned call.
        MLog.e("获取选择人员信息==" + L.sout("http://203.0.113.10:8088/getCaseUsers", params));
        return OkHttpUtils.post().url("http://203.0.113.10:8088/getCaseUsers").tag(context).params(params).build();
    }

    @Override
    public void cancleTasks(Context context) {
        OkHttpUtils.getInstance().cancelTag(context);
    }
}
