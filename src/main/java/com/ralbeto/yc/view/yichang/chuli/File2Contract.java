/*
 * Declares the three roles of a file upload. The presenter takes one file plus a single key/value
 * form field. The model turns them into a request that is ready to run but not yet sent. The view
 * receives the parsed result, or loading and error signals through the base view callbacks.
 */
package com.ralbeto.yc.view.yichang.chuli;

import android.content.Context;

import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.ralbeto.yc.entity.File2Entity;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.Map;

public class File2Contract {
    public interface View extends IBaseView {
        void onFileSuccess(File2Entity entity);
    }

    public interface Presenter extends IBasePresenter {
        /**
         * 上传文件
         *
         * @param name       文件参数名
         * @param fileName   文件名
         * @param paramKey   附带参数名（目录 foderName）
         * @param paramValue 附带参数值
         */
        void submitFile(Context context, String name, String fileName, File file, String paramKey, String paramValue);
    }

    public interface Model extends IBaseMode {
        RequestCall submitFile(Context context, String name, String fileName, File file, Map<String, String> params);
    }
}
