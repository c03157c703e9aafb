/*
 * Groups the three roles of one screen's network feature. The Model builds requests to add, list
 * and delete codes and to look up a code's source, the Presenter runs them, and the View gets one
 * callback per successful result.
 */
package com.ralbeto.bilu.add.four.xiaxing.add.request;

import android.content.Context;

import com.ralbeto.bilu.add.four.xiaxing.add.model.CaseSmokeCode;
import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.ralbeto.yc.entity.SourceEntity;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.List;
import java.util.Map;

public class CaseSmokeCodeContract {

    public interface View extends IBaseView {

        void onAddSuccess();

        void onDeleteSuccess();

        /**
         * num is handed over as text, not parsed into a number.
         */
        void onListSuccess(List<CaseSmokeCode> caseSmokeCodes, String num);

        void onCodeSuccess(SourceEntity entity);

    }

    public interface Model extends IBaseMode {

        /**
         * Each Model method returns a built but unsent RequestCall; the caller starts it and
         * handles the reply.
         */
        RequestCall add(Context context, Map<String, String> map);

        RequestCall getList(Context context, Map<String, String> map);

        RequestCall delete(Context context, Map<String, String> map);

        RequestCall getCodeSource(Context context, Map<String, String> map);
    }

    public interface Presenter extends IBasePresenter {

        void add(Context context, Map<String, String> map);

        void getList(Context context, Map<String, String> map);

        void delete(Context context, Map<String, String> map);

        void getCodeSource(Context context, Map<String, String> map);
    }
}
