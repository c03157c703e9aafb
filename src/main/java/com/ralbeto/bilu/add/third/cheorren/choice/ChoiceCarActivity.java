/*
 * Shows the cars of one case in a list and returns the tapped car to the caller. initView reads
 * the case id from the intent extras, starts the load through the presenter, and sets up the
 * adapter over choiceCarList. The presenter's success callback refills that same list and notifies
 * the adapter. A tap sets RESULT_OK with the car's number and id and finishes.
 */
package com.ralbeto.bilu.add.third.cheorren.choice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbeto.yc.R;
import com.ralbeto.yc.entity.ChoiceCarEntity;
import com.ralbeto.yc.util.BaseActivity;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChoiceCarActivity extends BaseActivity implements ChoiceCarContract.View {

    @BindView(R.id.recy_car)
    RecyclerView recyCar;

    ChoiceCarPresenter choiceCarPresenter;
    List<ChoiceCarEntity> choiceCarList = new ArrayList<>();
    ChoiceCarAdapter choiceCarAdapter;
    String id = "";

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_choice_car;
    }

    @Override
    protected void initView() {
        toolBarLeftState = "V";
        toolBarName = "选择车辆信息";
        id = ComData.getExtra("id", this);
        choiceCarPresenter = new ChoiceCarPresenter(this, this);
        HashMap<String, String> choiceMap = new HashMap<>();
        choiceMap.put("caseId", id);
        // The reply comes back through a callback, so initAdapter below has already created the
        // adapter by the time onChoiceCarSuccess uses it.
        choiceCarPresenter.loadCarList(this, choiceMap);
        initAdapter();
    }

    @Override
    protected void initData() {

    }

    public void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyCar.setLayoutManager(linearLayoutManager);
        recyCar.addItemDecoration(new SpaceItemDecoration(20));
        // The adapter is given choiceCarList itself, so clearing and refilling that list in
        // onChoiceCarSuccess changes what it shows.
        choiceCarAdapter = new ChoiceCarAdapter(R.layout.item_choice_car, choiceCarList);
        recyCar.setAdapter(choiceCarAdapter);
        choiceCarAdapter.openLoadAnimation();
        choiceCarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The result extras are name, holding the car number, and id; a caller reads them
                // back under those keys.
                intent.putExtra("name", choiceCarList.get(position).getCarNumber());
                intent.putExtra("id", choiceCarList.get(position).getId());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }


    @Override
    public void onChoiceCarSuccess(List<ChoiceCarEntity> list) {
        choiceCarList.clear();
        choiceCarList.addAll(list);
        choiceCarAdapter.notifyDataSetChanged();
    }

    /**
     * Left empty, so a non-"1" code from the server shows nothing here and the list stays as it
     * was.
     */
    @Override
    public void codeMessage(String code, String msg) {

    }

    @Override
    public void showsLoading() {

    }

    @Override
    public void successLoading() {

    }
}
