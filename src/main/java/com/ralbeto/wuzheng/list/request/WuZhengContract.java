/*
 * Groups the three interfaces of one list screen: a Model that builds the list request call, a
 * Presenter that runs it, and a View that receives the parsed customers with a total string.
 */
package com.ralbeto.wuzheng.list.request;

import android.content.Context;

import com.ralbeto.wuzheng.list.entity.CustomerEntity;
import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.List;
import java.util.Map;

public class WuZhengContract {
    public interface Model extends IBaseMode {
        RequestCall getList(Context context, Map<String, String> parms);
    }

    public interface Presenter extends IBasePresenter {
        void getList(Context context, Map<String, String> parms);
    }

    public interface View extends IBaseView {
        void onSuccess(List<CustomerEntity> dataLists, String total);
    }
}
