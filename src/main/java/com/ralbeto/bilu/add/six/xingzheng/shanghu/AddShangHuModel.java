/*
 * Builds the form POST that saves a bank account to a fixed endpoint, tagging it with the caller's
 * context. cancleTasks cancels requests by that same tag.
 */
package com.ralbeto.bilu.add.six.xingzheng.shanghu;

import android.content.Context;

import com.ralbeto.yc.util.L;
import com.ralbeto.yc.util.MLog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class AddShangHuModel implements AddShangHuContract.Model {


    @Override
    public RequestCall addShangHu(Context context, Map<String, String> map) {
        MLog.e("添加银行账号 == " + L.sout("http://203.0.113.10:8088/addCaseBank", map));
        // The request is only built here, not sent; the caller must execute it. The context tag is
        // what lets cancleTasks find and cancel it.
        return OkHttpUtils.post().url("http://203.0.113.10:8088/addCaseBank").tag(context).params(map).build();
    }

    @Override
    public void cancleTasks(Context context) {
        OkHttpUtils.getInstance().cancelTag(context);
    }
}
