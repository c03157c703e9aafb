/*
 * Declares the view, presenter and model roles for fetching a code list: the model only builds a
 * request, and the presenter runs it.
 */
package com.ralbeto.wuzheng.listDetail.list;

import android.content.Context;

import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.ralbeto.yc.entity.XxmEntity;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.List;
import java.util.Map;

public class XxmListContract {
    public interface View extends IBaseView {
        void onXxmSuccess(List<XxmEntity> xxmEntities);
    }

    public interface Presenter extends IBasePresenter {
        /**
         * 获取信息码列表
         *
         * @param params  参数
         */
        void getList(Context context, Map<String, String> params);
    }

    public interface Model extends IBaseMode {
        /**
         * Returns the request without executing it, so the presenter decides when to call execute
         * and handles the reply.
         */
        RequestCall getList(Context context, Map<String, String> params);
    }
}
