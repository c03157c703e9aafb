/*
 * Drives the signature upload. sign shows a loading dialog, executes the request built by
 * SignModel and reads the JSON reply. A code of "1" means success, and the data object is
 * converted into a File2Entity for the view; any other code is passed with its msg to
 * view.codeMessage. destroy cancels requests tagged with the context given at construction and
 * drops the model.
 */
package com.ralbeto.bilu.add.six.qianming.request;

import android.content.Context;

import com.ralbeto.yc.entity.File2Entity;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.LoadPD;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SignPresenter implements SignContract.Presenter {

    public SignContract.View view;
    public SignContract.Model model;
    private Context context;

    public SignPresenter(SignContract.View view,Context context) {
        this.view = view;
        this.context=context;
        model=new SignModel();
    }


    @Override
    public void sign(Context context,String key, String fname, File file, Map<String, String> map) {
        // Both callbacks close this dialog, so it is hidden again whether the request fails or a
        // reply arrives.
        LoadPD.show(context,"");
        model.sign(context,key,fname,file, map).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HandelException.exceptionMsg(context,e);
               LoadPD.close();
            }

            @Override
            public void onResponse(String response, int id) {
                // Closing the dialog before parsing hides it whatever the reply contains.
                LoadPD.close();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.optString("code");
                    String msg = jsonObject.optString("msg");
                    if (code.equals("1")) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        File2Entity file2Entity = ComData.myGson.fromJson(data.toString(), File2Entity.class);
                        view.onSignSuccess(file2Entity);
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
     * After the first call model is null, so a repeated destroy does nothing; sign needs a new
     * presenter after this.
     */
    public void destroy() {
        if (model != null) {
            model.cancleTasks(context);
            model = null;
        }
    }
}
