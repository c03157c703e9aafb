/*
 * Builds the request that fetches one person's details and cancels pending ones.
 */
package com.ralbeto.bilu.add.third.cheorren.ren.edit;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.ralbeto.yc.util.MLog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class EditRenModel implements EditRenContract.Model {
    @Override
    public RequestCall getEditRen(Context context, Map<String, String> map) {
        String url = "http://203.0.113.10:8088/getCaseUser";
        MLog.e("获取人员详情 == " + L.sout(url, map));
        // Map entries go as form parameters. Tagging the request with the context lets cancleTasks
        // cancel every pending request that carries that tag.
        return OkHttpUtils.post().url(url).tag(context).params(map).build();
    }

    @Override
    public void cancleTasks(Context context) {
        OkHttpUtils.getInstance().cancelTag(context);
    }
}
