/*
 * Declares the roles for listing a case's cars. The presenter takes a context and parameter map,
 * the model turns them into a request call, and the view receives the parsed list.
 */
package com.ralbeto.bilu.add.third.cheorren.choice;

import android.content.Context;

import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.ralbeto.yc.entity.ChoiceCarEntity;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.List;
import java.util.Map;

public class ChoiceCarContract {

    public interface View extends IBaseView
    {
        void onChoiceCarSuccess(List<ChoiceCarEntity> list);
    }

    public interface Model extends IBaseMode
    {
        RequestCall loadCarList(Context context, Map<String, String> map);
    }

    public interface Presenter extends IBasePresenter
    {
        void loadCarList(Context context, Map<String, String> map);
    }
}
