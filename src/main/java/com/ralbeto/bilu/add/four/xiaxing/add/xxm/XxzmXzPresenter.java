/*
 * Runs the list request and turns its JSON reply into XxmListEntity objects for the view. getList
 * marks loading, shows LoadPD, executes the RequestCall from XxmXzModel and closes LoadPD in both
 * callbacks. A reply whose code is "1" has its data array converted and sent to onXxmListSuccess;
 * any other code goes to codeMessage with the reply's msg. destroy cancels requests tagged with
 * the Context given to the constructor.
 */
package com.ralbeto.bilu.add.four.xiaxing.add.xxm;

import android.content.Context;

import com.ralbeto.yc.entity.XxmListEntity;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.LoadPD;
import com.ralbeto.yc.util.MLog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class XxzmXzPresenter implements XxmXzContract.Presenter{

    public XxmXzContract.View view;

    public XxmXzContract.Model model;
    /**
     * Kept only so destroy can cancel by tag. getList tags requests with its own context argument,
     * so both must be the same object for cancelling to reach them.
     */
    private Context context;

    public XxzmXzPresenter(XxmXzContract.View view, Context context) {
        this.view = view;
        this.context=context;
        model=new XxmXzModel();
    }

    @Override
    public void getList(Context context, Map<String, String> map) {
        view.showsLoading();
        LoadPD.show(context,"");
        model.getList(context,map).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HandelException.exceptionMsg(context,e);
                LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                LoadPD.close();
                MLog.e("下行码=="+response);
                try {
                    JSONObject object =new JSONObject(response);
                    String code=object.optString("code");
                    String msg=object.optString("msg");
                    if (code.equals("1")){

                        List<XxmListEntity> list= ComData.jsonToList(object.optJSONArray("data").toString(),XxmListEntity.class);
                        view.onXxmListSuccess(list);

                    }else {
                        view.codeMessage(code,msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 销毁
     */
    public void destroy() {
        if (model != null) {
            model.cancleTasks(context);
            model = null;
        }
    }
}
