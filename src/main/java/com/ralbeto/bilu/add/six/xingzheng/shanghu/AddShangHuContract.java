/*
 * Ties together the add-account screen, its presenter and its model. The view receives
 * onAddShSuccess, the presenter exposes addShangHu, and the model builds the HTTP request that the
 * presenter runs.
 */
package com.ralbeto.bilu.add.six.xingzheng.shanghu;

import android.content.Context;

import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class AddShangHuContract {
    public interface Model extends IBaseMode {
        RequestCall addShangHu(Context context, Map<String,String> map);
    }

    public interface View extends IBaseView {
        void onAddShSuccess();
    }

    public interface Presenter extends IBasePresenter {
        void addShangHu(Context context, Map<String,String> map);

    }
}
