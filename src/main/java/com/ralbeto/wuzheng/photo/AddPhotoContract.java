/*
 * Declares the view, presenter and model roles for uploading one file with form fields; the view
 * receives the parsed upload result.
 */
package com.ralbeto.wuzheng.photo;

import android.content.Context;

import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.ralbeto.yc.entity.File2Entity;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.HashMap;

public class AddPhotoContract {
    public interface View extends IBaseView {
        void onFileSuccess(File2Entity fileEntity);
    }

    public interface Presenter extends IBasePresenter {
        /**
         * 提交图片
         *
         * @param params  参数
         */
        void submitFile(Context context, String name, String fileName, File fiel, HashMap<String, String> params);
    }

    public interface Model extends IBaseMode {
        /**
         * Attaches file under the form field named name, with fileName as its upload name, and
         * returns the request unexecuted for the presenter to run.
         */
        RequestCall submitFile(Context context, String name, String fileName, File file, HashMap<String, String> params);
    }
}
