/*
 * Declares the View, Model and Presenter interfaces for the single a123Zp request. The model
 * builds an unsent RequestCall, and the presenter executes it and reports the result to the view.
 */
package com.ralbeto.yc.view.onetwot.zhipai;

import android.content.Context;

import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class A123ZPContract {
    public interface View extends IBaseView {
        void onSuccess(String code);
    }

    public interface Model extends IBaseMode {
        RequestCall a123Zp(Context context, Map<String, String> params);
    }

    public interface Presenter extends IBasePresenter {

        void a123Zp(Context context, Map<String, String> params);
    }

}
