/*
 * Groups the Model, View and Presenter interfaces used for the case-smoke screen. The presenter
 * receives a Context and a parameter map for each action and asks the model for a RequestCall. It
 * then reports success, or a server code and message, back to the view.
 */
package com.ralbeto.bilu.add.four.juanyan.request;

import android.content.Context;

import com.ralbeto.bilu.add.four.juanyan.model.CaseSmoke;
import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.List;
import java.util.Map;

public class CaseContract {

    /**
     * Each method returns a prepared RequestCall without running it. CasePresenter is the one that
     * executes it.
     */
    public interface Model extends IBaseMode {
        RequestCall getList(Context context, Map<String, String> map);
        RequestCall getZhenYan(Context context, Map<String, String> map);
        RequestCall add(Context context, Map<String, String> map);
        RequestCall delete(Context context, Map<String, String> map);
    }

    public interface View extends IBaseView {
        /**
         * CasePresenter passes 1 for results from getList and 2 for results from getZhenYan, so
         * one callback can serve both queries.
         */
        void onListSuccess(int type, List<CaseSmoke> smokes);
        void onAddSuccess();
        void onDeleteSuccess();
    }

    public interface Presenter extends IBasePresenter {
        void getList(Context context, Map<String, String> map);
        void getZhenYan(Context context, Map<String, String> map);
        void add(Context context, Map<String, String> map);
        void delete(Context context, Map<String, String> map);
    }
}
