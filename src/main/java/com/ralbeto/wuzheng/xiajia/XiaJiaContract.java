/*
 * Joins the model, view and presenter for adding cigarette codes to a removal record. The
 * presenter calls Model.add to build the request and reports back through View.onAddSuccess or the
 * base view callbacks.
 */
package com.ralbeto.wuzheng.xiajia;

import android.content.Context;

import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

/**
 * 下架记录添加卷烟下行码
 */
public class XiaJiaContract {

    public interface Model extends IBaseMode {
        RequestCall add(Context context, Map<String, String> map);
    }

    public interface View extends IBaseView {
        void onAddSuccess();
    }

    public interface Presenter extends IBasePresenter {
        void add(Context context, Map<String, String> map);
    }
}
