/*
 * Declares the model, view and presenter roles for the detail lookup. The presenter hands a
 * parameter map to the model, and a successful reply reaches the view as a ShelvesUser, which is
 * null when the reply carries no data.
 */
package com.ralbeto.bilu.add.third.wuzheng2.request.wuzhengdetail;

import android.content.Context;

import com.ralbeto.bilu.add.third.wuzheng2.model.ShelvesUser;
import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class WuzhengDetailContract {

    public interface Model extends IBaseMode {
        RequestCall getWuzhengDetail(Context context, Map<String, String>map);
    }

    public interface View extends IBaseView {
        void onWuzhengDetailSuccess(ShelvesUser shelvesUser);
    }

    public interface Presenter extends IBasePresenter {
        void getWuzhengDetail(Context context, Map<String, String>map);
    }
}
