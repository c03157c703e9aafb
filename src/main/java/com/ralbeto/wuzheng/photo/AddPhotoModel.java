/*
 * Builds a multipart POST that attaches one file plus the given form parameters, tagged with the
 * context so cancleTasks can cancel it.
 */
package com.ralbeto.wuzheng.photo;

import android.content.Context;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.HashMap;

public class AddPhotoModel implements AddPhotoContract.Model {
    @Override
    public RequestCall submitFile(Context context, String name, String fileName, File file, HashMap<String, String> params) {
        return OkHttpUtils.post()
                .url("http://203.0.113.10:8088/uploadFileR")
                .tag(context)
                .addFile(name, fileName, file)
                .params(params)
                .build();
    }

    @Override
    public void cancleTasks(Context context) {
        // Cancels every pending request tagged with this context, including uploads built here.
        OkHttpUtils.getInstance().cancelTag(context);
    }
}
