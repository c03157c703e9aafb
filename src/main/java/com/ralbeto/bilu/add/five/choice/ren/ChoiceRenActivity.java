/*
 * Shows the people attached to one case and returns the tapped person's name to the caller as an
 * activity result. initView reads the case id from the launching intent, asks the presenter to
 * load the list and then sets up the adapter. The presenter calls back into onChoiceRenSuccess,
 * which refills the list that the adapter already holds.
 */
package com.ralbeto.bilu.add.five.choice.ren;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbeto.bilu.add.third.cheorren.RenAdapter;
import com.ralbeto.yc.R;
import com.ralbeto.yc.entity.ChoiceRenEntity;
import com.ralbeto.yc.util.BaseActivity;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChoiceRenActivity extends BaseActivity implements ChoiceRenContract.View {
    @BindView(R.id.recy_car)
    RecyclerView recyCar;
    /**
     * The activity owns this list and hands it to the adapter by reference, so it is changed in
     * place and never replaced.
     */
    List<ChoiceRenEntity> choiceRenList = new ArrayList<>();
    RenAdapter renAdapter;
    ChoiceRenPresenter choiceRenPresenter;
    String id = "";

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_choice_car;
    }

    @Override
    protected void initView() {
        toolBarLeftState = "V";
        toolBarName = "选择人员信息";
        // The intent extra "id" is sent to the server as the "caseId" parameter.
        id = ComData.getExtra("id", this);
        choiceRenPresenter = new ChoiceRenPresenter(this, this);
        HashMap<String, String> map = new HashMap<>();
        map.put("caseId", id);
        // The list arrives later through onChoiceRenSuccess, which uses renAdapter, so initAdapter
        // must have run by then.
        choiceRenPresenter.loadRenList(this, map);
        initAdapter();
    }

    public void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyCar.setLayoutManager(layoutManager);
        // Each call adds one more decoration, so initAdapter should run only once per activity.
        recyCar.addItemDecoration(new SpaceItemDecoration(20));
        renAdapter = new RenAdapter(R.layout.item_ren, choiceRenList);
        recyCar.setAdapter(renAdapter);
        renAdapter.openLoadAnimation();
        renAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The position indexes choiceRenList, which is the same list the adapter shows.
                // Only the name is returned, with RESULT_OK, and finish then closes the picker.
                intent.putExtra("name", choiceRenList.get(position).getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * The server's code and message, including the success notice for code "1", are ignored on
     * this screen.
     */
    @Override
    public void codeMessage(String code, String msg) {

    }

    /**
     * The presenter shows and closes its own progress dialog through LoadPD, so these view hooks
     * do nothing.
     */
    @Override
    public void showsLoading() {

    }

    @Override
    public void successLoading() {

    }


    /**
     * Clearing and refilling the shared list in place lets notifyDataSetChanged show the new rows.
     * An empty result leaves the screen empty.
     */
    @Override
    public void onChoiceRenSuccess(List<ChoiceRenEntity> list) {
        choiceRenList.clear();
        choiceRenList.addAll(list);
        renAdapter.notifyDataSetChanged();
    }
}
