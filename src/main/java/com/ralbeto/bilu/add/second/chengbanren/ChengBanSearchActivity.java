/*
 * Search screen for picking a single handling officer. The typed name is sent to the same
 * presenter as userName, the reply replaces the list, and confirming returns only the chosen id as
 * checkUserId. initView reads the starting name from the searchName extra, builds the presenter
 * and adapter before the first request, and wires the search bar last. Every text change, the
 * Enter key, the search icon and the clear icon trigger a reload, and each goes through getData,
 * which reads the shared searchName field.
 */
package com.ralbeto.bilu.add.second.chengbanren;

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
import java.util.HashMap;
import java.util.List;

/**
 *
 * @Description 承办人的搜索页面
 */
public class ChengBanSearchActivity extends BaseActivity implements CheckUserContract.View{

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
    @BindView(R.id.iv_fanhui)
    ImageView ivFanhui;
    @BindView(R.id.et_search)
    EditText etSerch;
    @BindView(R.id.iv_shanchu)
    ImageView ivShanchu;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.img_shaixuan)
    ImageView imgShaixuan;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.layout_view)
    View layoutView;
    List<User> list = new ArrayList<>();
    List<ExamineCase> historys = new ArrayList<>();
    UserAdapter adapter;
    /**
     * Of these, only userId and searchName are assigned in initView. After that, the watcher and
     * the clear icon keep searchName in step with the edit text.
     */
    String checkUser;
    String checkUserId;
    String userId;
    String ifOwner;
    String ifCert;
    /**
     * Scratch reference for the click handler, set back to null after each toggle.
     */
    User item = null;
    String searchName = "";

    CheckUserPresenter presenter;

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_bilu_chengban2;
    }

    @Override
    protected void initView() {
        toolBarLeftState = "V";
        toolBarName="选择承办人";

        userId = SPUtil.getUserId(this);
        searchName = ComData.getExtra("searchName", this);

        initPresenter();
        initAdapter();
        getData();
        initSearch();

    }
    @Override
    protected void initData() {

    }
    private void initSearch() {
        etSerch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the key-down of Enter, so one press reloads once. Returning false
                // lets the EditText still handle the key itself.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //隐藏键盘
                    ((InputMethodManager) ChengBanSearchActivity.this.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(ChengBanSearchActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    //搜索，进行自己要的操作...
                    getData();
                }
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
                // Runs after every edit, so each keystroke sends a new request. The clear icon is
                // shown whenever the text changes, even when it becomes empty.
                searchName = s.toString();
                getData();
                ivShanchu.setVisibility(View.VISIBLE);
            }
        });
        //清除文字
        ivShanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText fires afterTextChanged synchronously, which re-shows the icon and sends
                // a request. The lines after it reset the field, hide the icon again and request
                // once more with an empty name.
                etSerch.setText("");
                searchName = "";
                ivShanchu.setVisibility(View.GONE);
                getData();
            }
        });

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });

        // The image back button closes without setting a result, so ChengBanActivity's
        // onActivityResult ignores it.
        ivFanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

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
                // Selection is single-choice: turning a row on first clears every flag, so at most
                // one user is flagged. Tapping the flagged row clears it and leaves none selected.
                if (R.id.ll_dx == view.getId()) {
                    item = list.get(position);
                    if (item.isFlag()) {
                        item.setFlag(false);
                    } else {
                        clearClick();
                        item.setFlag(true);
                    }
                    item = null;
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Clears the flag on every loaded user; it is called before the new flag is set so that only
     * one row stays selected.
     */
    public void clearClick() {
        for (User item : list) {
            item.setFlag(false);
        }
    }

    /**
     * Only tv_confirm has a case in the switch, so a click on tv_history1 reaches no branch and
     * does nothing.
     */
    @OnClick({R.id.tv_confirm, R.id.tv_history1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm://保存
                String id = "";
                // Takes the last flagged id, which under single selection is the only one. An
                // empty result means nothing was picked.
                for (User item : list) {
                    if (item.isFlag()) {
                        id = item.getId();
                    }
                }
                if ("".equals(id)) {
                    T.showShort(this, "请选择承办人！");
                    return;
                }
                finishThis(id);
                break;
        }
    }

    /**
     * Only the id is returned. ChengBanActivity then flags the matching user in its own list on
     * request code 26.
     */
    private void finishThis(String id) {
        Intent intent = getIntent();
        intent.putExtra("checkUserId", id);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
        presenter = null;
    }

    @Override
    public void onUserSuccess(List<User> users, List<ExamineCase> historyData) {
        if (historyData.size() == 0) {
            llhistory.setVisibility(View.GONE);
        } else {
            llhistory.setVisibility(View.GONE);
            tvHistory1.setText(historyData.get(0).getCheckUser());
            if (historyData.size() == 1) {
                tvHistory2.setVisibility(View.GONE);
            } else {
                tvHistory2.setText(historyData.get(1).getCheckUser());
            }
        }
        // List contents are replaced in place so that the adapter built on list sees the new rows
        // after the notify call.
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

}
