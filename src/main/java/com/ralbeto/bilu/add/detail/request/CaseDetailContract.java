/*
 * Declares the roles for fetching one case. The Model builds the HTTP request, the Presenter runs
 * it, and the View gets the parsed ExamineCase. On failure the View gets a code and message
 * through codeMessage, which comes from IBaseView.
 */
package com.ralbeto.bilu.add.detail.request;

import android.content.Context;

import com.ralbeto.bilu.list.model.ExamineCase;
import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class CaseDetailContract {

    public interface Model extends IBaseMode {
        /**
         * Returns a built but not yet executed request; the caller runs it and supplies the
         * callback.
         */
        RequestCall getDetail(Context context, Map<String, String> parmas);
    }

    public interface View extends IBaseView {
        void onDetailSuccess(ExamineCase examineCase);
    }

    public interface Presenter extends IBasePresenter {
        void getDetail(Context context, Map<String, String> parmas);
    }
}
