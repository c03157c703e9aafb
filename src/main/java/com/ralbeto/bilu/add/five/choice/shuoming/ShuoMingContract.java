/*
 * Declares the model, view and presenter roles for fetching a description text. The view receives
 * the server's data field as a plain string, not as parsed objects.
 */
package com.ralbeto.bilu.add.five.choice.shuoming;

import android.content.Context;

import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class ShuoMingContract {

    public interface View extends IBaseView {
        void onChoiceSmSuccess(String data);
    }

    public interface Model extends IBaseMode {

        public RequestCall loadSmList(Context context, Map<String, String> params);

    }

    public interface Presenter extends IBasePresenter {
        void loadSmList(Context context, Map<String, String> params);
    }

}
