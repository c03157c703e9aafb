/*
 * Step three of the record flow: lists the persons and vehicles of the case given by the id extra,
 * lets the user add or edit a person, shows a vehicle's details in a dialog, and moves to step two
 * or four. Both lists reload in onResume through their presenters, so changes made in
 * AddRenActivity appear on return. A non-empty detailEdit extra switches to edit mode, where the
 * update bar replaces the previous/next bar and back simply finishes instead of going through
 * confirmFinish.
 */
package com.ralbeto.bilu.add.third.cheorren;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbeto.bilu.add.five.choice.ren.ChoiceRenContract;
import com.ralbeto.bilu.add.five.choice.ren.ChoiceRenPresenter;
import com.ralbeto.bilu.add.four.BiLuFourActivity;
import com.ralbeto.bilu.add.second.BiLuTwoActivity;
import com.ralbeto.bilu.add.third.cheorren.che.edit.EditCheContract;
import com.ralbeto.bilu.add.third.cheorren.che.edit.EditChePresenter;
import com.ralbeto.bilu.add.third.cheorren.choice.ChoiceCarAdapter;
import com.ralbeto.bilu.add.third.cheorren.choice.ChoiceCarContract;
import com.ralbeto.bilu.add.third.cheorren.choice.ChoiceCarPresenter;
import com.ralbeto.bilu.add.third.cheorren.ren.AddRenActivity;
import com.ralbeto.yc.R;
import com.ralbeto.yc.entity.ChoiceCarEntity;
import com.ralbeto.yc.entity.ChoiceRenEntity;
import com.ralbeto.yc.entity.EditCheEntity;
import com.ralbeto.yc.util.BaseActivity;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 第三步（车辆及人员）：案件的人员和车辆列表，添加、编辑人员，查看车辆
 */
public class AddCheRenActivity extends BaseActivity implements ChoiceRenContract.View, ChoiceCarContract.View, EditCheContract.View {

    @BindView(R.id.recy_ren)
    RecyclerView recyRen;
    @BindView(R.id.recy_che)
    RecyclerView recyChe;
    @BindView(R.id.ll_do)
    LinearLayout doLayout;
    @BindView(R.id.ll_update)
    RelativeLayout updateLayout;

    String id = "";//案件id
    /**
     * Non-empty when the screen is opened for editing; set in showButton and checked again by
     * thisFinish.
     */
    String detailEdit = "";

    ChoiceRenPresenter renPresenter;
    ChoiceCarPresenter carPresenter;
    EditChePresenter editChePresenter;
    /**
     * Filled in place by the success callbacks; item clicks index into them by adapter position.
     */
    List<ChoiceRenEntity> renList = new ArrayList<>();
    List<ChoiceCarEntity> carList = new ArrayList<>();
    RenAdapter renAdapter;
    ChoiceCarAdapter carAdapter;

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_che_ren;
    }

    @Override
    protected void initView() {
        toolBarLeftState = "V";
        toolBarName = "车辆及人员信息";
        id = ComData.getExtra("id", this);
        renPresenter = new ChoiceRenPresenter(this, this);
        carPresenter = new ChoiceCarPresenter(this, this);
        editChePresenter = new EditChePresenter(this, this);
        initAdapter();
        // showButton sets detailEdit, which thisFinish later relies on for the back behaviour.
        showButton();
    }

    @Override
    protected void initData() {

    }

    private void showButton() {
        detailEdit = ComData.getExtra("detailEdit", this);
        // An empty or absent extra means the normal flow with previous/next; otherwise only the
        // update button shows, and it just finishes.
        if (TextUtils.isEmpty(detailEdit)) {
            updateLayout.setVisibility(View.GONE);
            doLayout.setVisibility(View.VISIBLE);
        } else {
            updateLayout.setVisibility(View.VISIBLE);
            doLayout.setVisibility(View.GONE);
        }
    }

    private void initAdapter() {
        recyRen.setLayoutManager(new LinearLayoutManager(this));
        recyRen.addItemDecoration(new SpaceItemDecoration(20));
        renAdapter = new RenAdapter(R.layout.item_ren, renList);
        recyRen.setAdapter(renAdapter);
        renAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 编辑人员
                Intent intent = new Intent(AddCheRenActivity.this, AddRenActivity.class);
                intent.putExtra("id", id);
                // mId and state edit identify the person to edit; the add button starts the same
                // screen without them.
                intent.putExtra("mId", renList.get(position).getId());
                intent.putExtra("state", "edit");
                startActivity(intent);
            }
        });

        recyChe.setLayoutManager(new LinearLayoutManager(this));
        recyChe.addItemDecoration(new SpaceItemDecoration(20));
        carAdapter = new ChoiceCarAdapter(R.layout.item_choice_car, carList);
        recyChe.setAdapter(carAdapter);
        carAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 车辆详情
                HashMap<String, String> map = new HashMap<>();
                map.put("id", carList.get(position).getId());
                editChePresenter.getEditChe(AddCheRenActivity.this, map);
            }
        });
    }

    // 从添加、编辑人员返回时刷新
    @Override
    protected void onResume() {
        // Also runs on first show, so this is the initial load; both requests send the case id
        // under the key caseId.
        super.onResume();
        HashMap<String, String> map = new HashMap<>();
        map.put("caseId", id);
        renPresenter.loadRenList(this, map);
        carPresenter.loadCarList(this, map);
    }

    @OnClick({R.id.tv_add_ren, R.id.tv_syb, R.id.bt_xyb, R.id.bt_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_ren:
                Intent intent = new Intent(this, AddRenActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            //上一步
            case R.id.tv_syb:
                // Going back starts step two again and finishes this screen instead of returning
                // through the back stack.
                Intent in = new Intent(this, BiLuTwoActivity.class);
                in.putExtra("id", id);
                startActivity(in);
                finish();
                break;
            //下一步
            case R.id.bt_xyb:
                // Moving forward likewise replaces this screen with step four.
                Intent next = new Intent(this, BiLuFourActivity.class);
                next.putExtra("id", id);
                startActivity(next);
                finish();
                break;
            case R.id.bt_update:
                finish();
                break;
        }
    }

    @Override
    public void onChoiceRenSuccess(List<ChoiceRenEntity> list) {
        renList.clear();
        renList.addAll(list);
        renAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChoiceCarSuccess(List<ChoiceCarEntity> list) {
        carList.clear();
        carList.addAll(list);
        carAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEditCheSuccess(EditCheEntity entity) {
        // A null entity shows nothing.
        if (entity != null) {
            // Codes become text: transWay 1 reads 自运 (self-transport) and anything else 托运
            // (consignment); for the two flags 1 reads yes or held and any other value no.
            String msg = "车牌号：" + entity.getCarNumber()
                    + "\n车辆颜色：" + entity.getCarColor()
                    + "\n车辆类型：" + entity.getCarType()
                    + "\n地址：" + entity.getAddress()
                    + "\n运输方式：" + (entity.getTransWay() == 1 ? "自运" : "托运")
                    + "\n特种车辆：" + (entity.getIfSpecialCar() == 1 ? "是" : "否")
                    + "\n准运证：" + (entity.getTransportCard() == 1 ? "持有" : "未持有");
            new AlertDialog.Builder(this)
                    .setTitle("车辆信息")
                    .setMessage(msg)
                    .setPositiveButton("确定", null)
                    .show();
        }
    }

    /**
     * Errors from the presenters arrive here and are ignored, so a failed load leaves the lists as
     * they were.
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button follows the same rule as the back key; every item is reported as
        // handled.
        if (item.getItemId() == android.R.id.home) {
            thisFinish();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        thisFinish();
    }

    private void thisFinish() {
        // In edit mode the screen closes directly; in the normal flow it defers to confirmFinish.
        if (!TextUtils.isEmpty(detailEdit)) {
            finish();
        } else {
            confirmFinish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        renPresenter.destroy();
        carPresenter.destroy();
        editChePresenter.destroy();
    }
}
