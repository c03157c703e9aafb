/*
 * Declares the roles for submitting a user check. The model builds the request, the presenter
 * sends it, and the view is told of success with no payload.
 */
package com.ralbeto.yc.view.tongyong.todo.user.request.usercommit;

import android.content.Context;

import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class TaskPersonDoContract {
    public interface View extends IBaseView {
        void onCommitSuccess();
    }

    public interface Model extends IBaseMode {
        RequestCall commit(Context context,Map<String, String> params);
    }

    public interface Presenter extends IBasePresenter {
        void commit(Context context,Map<String, String> params);
    }
}
