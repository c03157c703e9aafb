/*
 * Defines the three roles used to load the photo-title choices. The presenter asks the model for a
 * request, then delivers the parsed titles to the view through onBiaoTiSuccess or reports a server
 * code through codeMessage.
 */
package com.ralbeto.bilu.add.five.choice.biaoti;

import android.content.Context;

import com.ralbeto.bilu.add.five.choice.biaoti.model.PhotoTitle;
import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.List;
import java.util.Map;

public class BiaoTiContract {

    public interface View extends IBaseView {
        void onBiaoTiSuccess(List<PhotoTitle> list);
    }

    public interface Model extends IBaseMode {

        /**
         * Hands back an unexecuted request so the presenter decides how the reply is handled.
         */
        public RequestCall loadBiaoTi(Context context, Map<String, String> params);
    }

    public interface Presenter extends IBasePresenter {
        void loadBiaoTi(Context context, Map<String, String> params);
    }

}
