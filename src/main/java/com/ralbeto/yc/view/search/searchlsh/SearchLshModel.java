/*
 * Builds the POST request for the business search from the given parameters, and cancels it again.
 * Requests are tagged with the caller's Context, and cancleTasks removes every pending call that
 * has that tag.
 */
package com.ralbeto.yc.view.search.searchlsh;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class SearchLshModel implements SearchLshContract.Model {

    @Override
    public RequestCall getSearchLsh(Context context,Map<String, String> params) {
        L.syparams("http://203.0.113.10:8088/searchBusiness",params);
        // Only a prepared call is returned; the request goes out when the presenter calls execute
        // on it.
        return OkHttpUtils.post().url("http://203.0.113.10:8088/searchBusiness").tag(context)
                .params(params).build();
    }

    @Override
    public void cancleTasks(Context context) {
        OkHttpUtils.getInstance().cancelTag(context);
    }
}
