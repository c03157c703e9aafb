/*
 * Declares the model, presenter and view roles for updating a case verification record, where a
 * successful reply carries no data to the view.
 */
package com.ralbeto.bilu.add.six.request.update;

import android.content.Context;

import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class CaseVerfUpdateContract {


    /**
     * model层
     */
    public interface Model extends IBaseMode {
        RequestCall update(Context context,Map<String, String> map);
    }

    /**
     * presenter层
     */
    public interface Presenter extends IBasePresenter {
        void update(Context context,Map<String, String> map);
    }

    /**
     * view层
     */
    public interface View extends IBaseView {
        /**
         * Called only when the reply's code is exactly "1"; every other code goes to codeMessage.
         */
        void onUpdateSuccess();
    }



}
