/*
 * Groups the view, presenter and model roles for one evidence lookup: the presenter takes a
 * parameter map, the model builds the call, and the view receives the parsed ShelvesUser.
 */
package com.ralbeto.bilu.add.third.wuzheng2.request;

import android.content.Context;

import com.ralbeto.bilu.add.third.wuzheng2.model.ShelvesUser;
import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

/**
 * @explain: 物证网络申请
 */
public class WuzhengContract {

    public interface View extends IBaseView {
        /**
         * Receives null when the answer's data is empty.
         */
        void onWuzhengSuccess(ShelvesUser shelvesUser);
    }

    public interface Presenter extends IBasePresenter {
        void getWuzheng(Context context, Map<String,String> map);
    }

    public interface Model extends IBaseMode {
        RequestCall getWuzheng(Context context, Map<String,String> map);
    }
}
