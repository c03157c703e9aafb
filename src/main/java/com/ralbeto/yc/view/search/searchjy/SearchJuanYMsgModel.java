/*
 * Builds the POST request for the JuanYMsg search from the given parameter map, and can cancel
 * such requests later. Each call is tagged with the caller's Context, and cancleTasks drops every
 * pending call that carries that same tag.
 */
package com.ralbeto.yc.view.search.searchjy;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class SearchJuanYMsgModel implements SearchJuanYMsgContract.Model {

    @Override
    public RequestCall getSearchJyMsgLsh(Context context,Map<String, String> params) {
        L.syparams("http://203.0.113.10:8088/searchJy",params);
        // build() only prepares the call; nothing is sent until the presenter calls execute on the
        // returned RequestCall.
        return OkHttpUtils.post().url("http://203.0.113.10:8088/searchJy").tag(context)
                .params(params).build();
    }

    @Override
    public void cancleTasks(Context context) {
        OkHttpUtils.getInstance().cancelTag(context);
    }
}
