/*
 * Lets the user pick exactly two handling officers from a list that the presenter loads, or reuse
 * one of two recent choices, and returns the picked ids and names to the caller as an OK result.
 * initView reads the extras and the stored user id, builds the presenter and adapter, then
 * requests the list. The presenter answers through onUserSuccess, which fills the shared list and
 * historys that the click handlers later read. The search menu opens ChengBanSearchActivity with
 * request code 26, and the single id it returns is flagged here in the same list.
 */
package com.ralbeto.bilu.add.second.chengbanren;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbeto.bilu.add.second.chengbanren.adapter.UserAdapter;
import com.ralbeto.bilu.add.second.chengbanren.model.User;
import com.ralbeto.bilu.add.second.chengbanren.request.CheckUserContract;
import com.ralbeto.bilu.add.second.chengbanren.request.CheckUserPresenter;
import com.ralbeto.bilu.list.model.ExamineCase;
import com.ralbeto.yc.R;
import com.ralbeto.yc.util.BaseActivity;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.SPUtil;
import com.ralbeto.yc.util.SpaceItemDecoration;
import com.ralbeto.yc.util.T;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 *
 * @Description 承办人选择的界面
 */
public class ChengBanActivity extends BaseActivity implements CheckUserContract.View{

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_history1)
    TextView tvHistory1;
    @BindView(R.id.tv_history2)
    TextView tvHistory2;
    @BindView(R.id.ll_history)
    LinearLayout llhistory;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    // 列表的数据
    List<User> list = new ArrayList<>();
    // 历史记录
    List<ExamineCase> historys = new ArrayList<>();
    // 列表适配器
    UserAdapter adapter;

    /**
     * These values are read from the launching intent's extras in initView, while userId comes
     * from SPUtil instead.
     */
    String checkUser;
    String checkUserId;
    String userId;
    String ifOwner;
    String ifCert;
    /**
     * Scratch reference used only inside the item click handler; it is set back to null after each
     * toggle.
     */
    User item = null;
    /**
     * Nothing in this class changes this value, so every request from this screen sends an empty
     * userName.
     */
    String searchName = "";

    CheckUserPresenter presenter;

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_bilu_chengban;
    }

    @Override
    protected void initView() {
        toolBarLeftState = "V";
        toolBarName="选择承办人";

        userId = SPUtil.getUserId(this);
        ifOwner = ComData.getExtra("ifOwner", this);
        ifCert = ComData.getExtra("ifCert", this);
        checkUserId = ComData.getExtra("checkUserId", this);
        checkUser = ComData.getExtra("checkUser", this);

        // The presenter and adapter must exist before getData runs, because the reply lands in
        // onUserSuccess, which writes into list and notifies adapter.
        initPresenter();

        initAdapter();
        getData();
    }
    @Override
    protected void initData() {

    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        return true;
    }

    /**
     *
     * 初始化Presenter对象
     */
    private void initPresenter() {
        presenter = new CheckUserPresenter(this, this);
    }

    //获取列表
    private void getData() {
        //初始化map
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("userName", searchName);

        presenter.getUser(this, map);

    }

    //初始化适配器
    private void initAdapter() {

        //设置RecyclerView管理器
        //添加格子
        recycle.addItemDecoration(new SpaceItemDecoration(20));
        recycle.setLayoutManager(new LinearLayoutManager(this));
        //重置RecyclerView的焦点,让它不获取焦点
        recycle.setFocusableInTouchMode(false);

        adapter = new UserAdapter(R.layout.item_bilu_reason, list);
        recycle.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the ll_dx child toggle selection. The flag lives on the User
                // object, so any number of rows can be flagged here, and the two-person limit is
                // checked only at confirm.
                if (R.id.ll_dx == view.getId()) {
                    item=list.get(position);
                    if(item.isFlag()){
                        item.setFlag(false);
                    }else{
                        item.setFlag(true);
                    }
                    item = null;
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    @OnClick({R.id.tv_confirm, R.id.tv_history1, R.id.tv_history2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm://保存
                String ids = "";
                String names = "";
                // Builds comma-terminated strings in list order. For example, flagged users with
                // ids 5 and 9 give ids "5,9," and names "A[c1],B[c2]," before trimming.
                for (User item : list) {
                    if (item.isFlag()) {
                        ids = ids + item.getId() + ",";
                        names = names + item.getEmployeeName() + "[" + item.getLeCertNo() + "],";
                    }
                }

                if (TextUtils.isEmpty(ids)) {
                    T.showShort(this, "请选择承办人！");
                    return;
                }

                ids = ComData.removeLast(ids);
                names = ComData.removeLast(names);

                // String.split drops trailing empty strings, so the count equals the number of
                // flagged users. One user gives 1 and is rejected, three give 3 and are rejected
                // below, and only two pass.
                if (ids.split(",").length == 1) {

                    T.showShort(this, "请选择两个承办人！");
                    return;
                }

                if (ids.split(",").length > 2) {
                    T.showShort(this, "最多选择两个承办人！");
                    return;
                }

                finishThis(ids, names);
                break;
            case R.id.tv_history1://第1个历史
                // The history buttons return the stored id and name pair as is, from position 0 or
                // 1 of historys as filled by onUserSuccess.
                finishThis(historys.get(0).getCheckUserId(), historys.get(0).getCheckUser());
                break;
            case R.id.tv_history2://第2个历史
                finishThis(historys.get(1).getCheckUserId(), historys.get(1).getCheckUser());
                break;
        }
    }

    /**
     * Reuses the launching intent, so the result carries the original extras plus the overwritten
     * checkUserId and checkUser.
     */
    private void finishThis(String id, String name) {
        Intent intent = getIntent();
        intent.putExtra("checkUserId", id);
        intent.putExtra("checkUser", name);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released after the base teardown and then cleared, so getData must not
        // be called once this has run.
        presenter.destroy();
        presenter = null;
    }

    @Override
    public void onUserSuccess(List<User> users, List<ExamineCase> historyData) {
        // With no history the whole row is hidden; with one entry only the second button is
        // hidden. The buttons show checkUser, while the ids stay in historys for the click
        // handlers.
        if (historyData.size() == 0) {
            llhistory.setVisibility(View.GONE);
        } else {
            llhistory.setVisibility(View.VISIBLE);
            tvHistory1.setText(historyData.get(0).getCheckUser());
            if (historyData.size() == 1) {
                tvHistory2.setVisibility(View.GONE);
            } else {
                tvHistory2.setText(historyData.get(1).getCheckUser());
            }
        }
        // Contents are replaced in place rather than by reassigning the lists, because the adapter
        // was built around this same list instance.
        historys.clear();
        historys.addAll(historyData);

        list.clear();
        list.addAll(users);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showsLoading() {

    }

    @Override
    public void successLoading() {

    }

    @Override
    public void codeMessage(String code, String message) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 26, the search screen, is handled; other codes or a result other than
        // OK leave the list unchanged.
        if (RESULT_OK == resultCode && data != null) {
            switch (requestCode) {
                case 26:
                    setClcked(data.getStringExtra("checkUserId"));
                    break;
            }
        }
    }

    /**
     * Flags every user whose id equals the returned one without clearing earlier flags. It then
     * sorts by User's own ordering, so rows can move before the refresh.
     */
    private void setClcked(String id) {
        for (User item : list) {
            if (item.getId().equals(id)) {
                item.setFlag(true);
            }
        }
        Collections.sort(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                finish();
                break;
            case R.id.search:
                startActivityForResult(new Intent(this, ChengBanSearchActivity.class),26);
                break;
            default:
                break;
        }
        // Returning true consumes every menu selection, including ids not matched above.
        return true;
    }
}
