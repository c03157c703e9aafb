/*
 * Declares the MVP contract for fetching and updating a result: Model builds the HTTP calls,
 * Presenter runs them and parses the reply, and View receives the outcome.
 */
package com.ralbeto.wuzheng.listDetail.chuliRequest;

import android.content.Context;

import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class ChuliContract {
    public interface Model extends IBaseMode {
        RequestCall getResult(Context context, Map<String,String> params);
        RequestCall handleResult(Context context,Map<String,String> params);
    }

    public interface View extends IBaseView {
        /**
         * ChuliPresenter passes type 1 with the raw "data" string after a fetch and type 2 with an
         * empty string after an update.
         */
        void onSuccess(int type,String data);
    }

    public interface Presenter extends IBasePresenter {
        void getResult(Context context,Map<String,String> params);
        void handleResult(Context context,Map<String,String> params);
    }
}
