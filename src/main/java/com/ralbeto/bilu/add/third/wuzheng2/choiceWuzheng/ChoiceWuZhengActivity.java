/*
 * Lists the current user's evidence records in a searchable, paged list and hands the tapped
 * record's id back to the calling screen as the activity result. onResume and the retry action
 * both go through getData, whose refresh reaches getRefresh for page 1, while scrolling to the end
 * reaches getMore for the next page. Every edit or Enter in the search box also restarts at page
 * 1. The presenter answers through onSuccess, which fills the list shared with the adapter and
 * sets pageCount, the bound that getMore checks the page counter against.
 */
package com.ralbeto.bilu.add.third.wuzheng2.choiceWuzheng;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.billy.android.loading.Gloading;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralbeto.wuzheng.list.adapter.SercahWuZhengAdapter;
import com.ralbeto.wuzheng.list.entity.CustomerEntity;
import com.ralbeto.wuzheng.list.request.WuZhengContract;
import com.ralbeto.wuzheng.list.request.WuZhengPresenter;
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
 * @explain: 选择物证
 */
public class ChoiceWuZhengActivity extends BaseActivity implements WuZhengContract.View {
    @BindView(R.id.iv_fanhui)
    ImageView ivFanhui;
    @BindView(R.id.et_search)
    EditText etSerch;
    @BindView(R.id.iv_shanchu)
    ImageView ivShanchu;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.layout_view)
    View layoutView;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.class_header)
    ClassicsHeader classHeader;
    @BindView(R.id.recy_wuzheng)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fab_add)
    FloatingActionButton fabAdd;
    @BindView(R.id.btn_fab)
    RelativeLayout btnFab;

    /**
     * Built on list in initAdapter; onSuccess calls notifyDataSetChanged on it after changing
     * list.
     */
    private SercahWuZhengAdapter sheetAdapter;
    Gloading.Holder holder;
    String userId;
    /**
     * Last page getMore may request, set in onSuccess by ComData.getPageCount from the total count
     * and the page size of 15; it is 0 until the first answer arrives.
     */
    int pageCount;
    List<CustomerEntity> list = new ArrayList<>();
    WuZhengPresenter presenter;

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_wuzheng_list;
    }

    @Override
    protected void initView() {
        btnFab.setVisibility(View.GONE);//隐藏新增按钮
        userId = SPUtil.getUserId(this);
        // The loading holder's retry action goes to onLoadRetry, which reloads through getData.
        holder = Gloading.getDefault().wrap(refreshLayout).withRetry(new Runnable() {
            @Override
            public void run() {
                onLoadRetry();
            }
        });
        // Must exist before any search event reaches getRefresh, since getRefresh sends through
        // presenter.
        presenter = new WuZhengPresenter(this, this);
        initAdapter();
        initSearch();
    }

    @Override
    protected void initData() {

    }

    private void initAdapter() {
        recyclerView.addItemDecoration(new SpaceItemDecoration(20));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setFocusableInTouchMode(false);
        sheetAdapter = new SercahWuZhengAdapter(list, "wuzheng", this);
        recyclerView.setAdapter(sheetAdapter);
        sheetAdapter.setOnRecyclerViewItemListener(new SercahWuZhengAdapter.OnRecyclerViewItemListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // 返回所选物证ID
                Intent intent = new Intent();
                // position indexes list directly, so list must match what the adapter shows; the
                // id goes back under the key wuzhengId with RESULT_OK and the screen closes.
                intent.putExtra("wuzhengId", list.get(position).getId());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onSuccess(List<CustomerEntity> items, String numbers) {
        // A first page replaces the list: an earlier search's answer already on its way is then
        // overwritten by the newest one, which getRefresh's cancel leaves last.
        if (page == 1) {
            list.clear();
        }
        list.addAll(items);
        sheetAdapter.notifyDataSetChanged();
        tvNumber.setText(numbers);
        // numbers is the total count as text, also shown in tvNumber; Integer.parseInt throws
        // NumberFormatException if it is not a plain integer.
        pageCount = ComData.getPageCount(Integer.parseInt(numbers), 15);
    }

    @Override
    public void codeMessage(String code, String msg) {
        // Server error codes and messages are handed to HandelException to be shown.
        HandelException.exceptionCode(this, code, msg);
    }

    @Override
    public void showsLoading() {

    }

    @Override
    public void successLoading() {
        // Switches the holder wrapping refreshLayout to its content state.
        holder.showLoadSuccess();
    }

    @Override
    protected void onLoadRetry() {
        super.onLoadRetry();
        // A retry restarts from page 1 through getData.
        getData();
    }

    /**
     * 刷新
     */
    private void getRefresh() {
        page = 1;
        // The rows are dropped at once, before the answer arrives, so they are gone even if the
        // request fails.
        list.clear();
        // A search still under way (from a keystroke before) is dropped, so that its answer cannot
        // come after this one's.
        presenter.model.cancleTasks(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        // The trimmed search text goes out as keyWords; getMore sends the same key, so later pages
        // stay within the same search.
        params.put("keyWords", ComData.getRemoveTrim(etSerch));
        params.put("page", page + "");
        params.put("pageSize", "15");
        presenter.getList(this, params);
        // finishRefresh runs right after sending, not when onSuccess arrives, so the pull
        // animation does not wait on the network.
        refreshLayout.finishRefresh();
    }

    /**
     * 加载更多
     */
    private void getMore() {
        // page rises before the check: with pageCount 3 and page 3 it becomes 4, and since 4 > 3
        // no request is sent.
        page++;
        if (page > pageCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
            T.showShort(this, "没有更多了");
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("userId", userId);
            params.put("page", page + "");
            params.put("pageSize", "15");
            params.put("keyWords", ComData.getRemoveTrim(etSerch));
            presenter.getList(this, params);
            // finishLoadMore runs right after sending; the rows come later in onSuccess, which
            // appends them because page is above 1.
            refreshLayout.finishLoadMore();
        }
    }

    private void getData() {
        // Each call starts a refresh that reaches getRefresh through the listener, and it
        // registers both listeners again, replacing the ones from earlier calls.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getMore();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen asks for a fresh page 1.
        getData();
    }

    /**
     * 搜索联网
     */
    private void initSearch() {
        etSerch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter acts, so one press sends one search, not two.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    getRefresh();
                }
                // Returning false leaves the key event to the EditText as well.
                return false;
            }
        });
        etSerch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change, whether typed or made by the clear button, restarts the search at
                // page 1.
                getRefresh();
                ivShanchu.setVisibility(View.VISIBLE);
            }
        });
        ivShanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSerch.setText("");
                // Must follow setText: clearing the text runs afterTextChanged, which makes the
                // icon visible again, and this line then hides it.
                ivShanchu.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is released and set to null here, so nothing may call getRefresh or getMore
        // after onDestroy.
        presenter.destroy();
        presenter = null;
    }
}
