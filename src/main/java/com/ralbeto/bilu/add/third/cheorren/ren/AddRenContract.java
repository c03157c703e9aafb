/*
 * Groups the three roles of the save-person flow: the model builds the HTTP request, the presenter
 * runs it, and the view is told through onAddRenSuccess when the server accepts the record.
 */
package com.ralbeto.bilu.add.third.cheorren.ren;

import android.content.Context;

import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class AddRenContract {

    public interface View extends IBaseView {
        void onAddRenSuccess();
    }

    public interface Presenter extends IBasePresenter {
        void getRen(Context context, Map<String, String> map);
    }

    public interface Model extends IBaseMode {
        RequestCall getRen(Context context, Map<String, String> map);
    }
}
