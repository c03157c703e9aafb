/*
 * Builds the signature upload as an OkHttp multipart POST carrying the file under the given field
 * name plus the form map. The request is logged and tagged with the context, so cancleTasks can
 * cancel every pending request made with that same context.
 */
package com.ralbeto.bilu.add.six.qianming.request;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.Map;

public class SignModel implements SignContract.Model {

    @Override
    public RequestCall sign(Context mContext,String key, String fname, File file, Map<String, String> map) {
        L.syparams("http://203.0.113.10:8088/addSign",map);
        return OkHttpUtils.post()//
                .url("http://203.0.113.10:8088/addSign")//
                .tag(mContext)
                .addFile(key, fname, file)//
                .params(map)
                .build();
    }

    @Override
    public void cancleTasks(Context mContext) {
        OkHttpUtils.getInstance().cancelTag(mContext);
    }
}
