/*
 * Builds the save-person request and cancels pending ones.
 */
package com.ralbeto.bilu.add.third.cheorren.ren;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.ralbeto.yc.util.MLog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class AddRenModel implements AddRenContract.Model {
    @Override
    public RequestCall getRen(Context context, Map<String, String> map) {
        String url = "http://203.0.113.10:8088/addCaseUser";
        MLog.e("保存人员信息 == " + L.sout(url, map));
        // Map entries are sent as form parameters. The request is tagged with the context, so
        // cancleTasks can cancel every pending request that carries that same tag.
        return OkHttpUtils.post().url(url).tag(context).params(map).build();
    }

    @Override
    public void cancleTasks(Context context) {
        OkHttpUtils.getInstance().cancelTag(context);
    }
}
