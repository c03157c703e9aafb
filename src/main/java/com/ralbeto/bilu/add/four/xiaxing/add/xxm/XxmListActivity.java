/*
 * Shows a selectable list of XxmListEntity records for the current user and returns the tapped one
 * to the calling screen. initView asks XxzmXzPresenter for the list using the saved userId. The
 * presenter answers through onXxmListSuccess, which refills the list the adapter also holds. A tap
 * puts the chosen entity in the result Intent under "xxmEntity", sets RESULT_OK and closes the
 * screen.
 */
package com.ralbeto.bilu.add.four.xiaxing.add.xxm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbeto.yc.R;
import com.ralbeto.yc.entity.XxmListEntity;
import com.ralbeto.yc.util.BaseActivity;
import com.ralbeto.yc.util.SPUtil;
import com.ralbeto.yc.util.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class XxmListActivity extends BaseActivity implements XxmXzContract.View {



    @BindView(R.id.recy_xxm)
    RecyclerView recyXxm;
    XxmXzAdapter xxmXzAdapter;
    /**
     * The adapter is given this same List instance, so it must be changed in place, never
     * replaced, for notifyDataSetChanged to show new rows.
     */
    List<XxmListEntity> list=new ArrayList<>();
    XxzmXzPresenter xxzmXzPresenter;
    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_xxm_list;
    }

    @Override
    protected void initView() {

        toolBarLeftState = "V";
        toolBarName = "32位喷码选择";

        xxzmXzPresenter=new XxzmXzPresenter(this,this);
        HashMap<String ,String> map=new HashMap<>();
        map.put("userId", SPUtil.getUserId(this));
        // The request goes out before initAdapter runs. The reply arrives through the asynchronous
        // callback, and onXxmListSuccess needs xxmXzAdapter to be set by then.
        xxzmXzPresenter.getList(this,map);
        initAdapter();
    }

    private void initAdapter() {

        recyXxm.setLayoutManager(new LinearLayoutManager(this));
        recyXxm.addItemDecoration(new SpaceItemDecoration(20));
        xxmXzAdapter=new XxmXzAdapter(R.layout.item_xxm_listt,list);
        recyXxm.setAdapter(xxmXzAdapter);
        xxmXzAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent();
                // position indexes the shared list, so it picks the entity of the row the adapter
                // drew from that list.
                intent.putExtra("xxmEntity", list.get(position));
                setResult(Activity.RESULT_OK, intent);
                finish();

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showsLoading() {

    }

    @Override
    public void codeMessage(String code, String msg) {

    }

    @Override
    public void successLoading() {

    }

    @Override
    public void onXxmListSuccess(List<XxmListEntity> entities) {
        list.clear();
        list.addAll(entities);
        xxmXzAdapter.notifyDataSetChanged();

    }
}
