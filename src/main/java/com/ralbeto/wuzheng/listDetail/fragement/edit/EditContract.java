/*
 * Declares the three roles for the two edit requests. The Presenter starts an edit, the Model
 * builds the POST call, and the View is told when an edit succeeds.
 */
package com.ralbeto.wuzheng.listDetail.fragement.edit;

import android.content.Context;

import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class EditContract {

    public  interface Presenter extends IBasePresenter {
        void editDetail(Context context, Map<String, String> map);
        /**
         * Same contract as editDetail, but EditModel sends it to the shelves-user update endpoint
         * instead of the customer one.
         */
        void editDetail2(Context context, Map<String, String> map);
    }

    public  interface View extends IBaseView {
        void onEditSuccess();
    }

     public interface Model extends IBaseMode {
       RequestCall editDetail(Context context, Map<String, String> map);
        RequestCall editDetail2(Context context, Map<String, String> map);
    }
}
