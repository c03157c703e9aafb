/*
 * Shows the smoke-record list of one case and routes the user to the screens that add or edit
 * entries. The case id comes from the "id" intent extra and is sent to the presenter, which
 * fetches the list on every resume and hands it back through onListSuccess to refill the adapter.
 * A non-empty "detailEdit" extra selects edit mode. In edit mode the update panel is shown, and
 * going forward or back just closes the screen. Otherwise the step panel is shown, going forward
 * opens BiLuFiveActivity, and back asks for confirmation.
 */
package com.ralbeto.bilu.add.four.xiaxing;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbeto.bilu.add.five.BiLuFiveActivity;
import com.ralbeto.bilu.add.four.BiLuFourActivity;
import com.ralbeto.bilu.add.four.juanyan.adapter.ZhenYanAdapter;
import com.ralbeto.bilu.add.four.juanyan.model.CaseSmoke;
import com.ralbeto.bilu.add.four.juanyan.request.CaseContract;
import com.ralbeto.bilu.add.four.juanyan.request.CasePresenter;
import com.ralbeto.bilu.add.four.xiaxing.add.XiaXingAddActivity;
import com.ralbeto.bilu.add.four.xiaxing.add.model.CaseSmokeCode;
import com.ralbeto.bilu.add.four.xiaxing.update.XiaXingUpdateActivity;
import com.ralbeto.yc.R;
import com.ralbeto.yc.util.BaseActivity;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.SPUtil;
import com.ralbeto.yc.util.SpaceItemDecoration;
import com.ralbeto.yc.util.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JuanYanXiaXingActivity extends BaseActivity implements CaseContract.View {

    @BindView(R.id.bt_xyb)
    Button btXyb;

    @BindView(R.id.ll_update)
    RelativeLayout updateLayout;
    @BindView(R.id.ll_do)
    LinearLayout doLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.activityPopup)
    LinearLayout activityPopup;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    @BindView(R.id.tv_jump)
    TextView tvJump;
    @BindView(R.id.tv_syb)
    TextView tvSyb;


    /**
     * Case id from the "id" extra: sent as "caseId" when fetching and passed on to the previous,
     * next and add screens.
     */
    String id;

    CasePresenter presenter;
    ZhenYanAdapter adapter;
    /**
     * The same list object is given to the adapter and refilled in place, so click positions index
     * it in display order.
     */
    List<CaseSmoke> smokes = new ArrayList<>();
    /**
     * Holds a value only while the child-click handler runs and is reset to null at its end.
     */
    CaseSmoke caseSmoke = null;


    /**
     * Non-empty means edit mode; showButton, next and thisFinish all branch on it.
     */
    String detailEdit;
    String userId;


    @Override
    protected void initView() {
        toolBarLeftState = "V";
        toolBarName = "现场勘验";
        id = ComData.getExtra("id", this);
        userId = SPUtil.getUserId(this);


        // The presenter must exist before onResume triggers the first getData call.
        presenter = new CasePresenter(this, this);
        initAdapter();

        // Reads detailEdit, so it must run before any click handler relies on that field.
        showButton();
    }


    private void showButton() {
        detailEdit = ComData.getExtra("detailEdit", this);
        if (TextUtils.isEmpty(detailEdit)) {
            updateLayout.setVisibility(View.GONE);
            doLayout.setVisibility(View.VISIBLE);
        } else {
            updateLayout.setVisibility(View.VISIBLE);
            doLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The result arrives asynchronously through onListSuccess, or through codeMessage on failure.
     */
    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("caseId", id);
        presenter.getZhenYan(this, map);
    }


    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recycle.setLayoutManager(layoutManager);
        recycle.addItemDecoration(new SpaceItemDecoration(3));
        // The adapter draws from smokes directly, so onListSuccess only has to notify it after
        // refilling.
        adapter = new ZhenYanAdapter(R.layout.item_bilu_zhenyan, smokes);
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(JuanYanXiaXingActivity.this, XiaXingAddActivity.class);
                intent.putExtra("caseId", id);
                // Sends the tapped record's id along with the case id, so the add screen works on
                // that record.
                intent.putExtra("smokeId", smokes.get(position).getId());
                startActivity(intent);
            }
        });
        adapter.setOnChildListener(childListener);
    }

    /**
     * As a field initializer this is created with the activity, so it is already non-null when
     * initAdapter attaches it.
     */
    private ZhenYanAdapter.OnChildListener childListener = new ZhenYanAdapter.OnChildListener() {
        @Override
        public void onItemClick(int root, int child) {
            caseSmoke = smokes.get(root);
            String deleteId = caseSmoke.getDeleteId();
            if (!TextUtils.isEmpty(deleteId)) {
                // deleteId is parsed as a JSON array of codes, and child indexes into it: child 1
                // picks the second code. If deleteId is empty, the tap does nothing.
                List<CaseSmokeCode> caseSmokeCodeS = ComData.jsonToList(deleteId, CaseSmokeCode.class);
                CaseSmokeCode code = caseSmokeCodeS.get(child);

                Intent intent = new Intent(JuanYanXiaXingActivity.this, XiaXingUpdateActivity.class);
                intent.putExtra("caseSmokeCode", code);
                intent.putExtra("name", caseSmoke.getName());
                startActivity(intent);
            }
            caseSmoke = null;
        }
    };


    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_bilu_juanyan_xiaxing;
    }


    @OnClick({R.id.tv_syb, R.id.tv_jump, R.id.bt_xyb, R.id.bt_update})
    public void onViewClicked(View view) {


        // The skip text, the next button and the update button all lead to next, so they behave
        // the same.
        switch (view.getId()) {
            // 跳过
            case R.id.tv_jump:
                next();
                break;
            // 上一步
            case R.id.tv_syb:
                jumpPrevious();
                break;
            case R.id.bt_xyb:
                next();
                break;
            case R.id.bt_update:
                next();
                break;
        }
    }

    /**
     * 返回上一级
     */
    private void jumpPrevious() {
        // Returns to BiLuFourActivity with the same case id in both modes, then closes this
        // screen.
        Intent intent = new Intent(this, BiLuFourActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
        finish();
    }

    /**
     * 下一步
     */
    private void next() {
        // In edit mode this screen was opened from elsewhere and just closes; otherwise the flow
        // continues to the fifth step.
        if (!TextUtils.isEmpty(detailEdit)) {
            finish();
        } else {
            Intent intents = new Intent(this, BiLuFiveActivity.class);
            intents.putExtra("id", id);

            startActivity(intents);
            finish();
        }
    }


    @Override
    public void codeMessage(String code, String message) {
        T.showShort(this, message);
    }

    @Override
    public void onListSuccess(int type, List<CaseSmoke> result) {
        // Replaces the whole list rather than appending, so repeated fetches on resume never
        // duplicate rows.
        smokes.clear();
        smokes.addAll(result);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAddSuccess() {

    }

    @Override
    public void onDeleteSuccess() {

    }

    @Override
    public void showsLoading() {

    }

    @Override
    public void successLoading() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume means changes made in the add or update screens appear when the
        // user comes back.
        getData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            thisFinish();
        }
        // Returns true for every menu item, not only for home.
        return true;
    }

    @Override
    public void onBackPressed() {
        thisFinish();
    }

    /**
     * Shared by the toolbar home button and the back key. Only the step flow goes through the
     * confirmation in BaseActivity.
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
        // The presenter is released and cleared only after the base class teardown has run.
        presenter.destroy();
        presenter = null;
    }
}
