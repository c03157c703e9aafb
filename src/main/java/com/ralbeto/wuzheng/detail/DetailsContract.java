/*
 * Declares the contract for the detail submit flow: a model that builds the POST request, a
 * presenter that runs it, and a view that gets the two ids it returns.
 */
package com.ralbeto.wuzheng.detail;

import android.content.Context;

import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class DetailsContract {

    public interface Model extends IBaseMode {
        /**
         * Returns a built but unexecuted request; the presenter calls execute on it.
         */
        RequestCall submit(Context context, Map<String, String> map);
    }

    public interface View extends IBaseView {
        /**
         * Argument order is customerId first, then shelvesId.
         */
        void onSuccess(String customerId, String shelvesId);
    }

    public interface Presenter extends IBasePresenter {
        void submit(Context context, Map<String, String> map);
    }
}
