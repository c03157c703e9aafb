/*
 * Runs the organisation list requests for the view. Both public loads call showsLoading, get the
 * matching call from the model and pass it to load. load shows a progress dialog, executes the
 * call and turns the JSON reply into either a parsed list or an error code for the view. destroy
 * drops the view and cancels the requests tagged with the constructor's context.
 */
package com.ralbeto.wuzheng.choice.yuanyin;

import android.content.Context;

import com.ralbeto.yc.entity.ZhongDuiChoicEntity;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.LoadPD;
import com.ralbeto.yc.util.MLog;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChoiceYuanYinPresenter implements ChoiceYuanYinContract.Presenter {
    public ChoiceYuanYinContract.View view;
    public ChoiceYuanYinContract.Model model;
    private Context context;

    public ChoiceYuanYinPresenter(ChoiceYuanYinContract.View view, Context context) {
        this.view = view;
        this.context = context;
        model = new ChoiceYuanYinModel();
    }

    /**
     * 中队列表
     */
    @Override
    public void loadList(Context context, HashMap<String, String> map) {
        view.showsLoading();
        load(context, model.loadList(context, map));
    }

    /**
     * 县局列表
     */
    @Override
    public void loadXianJu(Context context, HashMap<String, String> map) {
        view.showsLoading();
        load(context, model.loadXianJu(context, map));
    }

    /**
     * Both list requests share this one handler, so both replies are read as the same code, msg
     * and data shape.
     */
    private void load(final Context context, RequestCall call) {
        LoadPD.show(context, "加载中");
        call.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HandelException.exceptionMsg(context, e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                // The dialog is closed before parsing, so a reply that fails to parse still leaves
                // it closed.
                LoadPD.close();
                MLog.d("结果======" + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    String code = obj.optString("code");
                    String msg = obj.optString("msg");
                    // Only code "1" counts as success. Any other value, including a missing code,
                    // goes to codeMessage together with the msg text.
                    if (code.equals("1")) {
                        JSONArray data = obj.optJSONArray("data");
                        List<ZhongDuiChoicEntity> list = ComData.stringToList(data.toString(), ZhongDuiChoicEntity.class);
                        view.onSuccess(code, list);
                    } else {
                        view.codeMessage(code, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Any loadList or loadXianJu call must come before this one, because both of them use view and
     * model.
     */
    public void destroy() {
        view = null;
        if (model != null) {
            model.cancleTasks(context);
            model = null;
        }
    }
}
