/*
 * Loads a case's verification details for a view. It shows a loading dialog, executes the model's
 * request, and, when the code is "1", parses four optional parts of the reply's data object with
 * Gson. The results go to onInfoSuccess; any other code goes to codeMessage. destroy cancels the
 * requests tagged with the stored context and drops the model.
 */
package com.ralbeto.bilu.add.six.request.verficationInfo;

import android.content.Context;

import com.ralbeto.bilu.add.four.juanyan.model.CaseSmoke;
import com.ralbeto.bilu.add.six.model.CaseVerification;
import com.ralbeto.bilu.list.model.ExamineCase;
import com.ralbeto.yc.entity.BankNumberEntity;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.LoadPD;
import com.ralbeto.yc.util.MLog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class VerficationInfoPresenter implements VerficationInfoContract.Presenter {


    public VerficationInfoContract.Model model;
    public VerficationInfoContract.View view;
    /**
     * Used only by destroy as the cancel tag; getVerInfo's own context argument drives the dialog
     * and error reporting.
     */
    private Context context;


    public VerficationInfoPresenter(VerficationInfoContract.View view,Context context) {
        this.view=view;
        this.context=context;
        this.model = new VerficationInfoModel();
    }
    @Override
    public void getVerInfo(final Context context, Map<String, String> map) {
        LoadPD.show(context, "");
        model.getVerInfo(context,map).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HandelException.exceptionMsg(context,e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                LoadPD.close();
                // The raw reply is passed to MLog before parsing, so it is recorded even when
                // parsing fails.
                MLog.e("结果=="+response);
                try {
                    JSONObject object = new JSONObject(response);
                    String code = object.optString("code");
                    String msg = object.optString("msg");
                    // Only the exact string "1" is success; a missing code reads as an empty
                    // string and goes to codeMessage.
                    if (code.equals("1")) {
                        // Starts as an empty list, so the view always gets a non-null list, even
                        // when caseSmokes is absent.
                        List<CaseSmoke> smokes = new ArrayList();
                        BankNumberEntity bankNumber = null;
                        // Each part is parsed only if present as a JSON object; otherwise its
                        // variable stays null. For example, data holding only caseRegister yields
                        // a parsed case, a null verification, a null bankNumber and an empty smoke
                        // list.
                        if (object.optJSONObject("data").optJSONObject("bankNumber")!=null){
                            bankNumber = ComData.myGson.fromJson(object.optJSONObject("data").optJSONObject("bankNumber").toString(), BankNumberEntity.class);
                        }
                        ExamineCase anJian = null;
                        if (object.optJSONObject("data").optJSONObject("caseRegister") != null) {
                            // The caseRegister object is mapped to ExamineCase by converting it
                            // back to a string and feeding it to the shared Gson instance.
                            anJian = ComData.myGson.fromJson(object.optJSONObject("data").optJSONObject("caseRegister").toString(), ExamineCase.class);
                        }
                        CaseVerification verification = null;
                        if (object.optJSONObject("data").optJSONObject("caseVerification") != null) {
                            verification = ComData.myGson.fromJson(object.optJSONObject("data").optJSONObject("caseVerification").toString(), CaseVerification.class);
                        }
                        // optJSONArray returns null for a missing key or a non-array value; in
                        // either case the empty default list is kept.
                        if (object.optJSONObject("data").has("caseSmokes")&&object.optJSONObject("data").optJSONArray("caseSmokes") != null) {
                            smokes = ComData.jsonToList(object.optJSONObject("data").optJSONArray("caseSmokes").toString(), CaseSmoke.class);
                        }
                        // All four results go to the view in one call, once parsing is done.
                        view.onInfoSuccess( anJian,  verification,  smokes,  bankNumber);
                    } else {
                        view.codeMessage(code,msg);
                    }
                } catch (JSONException e) {
                    // On malformed JSON the stack trace is printed, and the view receives neither
                    // callback.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 销毁
     */
    public void destroy() {
        if (this.model != null) {
            this.model.cancleTasks(context);
            this.model = null;
        }
    }
}
