/*
 * Builds the POST request that fetches a case's inquest and verification details, and cancels
 * pending requests tagged with a given context.
 */
package com.ralbeto.bilu.add.six.request.verficationInfo;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class VerficationInfoModel implements VerficationInfoContract.Model {


    @Override
    public RequestCall getVerInfo(Context context, Map<String, String> map) {
        L.syparams("http://203.0.113.1:8088/getInquestInfo", map);
        // The returned call is sent only when the presenter executes it; its context tag lets
        // cancleTasks cancel it.
        return OkHttpUtils.post().url("http://203.0.113.1:8088/getInquestInfo").tag(context)
                .params(map)
                .build();
    }

    @Override
    public void cancleTasks(Context context){
        OkHttpUtils.getInstance().cancelTag(context);
    }

}
