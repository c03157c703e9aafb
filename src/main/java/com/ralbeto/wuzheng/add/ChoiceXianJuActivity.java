/*
 * Lets the user pick one entry from a four-column grid and returns it to the caller. initView
 * builds the presenter and adapter, then requests the list with the stored area; onSuccess fills
 * the list the adapter displays, and a tap puts the entry's org name and id into the result and
 * finishes. Errors reported by code go to HandelException, and onDestroy releases the presenter.
 */
package com.ralbeto.wuzheng.add;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.billy.android.loading.Gloading;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbeto.wuzheng.choice.yuanyin.ChoiceYuanYinContract;
import com.ralbeto.wuzheng.choice.yuanyin.ChoiceYuanYinPresenter;
import com.ralbeto.wuzheng.choice.zhongdui.ChoiceZhongDuiAdapter;
import com.ralbeto.yc.R;
import com.ralbeto.yc.entity.ZhongDuiChoicEntity;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.BaseActivity;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.MarginDecoration;
import com.ralbeto.yc.util.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 县局选择，返回 "name" 和县局id "xjd"
 */
public class ChoiceXianJuActivity extends BaseActivity implements ChoiceYuanYinContract.View {

    /**
     * Shared with the adapter, so replacing its contents and calling notifyDataSetChanged is how
     * new data reaches the grid.
     */
    List<ZhongDuiChoicEntity> lists = new ArrayList<>();
    @BindView(R.id.recy_xianju)
    RecyclerView recyXianju;

    ChoiceZhongDuiAdapter choiceXianJuAdapter;

    Gloading.Holder holder;

    ChoiceYuanYinPresenter choiceYuanYinPresenter;

    private String name = "";

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_choice_xianju;
    }

    @Override
    protected void initView() {
        toolBarLeftState = "V";
        toolBarName = "县局选择";

        // The caller's current choice, handed to the adapter through setName.
        name = ComData.getExtra("name", this);

        // The holder wraps the grid so an empty reply can switch it to the empty state.
        holder = Gloading.getDefault().wrap(recyXianju);

        choiceYuanYinPresenter = new ChoiceYuanYinPresenter(this, this);

        initAdapter();

        HashMap<String, String> map = new HashMap<>();
        map.put("area", SPUtil.getArea(this));
        // Runs after initAdapter, so the adapter exists before any reply arrives.
        choiceYuanYinPresenter.loadXianJu(this, map);
    }

    private void initAdapter() {
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyXianju.setLayoutManager(manager);
        recyXianju.addItemDecoration(new MarginDecoration(this));

        choiceXianJuAdapter = new ChoiceZhongDuiAdapter(R.layout.paidan_item, lists);
        choiceXianJuAdapter.setName(name);
        recyXianju.setAdapter(choiceXianJuAdapter);

        choiceXianJuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // position indexes lists directly, which holds because the adapter was built over
                // this same list object.
                intent.putExtra("name", lists.get(position).getOrgName());
                intent.putExtra("xjd", lists.get(position).getId());
                setResult(RESULT_OK, intent);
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
    public void successLoading() {

    }

    @Override
    public void onSuccess(String code, List<ZhongDuiChoicEntity> list) {
        // An empty reply shows the empty state and leaves lists as it was before the call.
        if (list.size() == 0) {
            holder.showEmpty();
        } else {
            lists.clear();
            lists.addAll(list);
        }
        choiceXianJuAdapter.notifyDataSetChanged();
    }

    @Override
    public void codeMessage(String code, String msg) {
        HandelException.exceptionCode(this, code, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        choiceYuanYinPresenter.destroy();
    }
}
