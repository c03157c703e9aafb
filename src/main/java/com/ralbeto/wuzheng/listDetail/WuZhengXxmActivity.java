/*
 * Shows the list for one shelves record, with a count. The customer and shelves ids come from the
 * launching intent. Each time the screen resumes, it requests the list for the shelves id, so
 * returning from XiaJiaActivity reloads the list; the floating button opens that screen with both
 * ids. Replies land in onXxmSuccess, which replaces the shared rows and shows their number.
 */
package com.ralbeto.wuzheng.listDetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.ralbeto.wuzheng.listDetail.adapter.XiaxingmaAdapter;
import com.ralbeto.wuzheng.listDetail.list.XxmListContract;
import com.ralbeto.wuzheng.listDetail.list.XxmListPresenter;
import com.ralbeto.wuzheng.xiajia.XiaJiaActivity;
import com.ralbeto.yc.R;
import com.ralbeto.yc.entity.XxmEntity;
import com.ralbeto.yc.util.BaseActivity;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WuZhengXxmActivity extends BaseActivity implements XxmListContract.View {


    @BindView(R.id.layout_view)
    View layoutView;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.recy_xj)
    RecyclerView recyXj;
    @BindView(R.id.fab_add)
    FloatingActionButton fabAdd;
    @BindView(R.id.btn_fab)
    RelativeLayout btnFab;
    XiaxingmaAdapter xiaxingmaAdapter;
    /**
     * Backing list handed to the adapter once; it is cleared and refilled in place so the same
     * adapter reflects each reply.
     */
    List<XxmEntity> codes = new ArrayList<>();
    /**
     * Request parameters reused on every resume; the id key is overwritten each time, so repeat
     * loads send the same single entry.
     */
    HashMap<String, String> map = new HashMap<>();
    XxmListPresenter xxmListPresenter;
    private String customer_id;
    private String shelves_id;

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_wuzheng_xiaxingma;
    }

    @Override
    protected void initView() {
        toolBarLeftState = "V";
        toolBarName = "无证户卷烟下行码";

        customer_id = ComData.getExtra("customer_id", this);
        shelves_id = ComData.getExtra("shelves_id", this);

        xxmListPresenter = new XxmListPresenter(this, this);

        initAdapter();

        fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(WuZhengXxmActivity.this, XiaJiaActivity.class);
                in.putExtra("shelves_id", shelves_id);
                in.putExtra("customer_id", customer_id);
                startActivity(in);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initData refreshes the count and the rows after every return
        // to this screen.
        map.put("id", shelves_id);
        xxmListPresenter.getList(this, map);

    }

    private void initAdapter() {

        recyXj.setLayoutManager(new LinearLayoutManager(this));
        recyXj.addItemDecoration(new SpaceItemDecoration(10));

        xiaxingmaAdapter = new XiaxingmaAdapter(R.layout.item_xiaxingma, codes);
        recyXj.setAdapter(xiaxingmaAdapter);

    }

    @Override
    public void showsLoading() {

    }

    @Override
    public void successLoading() {

    }


    @Override
    public void onXxmSuccess(List<XxmEntity> listBeans) {
        // A non-empty reply replaces the rows and shows its size, so 3 items shows "3"; an empty
        // reply clears the rows and shows "0".
        if (listBeans.size() > 0) {

            codes.clear();
            tvNumber.setText(listBeans.size() + "");
            codes.addAll(listBeans);

            xiaxingmaAdapter.notifyDataSetChanged();
        } else {

            codes.clear();
            tvNumber.setText("0");
            xiaxingmaAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void codeMessage(String code, String msg) {

    }
}
