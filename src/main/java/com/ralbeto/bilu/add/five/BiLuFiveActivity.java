/*
 * Step five of the case wizard: it lists the evidence-collection records for the case id passed in
 * the "id" extra. Records are fetched through CasePhotoPresenter in onResume, so the list
 * refreshes on first show and whenever the user returns from FiveAddActivity. The presenter fills
 * the list in onPhotoSuccess, and that same list object is shared with the adapter. A non-empty
 * "detailEdit" extra switches the screen into edit mode. In that mode it shows the update button
 * instead of the previous/next buttons, and back closes without confirmation.
 */
package com.ralbeto.bilu.add.five;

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
import com.ralbeto.bilu.add.five.adapter.CasePhotoAdapter;
import com.ralbeto.bilu.add.five.model.CasePhoto;
import com.ralbeto.bilu.add.five.request.CasePhotoContract;
import com.ralbeto.bilu.add.five.request.CasePhotoPresenter;
import com.ralbeto.bilu.add.four.BiLuFourActivity;
import com.ralbeto.bilu.add.six.BiLuSixActivity;
import com.ralbeto.yc.R;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.BaseActivity;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 第五步：证据采集记录列表
 */
public class BiLuFiveActivity extends BaseActivity implements CasePhotoContract.View {

    @BindView(R.id.recy_photo)
    RecyclerView recyFive;
    @BindView(R.id.ll_do)
    LinearLayout doLayout;
    @BindView(R.id.ll_update)
    RelativeLayout updateLayout;

    CasePhotoPresenter presenter;
    CasePhotoAdapter adapter;
    List<CasePhoto> list = new ArrayList<>();
    /**
     * Filled from the "id" extra in initView. It is forwarded to every screen this activity opens
     * and sent as caseId when records are fetched.
     */
    String id = "";//案件id
    /**
     * Empty means wizard mode. Any non-empty value means edit mode, and it controls both which
     * buttons show and how back behaves.
     */
    String detailEdit = "";

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_bilu_five;
    }

    @Override
    protected void initView() {
        toolBarLeftState = "V";
        toolBarName = "证据采集";
        // The id must be read before onResume, which sends it to the server as caseId.
        id = ComData.getExtra("id", this);
        presenter = new CasePhotoPresenter(this, this);
        initAdapter();
        // showButton also stores detailEdit, which thisFinish reads later.
        showButton();
    }

    @Override
    protected void initData() {

    }

    private void showButton() {
        detailEdit = ComData.getExtra("detailEdit", this);
        // Edit mode hides the previous/next layout and shows the update layout. Wizard mode does
        // the reverse.
        if (TextUtils.isEmpty(detailEdit)) {
            updateLayout.setVisibility(View.GONE);
            doLayout.setVisibility(View.VISIBLE);
        } else {
            updateLayout.setVisibility(View.VISIBLE);
            doLayout.setVisibility(View.GONE);
        }
    }

    private void initAdapter() {
        recyFive.setLayoutManager(new LinearLayoutManager(this));
        recyFive.addItemDecoration(new SpaceItemDecoration(3));
        // The adapter keeps a reference to list, so onPhotoSuccess must change this same object
        // rather than assign a new one.
        adapter = new CasePhotoAdapter(R.layout.item_bilu_five, list);
        recyFive.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 编辑记录
                Intent intent = new Intent(BiLuFiveActivity.this, FiveAddActivity.class);
                intent.putExtra("id", id);
                // Passing mId as well as the case id tells FiveAddActivity which existing record
                // to open. The add button passes only the case id.
                intent.putExtra("mId", list.get(position).getId());
                startActivity(intent);
            }
        });
    }

    // 从添加、编辑返回时刷新
    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here instead of in initData also covers the first display, because onResume
        // always runs after the activity is created.
        HashMap<String, String> map = new HashMap<>();
        map.put("caseId", id);
        presenter.getCasePhotos(this, map);
    }

    @OnClick({R.id.tv_add, R.id.tv_syb, R.id.bt_xyb, R.id.bt_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                Intent intent = new Intent(this, FiveAddActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            //上一步
            case R.id.tv_syb:
                Intent in = new Intent(this, BiLuFourActivity.class);
                in.putExtra("id", id);
                startActivity(in);
                // Finishing after the hop keeps only one wizard step on the back stack. The
                // next-step branch does the same.
                finish();
                break;
            //下一步
            case R.id.bt_xyb:
                Intent next = new Intent(this, BiLuSixActivity.class);
                next.putExtra("id", id);
                startActivity(next);
                finish();
                break;
            case R.id.bt_update:
                // The update button only closes the screen; no request is sent from here.
                finish();
                break;
        }
    }

    @Override
    public void onPhotoSuccess(List<CasePhoto> casePhotos) {
        // Clearing and refilling the shared list in place, then notifying, replaces the old rows
        // with the server's current set.
        list.clear();
        list.addAll(casePhotos);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void codeMessage(String code, String msg) {
        HandelException.exceptionCode(this, code, msg);
    }

    @Override
    public void showsLoading() {

    }

    @Override
    public void successLoading() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true for every item consumes all menu selections, not just home.
        if (item.getItemId() == android.R.id.home) {
            thisFinish();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        thisFinish();
    }

    /**
     * In wizard mode the close goes through the inherited confirmFinish; in edit mode the screen
     * closes at once.
     */
    private void thisFinish() {
        if (!TextUtils.isEmpty(detailEdit)) {
            finish();
        } else {
            confirmFinish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests still pending for this activity and drops the presenter's model.
        presenter.destroy();
    }
}
