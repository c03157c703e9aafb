/*
 * Runs the location list request and turns its JSON reply into calls on the View. getList shows a
 * loading dialog, sends the Model's request asynchronously and closes the dialog on either
 * outcome. A reply with code "1" yields two ExamineSetting lists; any other code goes to
 * codeMessage. destroy cancels pending requests and drops the Model, so getList cannot be called
 * after it.
 */
package com.ralbeto.bilu.add.four.location.request;

import android.content.Context;

import com.ralbeto.bilu.add.first.anyou.model.ExamineSetting;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.LoadPD;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationPresenter implements LocationContract.Presenter {
    public LocationContract.View view;
    public LocationContract.Model model;
    private Context context;
    public LocationPresenter(LocationContract.View v, Context c) {
        this.view = v;
        this.context = c;
        this.model = new LocationModel();
    }

    @Override
    public void getList(Context context, Map<String, String> params) {
        // Requests are tagged with this argument, while destroy cancels by the constructor's
        // Context, so cancellation only reaches them when both are the same object.
        LoadPD.show(context, "");
        model.getList(context, params)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        HandelException.exceptionMsg(context, e);
                        LoadPD.close();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LoadPD.close();
                        System.out.println("结果======" + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            String code = object.optString("code");
                            String msg = object.optString("msg");
                            // Only the string "1" counts as success; msg is read either way but
                            // only passed on in the failure branch.
                            if (code.equals("1")) {
                                JSONObject data = object.optJSONObject("data");
                                // Both arrays come from the same data object, e.g.
                                // {"code":"1","data":{"locations":[...],"carIns":[...]}} leads to
                                // onListSuccess(locations, carIns).
                                List<ExamineSetting> list = ComData.jsonToList(data.optJSONArray("locations").toString(), ExamineSetting.class);
                                List<ExamineSetting> cars = ComData.jsonToList(data.optJSONArray("carIns").toString(), ExamineSetting.class);
                                view.onListSuccess(list,cars);
                            } else {
                                view.codeMessage(code, msg);
                            }

                        } catch (JSONException e) {
                            // A parse failure is reported like a failed request.
                            HandelException.exceptionMsg(context, e);
                            e.printStackTrace();
                        }

                    }
                });
    }



    /**
     * Cancels requests tagged with the stored Context and clears the Model; the null check turns a
     * second call into a no-op.
     */
    public void destroy() {
        if (model != null) {
            model.cancleTasks(context);
            model = null;
        }
    }
}
