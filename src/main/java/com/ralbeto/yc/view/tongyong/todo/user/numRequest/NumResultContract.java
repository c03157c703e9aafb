/*
 * Declares the three roles for fetching user check records. The model builds the request, the
 * presenter runs it and parses the reply, and the view receives the resulting list.
 */
package com.ralbeto.yc.view.tongyong.todo.user.numRequest;

import android.content.Context;

import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.ralbeto.yc.entity.UserCheckEntity;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.List;
import java.util.Map;

public class NumResultContract {
    public interface View extends IBaseView {
        void onNumberSuccess(List<UserCheckEntity> entitys);
    }

    public interface Model extends IBaseMode {
        /**
         * Returns a call that is built but not yet sent.
         */
        RequestCall getNumberResult(Context context, Map<String, String> params);
    }

    public interface Presenter extends IBasePresenter {
        void getNumberResult(Context context, Map<String, String> params);
    }
}
