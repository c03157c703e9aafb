/*
 * Defines the roles of the add request: the Presenter takes a context and parameter map, the Model
 * builds the RequestCall, and the View hears of success through onAddJuanYanSuccess or of a
 * failure code through codeMessage.
 */
package com.ralbeto.bilu.add.four.juanyan.request.add;

import android.content.Context;

import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

/**
 * 添加现场勘验（存放位置、伪装情况、罚款）
 */
public class JuanYanAddContract {

    public interface Model extends IBaseMode {
        RequestCall add(Context context, Map<String, String> map);
    }

    public interface View extends IBaseView {
        void onAddJuanYanSuccess();
    }

    public interface Presenter extends IBasePresenter {
        void add(Context context, Map<String, String> map);
    }
}
