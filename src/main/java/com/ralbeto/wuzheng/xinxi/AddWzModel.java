/*
 * Builds the unexecuted POST request that adds a shelves user, tagged with the caller's context so
 * that cancleTasks can later cancel requests carrying that same tag.
 */
package com.ralbeto.wuzheng.xinxi;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.HashMap;

public class AddWzModel implements AddWzContract.Model {
    @Override
    public RequestCall addXj(Context context, HashMap<String, String> map) {
        L.syparams("http://203.0.113.10:8088/addShelvesUser", null);
        // The call is returned but not run; the presenter executes it and supplies the callback.
        return OkHttpUtils
                .post()
                .url("http://203.0.113.10:8088/addShelvesUser")
                .tag(context)
                .params(map)
                .build();
    }

    @Override
    public void cancleTasks(Context context) {
        OkHttpUtils.getInstance().cancelTag(context);
    }
}
