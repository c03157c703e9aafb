/*
 * Sends the user check request and delivers the parsed records to the view. getUserCheck starts
 * loading through view.showsLoading, then executes the model's call. A failure goes to
 * HandelException and closes LoadPD. A reply with code "1" produces the record list, then the code
 * and message. destroy clears the view and cancels pending calls via the model.
 */
package com.ralbeto.yc.view.tongyong.todo.user.request.usercheck;

import android.content.Context;

import com.ralbeto.yc.entity.UserCheckEntity;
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

public class TaskPersonPresenter implements TaskPersonContract.Presenter {
    public TaskPersonContract.Model model;
    public TaskPersonContract.View view;
    /**
     * Only destroy reads this. Calls are tagged with getUserCheck's own context argument, so
     * cancellation reaches them only if both are the same object.
     */
    private Context context;

    public TaskPersonPresenter(TaskPersonContract.View view, Context activity) {
        this.view = view;
        this.context = activity;
        this.model = new TaskPersonModel();
    }

    @Override
    public void getUserCheck(final Context context,Map<String, String> parmas) {
        // LoadPD is closed in this method only on a network error or on a reply that is not valid
        // JSON; a parsed reply leaves it as is.
        view.showsLoading();
        model.getUserCheck(context,parmas).execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                HandelException.exceptionMsg(context,e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                System.out.println("结果======"+response);
                try {
                    JSONObject object = new JSONObject(response);
                    String code = object.optString("code");
                    String msg = object.optString("msg");
                    if (code.equals("1")) {
                        JSONObject data = object.optJSONObject("data");
                        // Without data or userCheck the array is null, and that null goes straight
                        // to ComData.stringToList.
                        JSONArray userCheck = data == null ? null : data.optJSONArray("userCheck");
                        List<UserCheckEntity> checks = ComData.stringToList(userCheck, UserCheckEntity.class);
                        view.onCheckSuccess(checks);
                        view.codeMessage(code, msg);
                    } else {
                        view.codeMessage(code, msg);
                    }
                } catch (JSONException e) {
                    LoadPD.close();
                    e.printStackTrace();
                }
            }
        });
    }

    public void destroy() {
        view = null;
        if (model != null) {
            model.cancleTasks(context);
            model = null;
        }
    }
}
