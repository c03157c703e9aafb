/*
 * Builds, but does not execute, the POST request that fetches a case's evidence records, and
 * cancels such requests by their context tag.
 */
package com.ralbeto.bilu.add.five.request;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class CasePhotoModel implements CasePhotoContract.Model {

    // 案件的证据采集记录
    @Override
    public RequestCall getCasePhotos(Context context, Map<String, String> map) {
        // The request is tagged with the context so cancleTasks can later cancel it by that same
        // tag.
        L.syparams("http://203.0.113.10:8088/getCasePhotos", map);
        return OkHttpUtils.post()
                .url("http://203.0.113.10:8088/getCasePhotos")
                .tag(context)
                .params(map)
                .build();
    }

    @Override
    public void cancleTasks(Context mContext) {
        OkHttpUtils.getInstance().cancelTag(mContext);
    }
}
