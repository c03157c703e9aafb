/*
 * Screen where the user picks a handling result for one record and submits it. On start it reads
 * the record id and the user id, asks the presenter for the allowed results, and shows them as
 * unflagged rows. submit takes the first flagged row's name and sends it with both ids. The
 * presenter answers through onSuccess, where type 1 fills the rows and any other type closes the
 * screen.
 */
package com.ralbeto.wuzheng.listDetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbeto.wuzheng.listDetail.adapter.DanXuanAdapter;
import com.ralbeto.wuzheng.listDetail.adapter.entity.DxEntity;
import com.ralbeto.wuzheng.listDetail.chuliRequest.ChuliContract;
import com.ralbeto.wuzheng.listDetail.chuliRequest.ChuliPresenter;
import com.ralbeto.yc.R;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.BaseActivity;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.SPUtil;
import com.ralbeto.yc.util.SpaceItemDecoration;
import com.ralbeto.yc.util.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 无证户处理
 */
public class WuZhengChuliActivity extends BaseActivity implements ChuliContract.View {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Backing list shared with the adapter; it is refilled in place so the adapter, built once in
     * initAdapter, shows new rows after notifyDataSetChanged.
     */
    List<DxEntity> dxLists =new ArrayList<>();
    DanXuanAdapter danXuanAdapter;
    String id="";
    ChuliPresenter presenter;
    String userId="";
    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_wuzheng_chuli;
    }

    @Override
    protected void initView() {
        toolBarLeftState="V";
        toolBarName="无证商户";
        id= ComData.getExtra("id",this);
        userId= SPUtil.getUserId(this);
        // The presenter must exist before getResult runs, and initAdapter runs first so that a
        // reply reaching onSuccess finds the adapter in place.
        presenter=new ChuliPresenter(this,this);

        initAdapter();
        getResult();
    }

    /**
     * 获取处理结果列表
     */
    private void getResult(){

        HashMap<String, String> map = new HashMap<>();
        // The result-list request sends only this fixed parameter.
        map.put("parm","none");

        presenter.getResult(this,map);
    }

    /**
     * 提交处理结果
     */
    private void handleResult(String result){

        HashMap<String, String> map = new HashMap<>();
        map.put("id",id);
        map.put("handleResult",result);
        map.put("userId",userId);

        presenter.handleResult(this,map);
    }

    @Override
    protected void initData() {

    }

    private void initAdapter(){
        danXuanAdapter=new DanXuanAdapter(R.layout.item_form_check,dxLists);
        // Vertical scrolling is disabled, so the list itself never scrolls vertically.
        LinearLayoutManager layoutManager=new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycle.setLayoutManager(layoutManager);
        recycle.addItemDecoration(new SpaceItemDecoration(4));
        recycle.setAdapter(danXuanAdapter);
    }

    @OnClick(R.id.tv_submit)
    protected void onClick(View view){

        if (view.getId()==R.id.tv_submit){
            submit();
        }
    }

    /**
     * 提交
     */
    private void submit(){
        String result="";
        // Takes the name of the first flagged row; if no row is flagged, result stays empty and
        // the user is prompted instead of a request being sent.
        for (DxEntity dxEntit:dxLists){
            if (dxEntit.isFalg()){
                result=dxEntit.getName();
                break;
            }
        }
        if (TextUtils.isEmpty(result)) {
            T.showShort(this,"请选择处理结果");
            return;
        }
        handleResult(result);

    }

    @Override
    public void showsLoading() {

    }

    @Override
    public void successLoading() {

    }

    @Override
    public void onSuccess(int type, String names) {
        if(type==1){

            dxLists.clear();
            // The names arrive as one comma-joined string: "A,B,C" gives three unflagged rows, and
            // an empty string gives a single row with an empty name.
            String[] sz=names.split(",");
            for (String name:sz){
                DxEntity dxEntity=new DxEntity();
                dxEntity.setFalg(false);
                dxEntity.setName(name);
                dxLists.add(dxEntity);
            }

            danXuanAdapter.notifyDataSetChanged();

        }else {
            // Any type other than 1 closes the screen.
            finish();
        }

    }

    @Override
    public void codeMessage(String code, String msg) {

        HandelException.exceptionCode(this,code,msg);
    }
}
