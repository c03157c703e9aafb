/*
 * Builds the POST request for the list with the map as its parameters. It tags the request with
 * the given Context so that cancleTasks can cancel every request carrying that tag.
 */
package com.ralbeto.bilu.add.four.xiaxing.add.xxm;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class XxmXzModel implements XxmXzContract.Model{


    @Override
    public RequestCall getList(Context context, Map<String, String> map) {
        L.syparams("http://203.0.113.10:8088/getTopCode",map);
        return OkHttpUtils.post().url("http://203.0.113.10:8088/getTopCode")
                .tag(context)
                .params(map)
                .build();
    }

    @Override
    public void cancleTasks(Context context) {
        OkHttpUtils.getInstance().cancelTag(context);
    }
}
