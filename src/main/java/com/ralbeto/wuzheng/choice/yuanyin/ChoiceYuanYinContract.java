/*
 * Declares the model, view and presenter roles for picking an organisation, either a team or a
 * county office. The presenter starts a request through the model and hands the parsed list, or an
 * error code, back to the view.
 */
package com.ralbeto.wuzheng.choice.yuanyin;

import android.content.Context;

import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.ralbeto.yc.entity.ZhongDuiChoicEntity;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.HashMap;
import java.util.List;

/**
 * 机构选择：中队（loadList）和县局（loadXianJu）
 */
public class ChoiceYuanYinContract {

    public interface Model extends IBaseMode {
        RequestCall loadList(Context context, HashMap<String, String> map);

        RequestCall loadXianJu(Context context, HashMap<String, String> map);
    }

    public interface View extends IBaseView {
        /**
         * The presenter calls this only for code "1", passing the reply's data array parsed into
         * entities.
         */
        void onSuccess(String code, List<ZhongDuiChoicEntity> list);
    }

    public interface Presenter extends IBasePresenter {
        void loadList(Context context, HashMap<String, String> map);

        void loadXianJu(Context context, HashMap<String, String> map);
    }
}
