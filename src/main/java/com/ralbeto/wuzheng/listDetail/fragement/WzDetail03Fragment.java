/*
 * Shows the rows of one record's "shelvesUsers" list, with a count label, for the record id passed
 * in the fragment arguments. initView reads the id, creates the presenter, binds the views and
 * adapter, then requests the detail. getData runs again on every resume, and whenever the fragment
 * becomes visible after initView has run. The presenter answers through onSuccess, which refills
 * mList in place. mList is the same list object the adapter displays. The add button and each
 * row's edit button both open WuzhengIdcardActivity, with different extras.
 */
package com.ralbeto.wuzheng.listDetail.fragement;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.billy.android.loading.Gloading;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralbeto.wuzheng.list.entity.CustomerEntity;
import com.ralbeto.wuzheng.list.entity.FileRecord;
import com.ralbeto.wuzheng.listDetail.adapter.UserAdapter;
import com.ralbeto.wuzheng.listDetail.fragement.request.WuDetailContract;
import com.ralbeto.wuzheng.listDetail.fragement.request.WuDetailPresenter;
import com.ralbeto.wuzheng.xinxi.WuzhengIdcardActivity;
import com.ralbeto.yc.R;
import com.ralbeto.yc.util.BaseFragment;
import com.ralbeto.yc.util.SpaceItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WzDetail03Fragment extends BaseFragment implements WuDetailContract.View {

    /**
     * Becomes true only in initView, so setUserVisibleHint does not fetch before the presenter and
     * views exist.
     */
    boolean created = false;
    FloatingActionButton fab_add;
    RecyclerView   recyclerView;
    TextView       tvNum;
    SmartRefreshLayout refreshLayout;
    Gloading.Holder holder;
    UserAdapter                adapter;
    WuDetailPresenter presenter;
    /**
     * Stays the empty string when the "id" argument is missing or empty, so the request map and
     * the intent never carry null.
     */
    String            id      = "";
    /**
     * The adapter holds this same instance, so it must be updated with clear and addAll rather
     * than reassigned, or the list on screen would stop changing.
     */
    List<Map>         mList = new ArrayList<>();

    @Override
    protected int setLayoutContent() {
        return R.layout.fragment_wuzheng_detial03;
    }
    @Override
    public void initImmersionBar() {

    }
    @Override
    protected void initView(View inflate) {
        super.initView(inflate);
        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments bundle.
        if (!TextUtils.isEmpty(getArguments().getString("id"))) {
            id = getArguments().getString("id");
        }
        created = true;
        presenter = new WuDetailPresenter(this, getActivity());
        findViews(inflate);
        initAdapter();
        getData();
    }

    private void findViews(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recy_xj);
        tvNum = view.findViewById(R.id.tv_number);
        fab_add = view.findViewById(R.id.fab_add);
        // The add path passes only the record id; the row edit path below passes the row data
        // instead.
        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WuzhengIdcardActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
    }
    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        SpaceItemDecoration decoration = new SpaceItemDecoration(1);
        recyclerView.addItemDecoration(decoration);
        adapter = new UserAdapter(R.layout.item_wuzheng_manager, mList);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_xiugai_shenfenxinxi:
                        Intent intent = new Intent(getActivity(), WuzhengIdcardActivity.class);
                        // Sends the tapped row's map under "idCard"; the cast to Serializable
                        // fails at runtime if that map's class does not implement Serializable.
                        intent.putExtra("idCard", (Serializable) mList.get(position));
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        presenter.getDetail(getActivity(), map);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (created) {
            if (isVisibleToUser) {
                getData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void onSuccess(CustomerEntity entity, List<FileRecord> fileRecords, List<Map<String, Object>> recordList, List<Map<String, Object>> shelvesUsers) {
        mList.clear();
        mList.addAll(shelvesUsers);
        adapter.notifyDataSetChanged();
        tvNum.setText("" + mList.size());
    }

    @Override
    public void showsLoading() {

    }

    @Override
    public void successLoading() {

    }

    /**
     * Returns the label for types 13 to 18, and "其他照片" for any other value.
     */
    private String getFileName(int type) {
        String typeName = "其他照片";
        if (type == 13) {
            typeName = "下架前照片";
        } else if (type == 14) {
            typeName = "下架后照片";
        } else if (type == 15) {
            typeName = "送达通知书";
        } else if (type == 16) {
            typeName = "头像照";
        } else if (type == 17) {
            typeName = "身份证正面";
        } else if (type == 18) {
            typeName = "身份证反面";
        }
        return typeName;
    }

    @Override
    public void codeMessage(String code, String msg) {

    }
}
