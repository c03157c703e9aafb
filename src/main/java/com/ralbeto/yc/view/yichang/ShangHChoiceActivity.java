/*
 * Lets the user pick a retailer. The list loads on open and again on each tap of the search
 * button, always asking for page 1 with up to 15 rows that match the text in the search box.
 * onSuccess refills the list shared with the adapter and shows the total count. Tapping a row
 * returns that entity to the caller as the screen's result and closes the screen. Loading and
 * error callbacks open and close the shared progress dialog.
 */
package com.ralbeto.yc.view.yichang;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbeto.yc.R;
import com.ralbeto.yc.entity.MainLshEntity;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.BaseActivity;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.LoadPD;
import com.ralbeto.yc.util.SPUtil;
import com.ralbeto.yc.util.SpaceItemDecoration;
import com.ralbeto.yc.view.search.searchlsh.SearchLshContract;
import com.ralbeto.yc.view.search.searchlsh.SearchLshPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择零售户：按关键字搜索，点选后以 "shChoice" 返回
 */
public class ShangHChoiceActivity extends BaseActivity implements SearchLshContract.View {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.recy_shanghu)
    RecyclerView recyShanghu;

    SearchLshPresenter presenter;
    /**
     * Shared with the adapter by reference. onSuccess clears and refills it in place, so a clicked
     * position indexes the same data the adapter shows.
     */
    List<MainLshEntity> list = new ArrayList<>();
    ShangHChoiceAdapter adapter;

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_shangh_choice;
    }

    @Override
    protected void initView() {
        toolBarLeftState = "V";
        toolBarName = "选择零售户";
        presenter = new SearchLshPresenter(this, this);
        recyShanghu.setLayoutManager(new LinearLayoutManager(this));
        recyShanghu.addItemDecoration(new SpaceItemDecoration(20));
        adapter = new ShangHChoiceAdapter(R.layout.item_shangh_choice, list);
        recyShanghu.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The entity travels as a Serializable or Parcelable extra under "shChoice",
                // together with RESULT_OK.
                intent.putExtra("shChoice", list.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // The first search runs at once with the box's current text, so the screen opens with a
        // list.
        search();
    }

    @Override
    protected void initData() {

    }

    private void search() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SPUtil.getUserId(this));
        params.put("keyWords", ComData.getRemoveTrim(etSearch));
        params.put("page", "1");
        // Only the first 15 matches are requested, so the count reported to onSuccess can exceed
        // the rows shown.
        params.put("pageSize", "15");
        presenter.getSearchLsh(this, params);
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked(View view) {
        search();
    }

    @Override
    public void onSuccess(int count, List<MainLshEntity> data) {
        list.clear();
        list.addAll(data);
        adapter.notifyDataSetChanged();
        // The count is the server's total, not the list size: a total of 37 shows "共37条" while at
        // most 15 rows are listed.
        tvNumber.setText("共" + count + "条");
    }

    @Override
    public void codeMessage(String code, String msg) {
        LoadPD.close();
        HandelException.exceptionCode(this, code, msg);
    }

    @Override
    public void showsLoading() {
        LoadPD.show(this, "");
    }

    @Override
    public void successLoading() {
        LoadPD.close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }
}
