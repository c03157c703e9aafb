/*
 * A department picker: it fetches the departments for the current user through ZhongduiPresenter
 * and returns the tapped one at once. initView reads the stored user id and builds the presenter
 * and adapter before it sends the request. onListSuccess refills the list that the adapter shares.
 * A tap on a row's ll_dx view writes caseDeptId and caseDept into the result and closes the
 * screen, so there is no separate confirm step.
 */
package com.ralbeto.bilu.add.second.zhongdui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbeto.bilu.add.second.zhongdui.adapter.ZhongduiAdapter;
import com.ralbeto.bilu.add.second.zhongdui.model.Dept;
import com.ralbeto.bilu.add.second.zhongdui.request.ZhongduiContract;
import com.ralbeto.bilu.add.second.zhongdui.request.ZhongduiPresenter;
import com.ralbeto.yc.R;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.BaseActivity;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.SPUtil;
import com.ralbeto.yc.util.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ZhongDuiActivity extends BaseActivity implements ZhongduiContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    ZhongduiAdapter adapter;
    ZhongduiPresenter presenter;
    /**
     * The adapter receives this same list object, so results are copied into it instead of
     * replacing it.
     */
    List<Dept> list = new ArrayList<>();
    String userId, caseDeptId, caseDept;

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_bilu_zhongdui;
    }

    @Override
    protected void initView() {
        toolBarLeftState = "V";
        toolBarName = "所属中队";
        // The stored user id is the only parameter of the list request.
        userId = SPUtil.getUserId(this);

        caseDeptId = ComData.getExtra("caseDeptId", this);
        caseDept = ComData.getExtra("caseDept", this);

        this.presenter = new ZhongduiPresenter(this, this);

        // The adapter is set up before the request so onListSuccess can notify it.
        initAdapter();
        getData();
    }

    private void initAdapter() {
        recycle.addItemDecoration(new SpaceItemDecoration(20));
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setFocusableInTouchMode(false);

        adapter = new ZhongduiAdapter(R.layout.item_bilu_zhongdui, list);
        recycle.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_dx) {
                    // The launching intent is reused, so the caller's own extras come back along
                    // with the department id and org name.
                    Intent intent = getIntent();
                    intent.putExtra("caseDeptId", list.get(position).getId());
                    intent.putExtra("caseDept", list.get(position).getOrgName());
                    setResult(RESULT_OK, intent);
                    // Finishing on the first tap makes the choice final, so no selection flag is
                    // kept.
                    finish();
                }
            }
        });
    }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        presenter.getList(this, map);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released first, then its reference is dropped.
        presenter.destroy();
        presenter = null;//置空
    }

    @Override
    public void showsLoading() {

    }

    @Override
    public void successLoading() {

    }

    @Override
    public void onListSuccess(List<Dept> mList) {
        // A null response leaves the current rows on screen, while an empty list clears them.
        if (mList != null) {
            list.clear();
            list.addAll(mList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void codeMessage(String code,String msg) {
        // Error codes are passed on to HandelException.
        HandelException.exceptionCode(this, code, msg);
    }

}
