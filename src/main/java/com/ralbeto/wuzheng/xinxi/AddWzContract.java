/*
 * Declares the model, view and presenter pieces for adding an operator to an existing record. The
 * presenter's addXj passes a parameter map to the model's addXj, which returns the request, and
 * success is reported through View.onXjAddSuccess.
 */
package com.ralbeto.wuzheng.xinxi;

import android.content.Context;

import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.HashMap;

/**
 * 给已有无证户添加经营者
 */
public class AddWzContract {

    public interface Model extends IBaseMode {
        RequestCall addXj(Context context, HashMap<String, String> map);
    }

    public interface View extends IBaseView {
        void onXjAddSuccess();
    }

    public interface Presenter extends IBasePresenter {
        void addXj(Context context, HashMap<String, String> map);
    }
}
