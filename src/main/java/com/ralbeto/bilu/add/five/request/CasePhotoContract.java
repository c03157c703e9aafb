/*
 * Groups the three roles of the case photo query: the Presenter takes a context and request
 * parameters, the Model turns them into a RequestCall without running it, and the View receives
 * the parsed records through onPhotoSuccess.
 */
package com.ralbeto.bilu.add.five.request;

import android.content.Context;

import com.ralbeto.bilu.add.five.model.CasePhoto;
import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.List;
import java.util.Map;

public class CasePhotoContract {

    public interface Presenter extends IBasePresenter {
        void getCasePhotos(Context context, Map<String, String> map);
    }

    public interface View extends IBaseView {
        void onPhotoSuccess(List<CasePhoto> casePhotos);
    }

    public interface Model extends IBaseMode {
        RequestCall getCasePhotos(Context context, Map<String, String> map);
    }
}
