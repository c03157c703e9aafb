/*
 * Builds the POST request for the list of cars matching the given parameters. It tags the request
 * with the caller's context, so cancleTasks cancels every request sharing that tag.
 */
package com.ralbeto.bilu.add.third.cheorren.choice;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.ralbeto.yc.util.MLog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class ChoiceCarModel implements ChoiceCarContract.Model {
    @Override
    public RequestCall loadCarList(Context context, Map<String, String> map) {
        String url = "http://203.0.113.10:8088/getCaseCars";
        MLog.e("获取选择车辆==" + L.sout(url,map));
        // Nothing is sent until the presenter executes the returned call.
        return OkHttpUtils.post().url(url).tag(context).params(map).build();
    }

    @Override
    public void cancleTasks(Context context) {
        OkHttpUtils.getInstance().cancelTag(context);
    }
}
