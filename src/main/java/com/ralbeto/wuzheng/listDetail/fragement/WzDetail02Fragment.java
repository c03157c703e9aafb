/*
 * Lists the removal records for the customer id passed in the fragment arguments. It uses the same
 * WuDetailPresenter detail request as the information tab but reads only its recordList. Each
 * resume refetches, replaces mList and updates the count label. Tapping a row opens
 * WuZhengXxmActivity with the customer id and that row's record id.
 */
package com.ralbeto.wuzheng.listDetail.fragement;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbeto.wuzheng.list.entity.CustomerEntity;
import com.ralbeto.wuzheng.list.entity.FileRecord;
import com.ralbeto.wuzheng.listDetail.WuZhengXxmActivity;
import com.ralbeto.wuzheng.listDetail.adapter.ShelvesAdapter;
import com.ralbeto.wuzheng.listDetail.fragement.request.WuDetailContract;
import com.ralbeto.wuzheng.listDetail.fragement.request.WuDetailPresenter;
import com.ralbeto.yc.R;
import com.ralbeto.yc.util.BaseFragment;
import com.ralbeto.yc.util.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 下架记录
 */
public class WzDetail02Fragment extends BaseFragment implements WuDetailContract.View {

    RecyclerView recyclerView;
    TextView tvNum;
    ShelvesAdapter adapter;
    WuDetailPresenter presenter;
    String id = "";
    /**
     * Raw maps shared with ShelvesAdapter; each item is read as holding its removal record under
     * the "record" key.
     */
    List<Map> mList = new ArrayList<>();

    @Override
    protected int setLayoutContent() {
        return R.layout.fragment_wuzheng_detial02;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initView(View inflate) {
        super.initView(inflate);
        if (!TextUtils.isEmpty(getArguments().getString("id"))) {
            id = getArguments().getString("id");
        }
        presenter = new WuDetailPresenter(this, getActivity());
        recyclerView = inflate.findViewById(R.id.recy_xj);
        tvNum = inflate.findViewById(R.id.tv_number);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds 10 as the spacing between rows.
        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
        adapter = new ShelvesAdapter(getActivity(), mList);
        recyclerView.setAdapter(adapter);
        // 查看下架记录的卷烟下行码
        adapter.setOnItemClickListener(new ShelvesAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The nested record map supplies the id; + "" turns a numeric id such as 5 into
                // the extra "5".
                Map record = (Map) mList.get(position).get("record");
                Intent intent = new Intent(getActivity(), WuZhengXxmActivity.class);
                intent.putExtra("customer_id", id);
                intent.putExtra("shelves_id", record.get("id") + "");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        presenter.getDetail(getActivity(), map);
    }

    @Override
    public void onSuccess(CustomerEntity entity, List<FileRecord> fileRecords, List<Map<String, Object>> recordList, List<Map<String, Object>> shelvesUsers) {
        // Replaced in place so the adapter's list reference stays valid; the label then shows the
        // new size, so three records give "3".
        mList.clear();
        mList.addAll(recordList);
        adapter.notifyDataSetChanged();
        tvNum.setText("" + mList.size());
    }

    @Override
    public void showsLoading() {

    }

    @Override
    public void successLoading() {

    }

    @Override
    public void codeMessage(String code, String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }
}
