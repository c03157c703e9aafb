/*
 * Shows a four-column grid of squad entries loaded by a presenter and returns the one the user
 * taps to the calling screen. initView reads the caller's current name and asks the presenter for
 * the list for the company id. It then builds the grid adapter over the shared lists field. The
 * presenter replies through onSuccess, which refills lists and redraws, or through codeMessage. A
 * tap highlights the entry, puts its name and id in the result intent and closes the screen.
 */
package com.ralbeto.wuzheng.choice.zhongdui;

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

public class ChoiceZhongDuiActivity extends BaseActivity implements ChoiceYuanYinContract.View {

    /**
     * Backing data for the grid. The adapter is given this same object, so clear/addAll in
     * onSuccess change what it shows.
     */
    List<ZhongDuiChoicEntity> lists = new ArrayList<>();
    @BindView(R.id.recy_zhongdui)
    RecyclerView recyZhongdui;

    ChoiceZhongDuiAdapter choiceZhongDuiAdapter;

    Gloading.Holder holder;

    ChoiceYuanYinPresenter choiceYuanYinPresenter;


    /**
     * Name of the tapped entry; only set right before the screen finishes.
     */
    private String clickName = "";
    /**
     * Name passed in by the caller, used to highlight the currently chosen entry when the grid
     * first draws.
     */
    private String name = "";


    @Override
    protected void initView() {
        toolBarLeftState = "V";
        toolBarName = "中队选择";

        name = ComData.getExtra("name", this);

        // Wraps the recycler in a Gloading holder so onSuccess can show an empty state over it.
        holder = Gloading.getDefault().wrap(recyZhongdui);

        choiceYuanYinPresenter = new ChoiceYuanYinPresenter(this, this);

        HashMap<String, String> map = new HashMap<>();
        // The list is filtered by the saved company id sent as unitId.
        map.put("unitId", SPUtil.getCompanyId(this));
        // The reply arrives through onSuccess or codeMessage, and onSuccess uses
        // choiceZhongDuiAdapter, so initAdapter must have run before the reply is handled.
        choiceYuanYinPresenter.loadList(this, map);

        initAdapter();


    }


    private void initAdapter() {

        // Four columns, filled row by row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyZhongdui.setLayoutManager(manager);
        recyZhongdui.addItemDecoration(new MarginDecoration(this));

        choiceZhongDuiAdapter = new ChoiceZhongDuiAdapter(R.layout.paidan_item, lists);
        choiceZhongDuiAdapter.setName(name);
        recyZhongdui.setAdapter(choiceZhongDuiAdapter);
        choiceZhongDuiAdapter.openLoadAnimation();

        choiceZhongDuiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Moving the highlight to the tapped name and redrawing marks the choice before
                // the screen closes.
                choiceZhongDuiAdapter.setName(lists.get(position).getOrgName());
                choiceZhongDuiAdapter.notifyDataSetChanged();
                clickName = lists.get(position).getOrgName();

                // The caller receives the org name under "name" and the entry id under "zdId"
                // together with RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("name", clickName);
                intent.putExtra("zdId", lists.get(position).getId());
                setResult(RESULT_OK, intent);
                finish();
            }
        });


    }

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_choice_zhongdui;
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

    /**
     * An empty list shows the empty view and leaves lists untouched; otherwise lists is replaced
     * with the new items. In both cases the grid is redrawn.
     */
    @Override
    public void onSuccess(String code, List<ZhongDuiChoicEntity> list) {
        if (list.size() == 0) {
            holder.showEmpty();
        } else {
            lists.clear();
            lists.addAll(list);
        }
        choiceZhongDuiAdapter.notifyDataSetChanged();

    }

    /**
     * Non-success codes from the presenter are passed on to HandelException with this activity as
     * the context.
     */
    @Override
    public void codeMessage(String code, String msg) {
        HandelException.exceptionCode(this, code, msg);
    }



}
