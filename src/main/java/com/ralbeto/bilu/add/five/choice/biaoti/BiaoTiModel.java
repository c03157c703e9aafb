/*
 * Builds the POST request that fetches photo titles and logs its URL and parameters. It cancels
 * pending requests by their context tag.
 */
package com.ralbeto.bilu.add.five.choice.biaoti;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.ralbeto.yc.util.MLog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class BiaoTiModel implements BiaoTiContract.Model {
    @Override
    public RequestCall loadBiaoTi(Context context, Map<String, String> params) {
        MLog.e("获取照片标题==" + L.sout("http://203.0.113.10:8088/getPhotoTitles", params));
        // The context becomes the request tag that cancleTasks later matches.
        return OkHttpUtils.post().url("http://203.0.113.10:8088/getPhotoTitles").tag(context).params(params).build();
    }

    @Override
    public void cancleTasks(Context context) {
        OkHttpUtils.getInstance().cancelTag(context);
    }
}
