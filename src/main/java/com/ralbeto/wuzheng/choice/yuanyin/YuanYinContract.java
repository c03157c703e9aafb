/*
 * Declares the roles for fetching the reasons a shop is not recommended. The presenter requests
 * through the model and passes the reply's data text, or an error code, to the view.
 */
package com.ralbeto.wuzheng.choice.yuanyin;

import android.content.Context;

import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

/**
 * 不符合推荐原因列表
 */
public class YuanYinContract {

    public interface Model extends IBaseMode {
        RequestCall getYuanYin(Context context, Map<String, String> params);
    }

    public interface View extends IBaseView {
        /**
         * @param names 原因，逗号分隔
         */
        void onYuanYinSuccess(String names);
    }

    public interface Presenter extends IBasePresenter {
        void getYuanYin(Context context, Map<String, String> params);
    }
}
