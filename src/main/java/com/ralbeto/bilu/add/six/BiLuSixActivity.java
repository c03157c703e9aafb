/*
 * Screen that lists the verification records of one case. The case id comes from the launching
 * intent, and getData sends it through the presenter on every onResume, so the list reloads
 * whenever the screen returns to the front. onVerSuccess refills the adapter's list. Tapping a row
 * opens one of three detail screens, chosen by the record's verType, and passes on both the case
 * id and the record id. An EventBus message "finishSix" closes the screen. Back navigation either
 * finishes at once or asks first, depending on the edit extra.
 */
package com.ralbeto.bilu.add.six;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbeto.bilu.add.five.BiLuFiveActivity;
import com.ralbeto.bilu.add.six.adapter.CaseVerficationAdapter;
import com.ralbeto.bilu.add.six.kanyanbilu.BiLuSixKanYanActivity;
import com.ralbeto.bilu.add.six.model.CaseVerification;
import com.ralbeto.bilu.add.six.request.CaseVerficationContract;
import com.ralbeto.bilu.add.six.request.CaseVerficationPresenter;
import com.ralbeto.bilu.add.six.xianxingdengji.BiLuSixXianXingActivity;
import com.ralbeto.bilu.add.six.xingzheng.BiLuSixChuFaActivity;
import com.ralbeto.yc.R;
import com.ralbeto.yc.entity.EventBusMsg;
import com.ralbeto.yc.util.BaseActivity;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BiLuSixActivity extends BaseActivity implements CaseVerficationContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.activityPopup)
    LinearLayout activityPopup;

    CaseVerficationPresenter presenter;
    /**
     * Case id from the intent. It is sent as caseId in the query and passed to every screen opened
     * from here.
     */
    String id = "";
    CaseVerficationAdapter adapter;
    /**
     * Given to the adapter at creation. onVerSuccess clears and refills this same instance and
     * then notifies the adapter.
     */
    List<CaseVerification> list = new ArrayList<>();
    /**
     * Holds the tapped record only while the click handler runs and is reset to null afterwards.
     */
    CaseVerification item = null;
    /**
     * A non-empty value makes back navigation finish without the confirmation step.
     */
    String edit = "";

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_bilu_six;
    }

    @Override
    protected void initView() {
        toolBarLeftState = "V";
        toolBarName = "现场勘验";

        edit = ComData.getExtra("edit", BiLuSixActivity.this);

        id = ComData.getExtra("id", this);
        presenter = new CaseVerficationPresenter(this, this);

        // Paired with the unregister in onDestroy; getMsg only receives events while registered.
        EventBus.getDefault().register(this);
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(manager);
        recycle.addItemDecoration(new SpaceItemDecoration(3));
        adapter = new CaseVerficationAdapter(R.layout.item_bilu_case_verfication, list);
        recycle.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                item = list.get(position);

                // 101 opens BiLuSixKanYanActivity, 102 opens BiLuSixChuFaActivity and 103 opens
                // BiLuSixXianXingActivity. A null or other verType matches no branch and does
                // nothing.
                if ("101".equals(item.getVerType())) {
                    jumpKanYan(item.getId());
                } else if ("102".equals(item.getVerType())) {
                    jumpXingZhengChuFa(item.getId());
                } else if ("103".equals(item.getVerType())) {
                    jumpXianXingDengji(item.getId());
                }

                item = null;
            }
        });

    }

    // 进入行政处罚
    private void jumpXingZhengChuFa(String verificationId) {

        Intent intent = new Intent(BiLuSixActivity.this, BiLuSixChuFaActivity.class);
        // caseId carries the case and id carries the tapped record; the other two jump methods
        // send the same pair of extras.
        intent.putExtra("caseId", id);
        intent.putExtra("id", verificationId);
        startActivity(intent);


    }

    private void jumpKanYan(String verificationId) {

        Intent intent = new Intent(BiLuSixActivity.this, BiLuSixKanYanActivity.class);
        intent.putExtra("caseId", id);
        intent.putExtra("id", verificationId);
        startActivity(intent);

    }

    private void jumpXianXingDengji(String verificationId) {

        Intent intent = new Intent(BiLuSixActivity.this, BiLuSixXianXingActivity.class);
        intent.putExtra("caseId", id);
        intent.putExtra("id", verificationId);
        startActivity(intent);

    }

    @Override
    protected void initData() {

    }

    /**
     * Called only from onResume, so returning from a detail screen fetches a fresh list.
     */
    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("caseId", id);
        presenter.getVerification(this, map);
    }

    @Override
    public void successLoading() {

    }

    @Override
    public void showsLoading() {

    }

    @Override
    public void codeMessage(String code, String messate) {

    }

    @OnClick(R.id.bt_syb)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.bt_syb) {
            jumpPrevious();
        }
    }

    // 上一页
    private void jumpPrevious() {
        // Reopens BiLuFiveActivity with the case id and finishes this screen instead of relying on
        // the back stack.
        Intent intent = new Intent(BiLuSixActivity.this, BiLuFiveActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
        finish();
    }

    @Override
    public void onVerSuccess(List<CaseVerification> data) {
        // Clearing before addAll replaces the rows, so repeated loads from onResume do not append
        // duplicates.
        list.clear();
        list.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
        presenter = null;
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsg(EventBusMsg msg) {
        // Messages with an empty text, or any text other than finishSix, are ignored.
        if (!TextUtils.isEmpty(msg.getMsg())) {
            if ("finishSix".equals(msg.getMsg())) {
                finish();
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            thisFinish();
        }
        // Returns true for every menu item, so no item reaches the default handling.
        return true;
    }

    @Override
    public void onBackPressed() {
        thisFinish();
    }

    /**
     * Shared by the toolbar home button and the system back button; confirmFinish is inherited
     * from BaseActivity.
     */
    private void thisFinish() {
        // edit 不为空时直接返回，否则确认后退出

        if (!TextUtils.isEmpty(edit)) {
            finish();
        } else {
            confirmFinish();
        }

    }
}
