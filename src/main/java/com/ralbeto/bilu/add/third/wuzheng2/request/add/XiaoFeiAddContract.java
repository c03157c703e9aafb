/*
 * Declares the model, view and presenter roles for one add request: the presenter's addXiaoFei
 * hands a parameter map to the model's addXiaoFei, and a successful reply ends in onAddSuccess on
 * the view.
 */
package com.ralbeto.bilu.add.third.wuzheng2.request.add;

import android.content.Context;

import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class XiaoFeiAddContract {

    public interface Model extends IBaseMode {
        RequestCall addXiaoFei(Context context, Map<String, String>map);
    }

    public interface View extends IBaseView {
        void onAddSuccess();
    }

    public interface Presenter extends IBasePresenter {
        void addXiaoFei(Context context, Map<String, String>map);
    }
}
