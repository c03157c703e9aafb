/*
 * Builds the POST request that fetches one car's details. It tags the request with the caller's
 * context so that cancleTasks can later cancel every request sent under that same context.
 */
package com.ralbeto.bilu.add.third.cheorren.che.edit;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.ralbeto.yc.util.MLog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class EditCheModel implements EditCheContract.Model {
    @Override
    public RequestCall getEditChe(Context context, Map<String, String> map) {
        String url = "http://203.0.113.10:8088/getCaseCar";
        MLog.e("获取车辆详情 == " + L.sout(url,map));
        // Only builds the call; the presenter executes it.
        return OkHttpUtils.post().url(url).tag(context).params(map).build();
    }

    @Override
    public void cancleTasks(Context context) {
        OkHttpUtils.getInstance().cancelTag(context);
    }
}
