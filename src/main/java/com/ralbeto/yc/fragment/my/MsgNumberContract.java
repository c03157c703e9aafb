package com.ralbeto.yc.fragment.my;

import android.content.Context;

import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class MsgNumberContract {
    public interface View extends IBaseView {
        void onSuccess(String data);
    }

    public interface Presenter extends IBasePresenter {
        void loadNumber(Context context, Map<String, String> map);
    }

    public interface Model extends IBaseMode {
        RequestCall loadNumber(Context context, Map<String, String> map);
    }
}
