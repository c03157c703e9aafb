/*
 * Declares the three parts of the Lsh search. The Model turns a parameter map into a prepared
 * request. The Presenter runs it. The View gets the total count and a MainLshEntity list, plus the
 * loading and error callbacks it inherits from IBaseView.
 */
package com.ralbeto.yc.view.search.searchlsh;

import android.content.Context;

import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.ralbeto.yc.entity.MainLshEntity;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.List;
import java.util.Map;

public class SearchLshContract {
    public interface View extends IBaseView {
        void onSuccess(int count, List<MainLshEntity> list);
    }

    public interface Presenter extends IBasePresenter {
        void getSearchLsh(Context context,Map<String, String> params);
    }

    public interface Model extends IBaseMode {
        RequestCall getSearchLsh(Context context,Map<String, String> params);
    }
}
