/*
 * Defines the three roles used to save one evidence-collection record. The presenter forwards the
 * context and parameter map to the model and reports success to the view through onAddFiveSuccess.
 */
package com.ralbeto.bilu.add.five.add;

import android.content.Context;

import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class AddFiveContract {

    public interface View extends IBaseView {
        void onAddFiveSuccess();
    }

    public interface Model extends IBaseMode {

        /**
         * Returns a request that is built but not yet started; the presenter attaches the
         * callback.
         */
        public RequestCall loadAddFive(Context context, Map<String, String> params);

    }

    public interface Presenter extends IBasePresenter {
        void loadAddFive(Context context, Map<String, String> params);
    }

}
