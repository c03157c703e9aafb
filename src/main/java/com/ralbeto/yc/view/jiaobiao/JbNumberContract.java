package com.ralbeto.yc.view.jiaobiao;

import android.content.Context;

import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class JbNumberContract {
    public interface View extends IBaseView {
        void onSuccess(String msg);
    }

    public interface Presenter extends IBasePresenter {
        void loadNumber(Context context, Map<String, String> map);
    }

    public interface Model extends IBaseMode {
        RequestCall loadNumber(Context context, Map<String, String> map);
    }
}
