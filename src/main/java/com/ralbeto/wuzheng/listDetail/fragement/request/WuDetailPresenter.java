/*
 * Loads a record's detail through WuDetailModel and turns the JSON reply into the four arguments
 * of the view's onSuccess. The progress dialog opens before the call and closes in both callbacks.
 * With code "1", the presenter reads the "data" object and converts "customer" with Gson into a
 * CustomerEntity. It converts "customerFiles" into FileRecord objects, and "recordList" and
 * "shelvesUsers" into lists of maps. It then calls onSuccess followed by codeMessage. Any other
 * code calls only codeMessage. destroy cancels requests tagged with the constructor's context and
 * drops the view.
 */
package com.ralbeto.wuzheng.listDetail.fragement.request;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.ralbeto.wuzheng.list.entity.CustomerEntity;
import com.ralbeto.wuzheng.list.entity.FileRecord;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.LoadPD;
import com.ralbeto.yc.util.MLog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WuDetailPresenter implements WuDetailContract.Presenter {
    public  WuDetailContract.View  view;
    public  WuDetailContract.Model model;
    private Context      context;

    public WuDetailPresenter(WuDetailContract.View view, Context context) {
        this.view = view;
        this.context = context;
        model = new WuDetailModel();
    }
    @Override
    public void getDetail(final Context context, Map<String, String> map) {
        view.showsLoading();
        LoadPD.show(context, "加载中");
        model.getDetail(context, map).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HandelException.exceptionMsg(context, e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                LoadPD.close();
                MLog.e("=====" + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    String code = obj.optString("code");
                    String msg = obj.optString("msg");
                    if (code.equals("1")) {
                        JSONObject data = obj.optJSONObject("data");
                        JSONObject customer = data.optJSONObject("customer");
                        // Gson reads the customer's date fields in the "yyyy-MM-dd HH:mm:ss"
                        // pattern; other date text would not parse into those fields.
                        CustomerEntity entity = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(customer.toString(), CustomerEntity.class);

                        // Starts as an empty list so that an absent key still yields a non-null
                        // list for the view; the same holds for the two lists below.
                        List<FileRecord> customerFiles = new ArrayList<>();
                        if (data.has("customerFiles")) {
                            JSONArray optJSONArray = data.optJSONArray("customerFiles");
                            customerFiles = ComData.stringToList(optJSONArray.toString(), FileRecord.class);
                        }

                        // Raw List types let the List of Map returned by stringToList be passed
                        // where the view expects maps of String to Object.
                        List recordList = new ArrayList<>();
                        if (data.has("recordList")) {
                            JSONArray optJSONArray = data.optJSONArray("recordList");
                            recordList = ComData.stringToList(optJSONArray.toString(), Map.class);
                        }
                        List shelvesUsers = new ArrayList<>();
                        if (data.has("shelvesUsers")) {
                            JSONArray optJSONArray = data.optJSONArray("shelvesUsers");
                            shelvesUsers = ComData.stringToList(optJSONArray.toString(), Map.class);
                        }

                        // onSuccess runs before codeMessage, so the view has its data before it
                        // handles the message.
                        view.onSuccess(entity,customerFiles,recordList,shelvesUsers);

                        view.codeMessage(code, msg);
                    } else {
                        view.codeMessage(code, msg);
                    }

                }catch (JSONException e){
                    // A malformed reply reaches neither view method; only HandelException reports
                    // it.
                    e.printStackTrace();
                    HandelException.exceptionMsg(context, e);
                }
            }
        });
    }
    /**
     * Cancels pending requests and clears both references.
     */
    public void destroy() {
        view = null;
        if (null != model) {
            model.cancleTasks(context);
            model = null;
        }
    }
}
