/*
 * Builds the POST request that fetches a description text. The request is tagged with the caller's
 * Context, so cancleTasks can cancel every request made under that Context.
 */
package com.ralbeto.bilu.add.five.choice.shuoming;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.ralbeto.yc.util.MLog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class ShuoMingModel implements ShuoMingContract.Model {
    @Override
    public RequestCall loadSmList(Context context, Map<String, String> params) {
        // Logs the URL and its parameters; building the request does not send it.
        MLog.e("根据标题获取说明==" + L.sout("http://203.0.113.10:8088/getRemarkByPhoto", params));
        return OkHttpUtils.post().url("http://203.0.113.10:8088/getRemarkByPhoto").tag(context).params(params).build();
    }

    @Override
    public void cancleTasks(Context context) {
        OkHttpUtils.getInstance().cancelTag(context);
    }
}
