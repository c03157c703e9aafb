/*
 * Declares the roles for loading the user check list. The model builds the request from the given
 * parameters, the presenter executes and parses it, and the view gets the records.
 */
package com.ralbeto.yc.view.tongyong.todo.user.request.usercheck;

import android.content.Context;

import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.ralbeto.yc.entity.UserCheckEntity;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.List;
import java.util.Map;

public class TaskPersonContract {

    public interface View extends IBaseView {
        void onCheckSuccess(List<UserCheckEntity> entitys);
    }

    public interface Model extends IBaseMode {
        /**
         * Returns an unsent call; executing it is the presenter's job.
         */
        RequestCall getUserCheck(Context context, Map<String, String> parmas);
    }

    public interface Presenter extends IBasePresenter {
        void getUserCheck(Context context,Map<String, String> parmas);
    }
}
