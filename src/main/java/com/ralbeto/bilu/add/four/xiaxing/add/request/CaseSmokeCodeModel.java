/*
 * Builds form-encoded POST requests to one server for the four code operations, passes the
 * caller's map as form fields and tags each request with the given Context. Nothing is sent here;
 * the caller executes the returned call. The tag lets cancleTasks cancel every outstanding request
 * that was started with the same Context object.
 */
package com.ralbeto.bilu.add.four.xiaxing.add.request;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class CaseSmokeCodeModel implements CaseSmokeCodeContract.Model {
    @Override
    public RequestCall add(Context context, Map<String, String> map) {
        String url = "http://203.0.113.10:8088/addCaseSmokeCode";
        L.syparams(url, map);
        // The map becomes the POST form fields as it is; no field names are added or checked here.
        return OkHttpUtils.post().url(url).tag(context).params(map).build();
    }

    @Override
    public RequestCall getList(Context context, Map<String, String> map) {
        String url = "http://203.0.113.10:8088/getCaseSmokeCodes";
        L.syparams(url, map);
        return OkHttpUtils.post().url(url).tag(context).params(map).build();
    }

    @Override
    public RequestCall delete(Context context, Map<String, String> map) {
        String url = "http://203.0.113.10:8088/deleteCaseSmokeCode";
        L.syparams(url, map);
        return OkHttpUtils.post().url(url).tag(context).params(map).build();
    }

    @Override
    public RequestCall getCodeSource(Context context, Map<String, String> map) {
        String url = "http://203.0.113.10:8088/getSmokeArea";
        L.syparams(url, map);
        return OkHttpUtils.post().url(url).tag(context).params(map).build();
    }

    @Override
    public void cancleTasks(Context context) {
        OkHttpUtils.getInstance().cancelTag(context);
    }
}
