/*
 * Groups the roles of the load-person-detail flow: the model builds the request from a parameter
 * map, the presenter runs it, and the view receives the parsed EditRenEntity through
 * onEditRenSuccess.
 */
package com.ralbeto.bilu.add.third.cheorren.ren.edit;

import android.content.Context;

import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.ralbeto.yc.entity.EditRenEntity;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class EditRenContract {

    public interface View extends IBaseView {
        void onEditRenSuccess(EditRenEntity editRenEntity);
    }

    public interface Model extends IBaseMode {
        RequestCall getEditRen(Context context, Map<String, String> map);
    }

    public interface Presenter extends IBasePresenter {
        void getEditRen(Context context, Map<String, String> map);
    }
}
