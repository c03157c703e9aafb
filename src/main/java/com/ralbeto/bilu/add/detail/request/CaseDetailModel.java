/*
 * Builds the POST request that fetches one case from the given parameters. Each request is tagged
 * with the Context, so cancleTasks can later cancel every request that carries the same tag.
 */
package com.ralbeto.bilu.add.detail.request;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class CaseDetailModel implements CaseDetailContract.Model {

    @Override
    public RequestCall getDetail(Context context, Map<String, String> parmas) {
        String URL = "http://203.0.113.1:8088/getMessageById";
        L.syparams(URL, parmas);
        // The tag must be the same Context that is later passed to cancleTasks, or cancelTag will
        // not find the request.
        return OkHttpUtils.post().url(URL).tag(context).params(parmas).build();
    }

    @Override
    public void cancleTasks(Context context) {
        OkHttpUtils.getInstance().cancelTag(context);
    }
}
