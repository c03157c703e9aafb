/*
 * Declares the roles for loading a case's verification details: the model builds the request, the
 * presenter runs it, and the view receives four parsed parts of the reply at once.
 */
package com.ralbeto.bilu.add.six.request.verficationInfo;

import android.content.Context;

import com.ralbeto.bilu.add.four.juanyan.model.CaseSmoke;
import com.ralbeto.bilu.add.six.model.CaseVerification;
import com.ralbeto.bilu.list.model.ExamineCase;
import com.ralbeto.yc.base.IBaseMode;
import com.ralbeto.yc.base.IBasePresenter;
import com.ralbeto.yc.base.IBaseView;
import com.ralbeto.yc.entity.BankNumberEntity;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.List;
import java.util.Map;

public class VerficationInfoContract {


    /**
     * model层
     */
    public interface Model extends IBaseMode {
        RequestCall getVerInfo(Context context,Map<String, String> map);
    }

    /**
     * presenter层
     */
    public interface Presenter extends IBasePresenter {
        void getVerInfo(Context context,Map<String, String> map);
    }

    /**
     * view层
     */
    public interface View extends IBaseView {
        /**
         * caseEntity, verification and bankNumber are null when the reply lacks that object.
         * smokes is an empty list rather than null when the array is absent.
         */
        void  onInfoSuccess(ExamineCase caseEntity, CaseVerification verification, List<CaseSmoke> smokes, BankNumberEntity bankNumber);
    }



}
