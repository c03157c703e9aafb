/*
 * Groups the View, Model and Presenter interfaces for a pass request and a send-back request. The
 * model builds each POST as an unsent RequestCall, and the presenter executes it and reports to
 * the view.
 */
package com.ralbeto.yc.view.onetwot.shenhe;

import android.content.Context;

import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class ShenHeContract {

    public interface View extends IBaseView {
        /**
         * The presenter passes the response's msg text here, not its code.
         */
        void onSuccess(String code);
    }

    public interface Model extends IBaseMode {


        RequestCall shPass12313(Context context, Map<String, String> maps);

        RequestCall shBack12313(Context context, Map<String, String> maps);
    }

    public interface Presenter extends IBasePresenter {
        void shPass12313(Context context, Map<String, String> maps);

        void shBack12313(Context context, Map<String, String> maps);

    }
}
