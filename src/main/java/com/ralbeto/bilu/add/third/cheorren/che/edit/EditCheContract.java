/*
 * Declares the three roles for loading one car's details. The presenter receives a context and
 * parameter map, asks the model for a request call, and hands the parsed entity back to the view.
 */
package com.ralbeto.bilu.add.third.cheorren.che.edit;

import android.content.Context;

import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.ralbeto.yc.entity.EditCheEntity;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class EditCheContract {


    public interface View extends IBaseView
    {
        void onEditCheSuccess(EditCheEntity editCheEntity);
    }

    public interface Model extends IBaseMode
    {
        RequestCall getEditChe(Context context, Map<String, String> map);
    }

    public interface Presenter extends IBasePresenter
    {
        void getEditChe(Context context, Map<String, String> map);
    }
}
