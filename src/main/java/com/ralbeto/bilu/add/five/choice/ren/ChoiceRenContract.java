/*
 * Declares the three roles of the people-list screen. The model builds the request, the presenter
 * runs it and parses the reply, and the view receives the parsed list.
 */
package com.ralbeto.bilu.add.five.choice.ren;

import android.content.Context;

import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.ralbeto.yc.entity.ChoiceRenEntity;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.List;
import java.util.Map;

public class ChoiceRenContract {

    public interface View extends IBaseView {
        void onChoiceRenSuccess(List<ChoiceRenEntity> list);
    }

    public interface Model extends IBaseMode {

        /**
         * Returns a built request that has not yet run; the presenter decides when to execute it.
         */
        public RequestCall loadRenList(Context context, Map<String, String> params);
    }

    public interface Presenter extends IBasePresenter {
        void loadRenList(Context context, Map<String, String> params);
    }

}
