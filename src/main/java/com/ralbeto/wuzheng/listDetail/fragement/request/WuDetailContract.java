/*
 * Declares the three roles for loading one record's detail. The Presenter starts the request, the
 * Model builds the POST call, and the View receives the parsed parts.
 */
package com.ralbeto.wuzheng.listDetail.fragement.request;

import android.content.Context;

import com.ralbeto.wuzheng.list.entity.CustomerEntity;
import com.ralbeto.wuzheng.list.entity.FileRecord;
import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.List;
import java.util.Map;

public class WuDetailContract {

    public  interface Presenter extends IBasePresenter {
        void getDetail(Context context, Map<String, String> map);
    }

    public  interface View extends IBaseView {
        /**
         * Receives the customer entity, its file records, and two raw map lists. WuDetailPresenter
         * passes an empty list for any array key missing from the reply.
         */
        void onSuccess(CustomerEntity data, List<FileRecord> customerFiles, List<Map<String, Object>> recordList, List<Map<String, Object>> shelvesUsers);
    }

     public interface Model extends IBaseMode {
       RequestCall getDetail(Context context, Map<String, String> map);
    }
}
