/*
 * Declares the roles for the version check. The model builds the request, the presenter parses the
 * reply, and the view receives a state number together with the parsed version details.
 */
package com.ralbeto.yc.view.update;

import android.content.Context;

import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.ralbeto.yc.entity.UpdateEntity;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class UpdateContract {
    public interface View extends IBaseView {
        void onSuccess(int state, UpdateEntity data);
    }

    public interface Model extends IBaseMode {
        RequestCall updateApk(Context context, Map<String, String> params);
    }

    public interface Presenter extends IBasePresenter {
        void updateApk(Context context,Map<String, String> params);
    }
}
