/*
 * Lets the user pick a photo title for an evidence record. The title currently chosen arrives in
 * the "name" extra, and the adapter marks that title. The list is loaded once when the view is
 * created. Tapping a row returns that title's name and id as "name" and "btId" with RESULT_OK and
 * closes the screen. Leaving without a tap returns no result data.
 */
package com.ralbeto.bilu.add.five.choice.biaoti;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbeto.bilu.add.five.choice.biaoti.model.PhotoTitle;
import com.ralbeto.yc.R;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.BaseActivity;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择照片标题：返回 "name" 和 "btId"（照片标题类型）
 */
public class ChoiceBitaoActivity extends BaseActivity implements BiaoTiContract.View {

    @BindView(R.id.recy_biaoti)
    RecyclerView recyBiaoti;

    BiaoTiPresenter presenter;
    BiaoTiAdapter adapter;
    /**
     * Shared with the adapter, so onBiaoTiSuccess must refill this same object.
     */
    List<PhotoTitle> list = new ArrayList<>();

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_choice_biaoti;
    }

    @Override
    protected void initView() {
        toolBarLeftState = "V";
        toolBarName = "选择照片标题";
        presenter = new BiaoTiPresenter(this, this);
        recyBiaoti.setLayoutManager(new LinearLayoutManager(this));
        recyBiaoti.addItemDecoration(new SpaceItemDecoration(3));
        // The incoming "name" extra is handed to the adapter, which checks the row with an exactly
        // equal name.
        adapter = new BiaoTiAdapter(R.layout.item_choice_biaoti, list, ComData.getExtra("name", this));
        recyBiaoti.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the activity's list, which is the same data the adapter shows at this
                // position.
                Intent intent = new Intent();
                intent.putExtra("name", list.get(position).getName());
                intent.putExtra("btId", list.get(position).getId());
                // The caller reads "name" and "btId" from this intent.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Sent with an empty parameter map and only from initView, so the titles are not reloaded
        // when the screen resumes.
        presenter.loadBiaoTi(this, new HashMap<String, String>());
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBiaoTiSuccess(List<PhotoTitle> data) {
        // Refilling in place keeps the adapter's reference valid.
        list.clear();
        list.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void codeMessage(String code, String msg) {
        HandelException.exceptionCode(this, code, msg);
    }

    @Override
    public void showsLoading() {

    }

    @Override
    public void successLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any title request still pending for this activity.
        presenter.destroy();
    }
}
