/*
 * Declares the three parts of the JuanYMsg search. The Model turns a parameter map into a prepared
 * request. The Presenter runs that request. The View receives the total count and the parsed
 * JuanYMsgEntity list, or inherits the shared loading and error callbacks from IBaseView.
 */
package com.ralbeto.yc.view.search.searchjy;

import android.content.Context;

import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.ralbeto.yc.entity.JuanYMsgEntity;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.List;
import java.util.Map;

public class SearchJuanYMsgContract {
    public interface View extends IBaseView {
        void onSuccess(int count, List<JuanYMsgEntity> list);
    }

    public interface Presenter extends IBasePresenter {
        void getSearchJyMsgLsh(Context context,Map<String, String> params);
    }

    public interface Model extends IBaseMode {
        RequestCall getSearchJyMsgLsh(Context context,Map<String, String> params);
    }
}
