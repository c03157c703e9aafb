/*
 * Builds the a123Zp POST to the designatePerson endpoint and logs the URL and parameters through
 * L.syparams. The request is tagged with the context, so cancleTasks can cancel every request
 * tagged with that same object through OkHttpUtils.
 */
package com.ralbeto.yc.view.onetwot.zhipai;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class A123ZpModel implements A123ZPContract.Model {

    @Override
    public RequestCall a123Zp(Context context, Map<String, String> maps) {
        String url = "http://203.0.113.10:8088/app/designatePerson";

        L.syparams(url, maps);

        return OkHttpUtils.post()
                .url(url)
                .params(maps)
                .tag(context)
                .build();
    }

    @Override
    public void cancleTasks(Context context) {
        OkHttpUtils.getInstance().cancelTag(context);
    }
}
