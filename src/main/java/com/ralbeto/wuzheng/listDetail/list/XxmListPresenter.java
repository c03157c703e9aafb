/*
 * Runs the code-list request and turns its JSON reply into entities for the view. getList shows
 * loading and executes the model's request. On a "1" code it reads data.codeList into XxmEntity
 * objects, hands them to the view, then passes code and message; other codes pass only code and
 * message. destroy drops the view and cancels requests tagged with the stored context.
 */
package com.ralbeto.wuzheng.listDetail.list;

import android.content.Context;

import com.ralbeto.yc.entity.XxmEntity;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.LoadPD;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XxmListPresenter implements XxmListContract.Presenter {
    public XxmListContract.View view;
    public XxmListContract.Model model;
    private Context context;

    public XxmListPresenter(XxmListContract.View xxmListView, Context context) {
        this.view = xxmListView;
        this.context = context;
        // Each presenter creates its own model, which destroy later cancels and sets to null.
        model = new XxmListModel();
    }


    @Override
    public void getList(Context context, Map<String, String> params) {
        view.showsLoading();
        model.getList(context, params).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Uses the context passed to getList, not the field, to report the failure, then
                // closes the loading dialog.
                HandelException.exceptionMsg(context, e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                System.out.println("结果======" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String data_code = jsonObject.optString("code");
                    String msg = jsonObject.optString("msg");
                    // Code and msg come from optString, so missing keys become empty strings and
                    // take the else branch.
                    if (data_code.equals("1")) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        JSONArray codeList = data.optJSONArray("codeList");
                        List<XxmEntity> xxmEntities = ComData.stringToList(codeList.toString(), XxmEntity.class);
                        view.onXxmSuccess(xxmEntities);
                        view.codeMessage(data_code, msg);
                    } else {
                        view.codeMessage(data_code, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Call when the owning screen is torn down; afterwards view and model are null, so getList
     * must not be called again.
     */
    public void destroy() {
        view = null;
        if (model != null) {
            model.cancleTasks(context);
            model = null;
        }
    }
}
