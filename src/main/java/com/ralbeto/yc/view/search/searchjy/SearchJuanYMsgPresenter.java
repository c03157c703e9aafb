/*
 * Runs the JuanYMsg search and turns the server's JSON reply into view callbacks. The presenter
 * shows loading, gets a prepared request from the model and executes it. A reply whose code is "1"
 * passes count and the parsed data.list to the view. Any other code goes to codeMessage with the
 * reply's msg. Network errors and unparsable JSON both go through HandelException and end by
 * closing LoadPD. After destroy the model is null, so getSearchJyMsgLsh must not be called again.
 */
package com.ralbeto.yc.view.search.searchjy;

import android.content.Context;

import com.ralbeto.yc.entity.JuanYMsgEntity;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.LoadPD;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchJuanYMsgPresenter implements SearchJuanYMsgContract.Presenter {
    public SearchJuanYMsgContract.Model model;
    public SearchJuanYMsgContract.View view;
    /**
     * Used only by destroy as the cancel tag, because the callbacks below see the method's own
     * context parameter, which hides this field.
     */
    private Context context;

    public SearchJuanYMsgPresenter(SearchJuanYMsgContract.View view, Context context) {
        this.view = view;
        this.context = context;
        model = new SearchJuanYMsgModel();
    }

    @Override
    public void getSearchJyMsgLsh(Context context,Map<String, String> params) {
        view.showsLoading();
        // The context argument tags the request, so destroy cancels it only when it is the same
        // context that was given to the constructor.
        model.getSearchJyMsgLsh(context,params)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        HandelException.exceptionMsg(context, e);
                        LoadPD.close();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println("结果======"+response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // optString does not throw when code is missing, so such a reply lands
                            // in the codeMessage branch instead of the catch.
                            String code = jsonObject.optString("code");
                            String msg = jsonObject.optString("msg");
                            if (code.equals("1")) {
                                // optInt yields 0 when count is absent or not a number.
                                int count=jsonObject.optInt("count");
                                // If "data" is missing or not an object, this throws and ends in
                                // the catch below, which reports the failure as onError does.
                                JSONObject data=jsonObject.getJSONObject("data");
                                // optJSONArray gives null when list is missing or not an array,
                                // and that null is passed as is to stringToList.
                                List<JuanYMsgEntity> list = ComData.stringToList(data.optJSONArray("list"),JuanYMsgEntity.class);
                                view.successLoading();
                                view.onSuccess(count, list);
                            }else {
                                view.codeMessage(code, msg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            HandelException.exceptionMsg(context, e);
                            LoadPD.close();
                        }
                    }
                });
    }

    public void destroy() {
        view = null;
        // The null check makes a repeated destroy only clear view again instead of cancelling
        // twice.
        if (model != null) {
            model.cancleTasks(context);
            model = null;
        }
    }
}
