/*
 * Declares the view, model and presenter roles for loading a Dept list. The presenter executes the
 * call built by the model and reports the parsed rows back through the view's onListSuccess.
 */
package com.ralbeto.bilu.add.second.zhongdui.request;

import android.content.Context;

import com.ralbeto.bilu.add.second.zhongdui.model.Dept;
import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.List;
import java.util.Map;

public class ZhongduiContract {

    public interface View extends IBaseView {
        void onListSuccess(List<Dept> data);
    }

    public interface Model extends IBaseMode {
        /**
         * Returns the call without running it; the presenter executes it with its own callback.
         */
        RequestCall getList(Context context, Map<String, String> mapList);

    }

    public interface Presenter extends IBasePresenter {
        void getList(Context context, Map<String, String> map);

    }

}
