/*
 * Declares the three roles of the signature upload. The presenter starts it, the model builds the
 * multipart request from a file and a form map, and the view receives the parsed reply as a
 * File2Entity.
 */
package com.ralbeto.bilu.add.six.qianming.request;

import android.content.Context;

import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.ralbeto.yc.entity.File2Entity;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.Map;

public class SignContract {

    public interface Presenter extends IBasePresenter {
        void sign(Context context,String key, String fname, File file, Map<String, String> map);
    }

    public interface View extends IBaseView {
        void onSignSuccess(File2Entity entity);
    }

    public interface Model extends IBaseMode {
      RequestCall  sign(Context context,String key, String fname, File file, Map<String, String> map);
    }
}
