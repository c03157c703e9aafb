/*
 * Declares the view, presenter and model interfaces for the check-user lookup. The presenter
 * receives request parameters and asks the model for a built RequestCall. It then reports parsed
 * users and cases, or a server code, back to the view.
 */
package com.ralbeto.bilu.add.second.chengbanren.request;

import android.content.Context;

import com.ralbeto.bilu.add.second.chengbanren.model.User;
import com.ralbeto.bilu.list.model.ExamineCase;
import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.List;
import java.util.Map;

/**
 * @class : 承办人
 */

public class CheckUserContract {

    public interface View extends IBaseView {
        /**
         * Called once per successful response, with the users and cases parsed from its data
         * object.
         */
        void onUserSuccess(List<User> users, List<ExamineCase> caseList);
    }

    public interface Presenter extends IBasePresenter {
        void getUser(Context con, Map<String, String> maps);
    }

    public interface Model extends IBaseMode {
        /**
         * Returns a built but unexecuted request; the caller must call execute on it.
         */
        RequestCall getUser(Context con, Map<String, String> maps);
    }
}
