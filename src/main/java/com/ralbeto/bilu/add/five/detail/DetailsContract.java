/*
 * Declares the roles for loading one detail record. The model builds the request, the presenter
 * executes and parses it, and the view receives a single FiveDetailsEntity.
 */
package com.ralbeto.bilu.add.five.detail;

import android.content.Context;

import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.ralbeto.yc.entity.FiveDetailsEntity;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class DetailsContract {

    public interface View extends IBaseView {
        void onLoadDetailsSuccess(FiveDetailsEntity fiveDetailsEntity);
    }

    public interface Model extends IBaseMode {

        public RequestCall loadDetailFive(Context context, Map<String, String> params);

    }

    public interface Presenter extends IBasePresenter {
        void loadDetailFive(Context context, Map<String, String> params);
    }

}
