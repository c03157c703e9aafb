package com.ralbeto.yc.fragment;

import android.content.Context;

import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.ralbeto.yc.entity.FormEntity;
import com.ralbeto.yc.entity.MainNumberEntity;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.List;
import java.util.Map;

public class Number3Contract {
    public interface View extends IBaseView {
        void onSuccess(MainNumberEntity data, List<FormEntity> mList);
    }

    public interface Presenter extends IBasePresenter {
        void getNumber(Context context, Map<String, String> map);
    }

    public interface Model extends IBaseMode {
        RequestCall getNumber(Context context, Map<String, String> map);
    }
}
