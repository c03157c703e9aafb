/*
 * Groups the interfaces of the list feature. The model builds the request, and the presenter runs
 * it and passes the parsed list to the view's onXxmListSuccess.
 */
package com.ralbeto.bilu.add.four.xiaxing.add.xxm;

import android.content.Context;

import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.ralbeto.yc.entity.XxmListEntity;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.List;
import java.util.Map;

public class XxmXzContract {


    public interface View extends IBaseView {

        void onXxmListSuccess( List<XxmListEntity> entities );
    }
    public interface Presenter extends IBasePresenter {

        void getList(Context context, Map<String,String> map);
    }
    public  interface Model extends IBaseMode {
       /**
        * Returns the built request without running it; the caller executes it.
        */
       RequestCall getList(Context context, Map<String,String> map);
    }

}
