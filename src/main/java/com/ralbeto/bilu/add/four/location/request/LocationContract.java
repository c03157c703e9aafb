/*
 * Declares the three roles of the location list request: a Model that builds the HTTP call, a View
 * that receives the parsed lists, and a Presenter that runs the call and routes the outcome to the
 * View.
 */
package com.ralbeto.bilu.add.four.location.request;

import android.content.Context;

import com.ralbeto.bilu.add.first.anyou.model.ExamineSetting;
import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.List;
import java.util.Map;

public class LocationContract {
    public interface Model extends IBaseMode {
        RequestCall getList(Context context, Map<String, String> params);
    }

    public interface View extends IBaseView {
        /**
         * Receives both lists parsed from one successful reply: the locations first, then the
         * carIns entries.
         */
        void onListSuccess(List<ExamineSetting> list, List<ExamineSetting> carIns);
    }

    public interface Presenter extends IBasePresenter {
        void getList(Context context, Map<String, String> params);
    }
}
