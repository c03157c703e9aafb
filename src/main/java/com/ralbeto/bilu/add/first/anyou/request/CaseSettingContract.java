/*
 * Declares the three roles of the case-setting list request: Model builds the call, Presenter runs
 * it, and View receives the parsed ExamineSetting list.
 */
package com.ralbeto.bilu.add.first.anyou.request;

import android.content.Context;

import com.ralbeto.bilu.add.first.anyou.model.ExamineSetting;
import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.List;
import java.util.Map;

public class CaseSettingContract {
    public interface View extends IBaseView {
        /**
         * Called only with a list parsed from a response whose code is "1".
         */
        void onListSuccess(List<ExamineSetting> list);
    }

    public interface Presenter extends IBasePresenter{
        void getList(Context context, Map<String, String> map);
    }

    public interface Model extends IBaseMode{
        /**
         * Returns the prepared call without running it; the caller decides when to execute it.
         */
        RequestCall getList(Context context, Map<String, String> map);
    }
}
