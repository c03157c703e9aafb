/*
 * Defines the roles of the barcode lookup: the Model builds the RequestCall from a context and
 * parameter map, the Presenter runs it, and the View receives one cigarette or null, or a failure
 * code through codeMessage.
 */
package com.ralbeto.bilu.add.four.juanyan.request.juanYan;

import android.content.Context;

import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.ralbeto.yc.entity.JuanYMsgEntity;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

/**
 * 通过条码查询卷烟
 */
public class JuanYanSearchContract {

    public interface Model extends IBaseMode {
        RequestCall get(Context context, Map<String, String> map);
    }

    public interface View extends IBaseView {
        /**
         * entity is null when no cigarette has the code.
         */
        void onJuanYanSuccess(JuanYMsgEntity entity);
    }

    public interface Presenter extends IBasePresenter {
        void get(Context context, Map<String, String> map);
    }
}
