/*
 * Builds the two POST requests of this contract and logs each URL with its parameters through
 * L.syparams. Each request is tagged with the given context, so cancleTasks can cancel every
 * request sent under that same object.
 */
package com.ralbeto.yc.view.onetwot.shenhe;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class ShenHeModel implements ShenHeContract.Model {

    @Override
    public RequestCall shPass12313(Context context, Map<String, String> maps) {

        String url = "http://203.0.113.10:8088/app/checkEx12313";

        L.syparams(url, maps);

        // The call is returned unsent; the presenter starts it with execute.
        return OkHttpUtils.post()
                .url(url)
                .params(maps)
                .tag(context)
                .build();
    }

    @Override
    public RequestCall shBack12313(Context context, Map<String, String> maps) {

        String url = "http://203.0.113.10:8088/app/backEx12313";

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
