/*
 * Builds a multipart POST that carries the file under the given part name and file name, plus the
 * form parameters, and tags it with the context. The call is returned unsent. cancleTasks cancels
 * every pending call that carries the same tag.
 */
package com.ralbeto.yc.view.yichang.chuli;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.Map;

public class File2Model implements File2Contract.Model {
    @Override
    public RequestCall submitFile(Context context, String name, String fileName, File file, Map<String, String> params) {
        L.syparams("http://203.0.113.10:8088/uploadFileR", params);
        return OkHttpUtils.post()
                .url("http://203.0.113.10:8088/uploadFileR")
                .tag(context)
                .addFile(name, fileName, file)
                .params(params)
                .build();
    }

    @Override
    public void cancleTasks(Context context) {
        OkHttpUtils.getInstance().cancelTag(context);
    }
}
