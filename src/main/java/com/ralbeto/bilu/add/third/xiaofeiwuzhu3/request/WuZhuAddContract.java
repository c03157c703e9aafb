/*
 * Groups the view, presenter and model interfaces for one add request: the model builds the call,
 * the presenter runs it, and the view hears onAddSuccess or the codeMessage inherited from
 * IBaseView.
 */
package com.ralbeto.bilu.add.third.xiaofeiwuzhu3.request;

import android.content.Context;

import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class WuZhuAddContract {

    public interface View extends IBaseView {
        void onAddSuccess();
    }

    public interface Presenter extends IBasePresenter {
        void add(Context con, Map<String, String> maps);
    }

    public interface Model extends IBaseMode {
        RequestCall add(Context con, Map<String, String> maps);
    }
}
