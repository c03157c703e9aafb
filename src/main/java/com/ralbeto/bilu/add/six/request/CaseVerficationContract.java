/*
 * Declares the roles for loading case verification data. The presenter starts the request with a
 * parameter map, the model builds the POST call, and the view receives the parsed list of
 * CaseVerification items.
 */
package com.ralbeto.bilu.add.six.request;

import android.content.Context;

import com.ralbeto.bilu.add.six.model.CaseVerification;
import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.List;
import java.util.Map;

public class CaseVerficationContract {

    public interface Presenter extends IBasePresenter {
        void getVerification(Context context, Map<String, String> map);
    }

    public interface View extends IBaseView {
        void onVerSuccess(List<CaseVerification> caseVerifications);
    }

    public interface Model extends IBaseMode {
      RequestCall getVerification(Context context, Map<String, String> map);
    }
}
