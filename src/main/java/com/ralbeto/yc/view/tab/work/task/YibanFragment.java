/*
 * Lists the items the logged-in user has processed. initView sets up the list, adapter and
 * presenter. loadList then asks the presenter for that user's results, first from initData and
 * again each time the page becomes visible. Replies come back through the View callbacks, which
 * refill the one list shared with the adapter, show or hide the empty hint, and open or close the
 * loading dialog. onDestroy releases the presenter.
 */
package com.ralbeto.yc.view.tab.work.task;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbeto.yc.R;
import com.ralbeto.yc.entity.UserCheckEntity;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.BaseFragment;
import com.ralbeto.yc.util.LoadPD;
import com.ralbeto.yc.util.SPUtil;
import com.ralbeto.yc.util.SpaceItemDecoration;
import com.ralbeto.yc.view.tongyong.todo.user.numRequest.NumResultContract;
import com.ralbeto.yc.view.tongyong.todo.user.numRequest.NumResultPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 已办：本人处理过的核查事项。
 */
public class YibanFragment extends BaseFragment implements NumResultContract.View {

    RecyclerView rvYiban;
    TextView tvEmpty;

    /**
     * The adapter is handed this list by reference, so it is only cleared and refilled, never
     * replaced.
     */
    private List<UserCheckEntity> lists = new ArrayList<>();
    private YibanAdapter yibanAdapter;
    private NumResultPresenter numResultPresenter;

    @Override
    protected int setLayoutContent() {
        return R.layout.fragment_yiban;
    }

    @Override
    protected void initView(View inflate) {
        super.initView(inflate);
        rvYiban = inflate.findViewById(R.id.rv_yiban);
        tvEmpty = inflate.findViewById(R.id.tv_empty);

        numResultPresenter = new NumResultPresenter(this, getActivity());

        rvYiban.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvYiban.addItemDecoration(new SpaceItemDecoration(10));
        yibanAdapter = new YibanAdapter(R.layout.item_yiban, lists);
        rvYiban.setAdapter(yibanAdapter);
    }

    @Override
    protected void initData() {
        loadList();
    }

    // 切到本页时刷新，待办里刚处理的事项随即显示
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before initView has run. rvYiban is assigned in the same
        // method that creates the presenter, so while it is null loadList would have no presenter
        // to call.
        if (isVisibleToUser && rvYiban != null) {
            loadList();
        }
    }

    private void loadList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SPUtil.getUserId(getActivity()));
        numResultPresenter.getNumberResult(getActivity(), map);
    }

    @Override
    public void onNumberSuccess(List<UserCheckEntity> entitys) {
        lists.clear();
        lists.addAll(entitys);
        yibanAdapter.notifyDataSetChanged();
        // An empty reply clears the rows and shows the empty hint; one or more rows hide it.
        tvEmpty.setVisibility(lists.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showsLoading() {
        LoadPD.show(getActivity(), "加载中");
    }

    @Override
    public void successLoading() {
        LoadPD.close();
    }

    @Override
    public void codeMessage(String code, String msg) {
        LoadPD.close();
        HandelException.exceptionCode(getActivity(), code, msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        numResultPresenter.destroy();
    }
}
