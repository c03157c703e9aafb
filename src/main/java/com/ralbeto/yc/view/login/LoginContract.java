/*
 * Declares the login model, presenter and view interfaces: the model builds the request, the
 * presenter runs it, and the view receives onLognSuccess on success.
 */
package com.ralbeto.yc.view.login;

import android.content.Context;

import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class LoginContract {

    public interface Model extends IBaseMode {
        RequestCall login(Context context, Map<String, String> map);
    }

    public interface Presenter extends IBasePresenter {

        void login(Context context, Map<String, String> map);
    }

    public interface View extends IBaseView {
        void onLognSuccess(String msg);

    }

}
