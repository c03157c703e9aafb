/*
 * Builds a form POST for case verification data from the given parameter map and logs the
 * parameters. The request is tagged with the context, so cancleTasks can cancel all pending
 * requests that carry that tag.
 */
package com.ralbeto.bilu.add.six.request;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class CaseVerficationModel implements CaseVerficationContract.Model {

    @Override
    public RequestCall getVerification(Context context, Map<String, String> map) {
        L.syparams("http://203.0.113.10:8088/getCaseVerification",map);
        return OkHttpUtils.post()
                .url("http://203.0.113.10:8088/getCaseVerification")
                .tag(context)
                .params(map)
                .build();
    }

    @Override
    public void cancleTasks(Context mContext) {
        OkHttpUtils.getInstance().cancelTag(mContext);
    }
}
