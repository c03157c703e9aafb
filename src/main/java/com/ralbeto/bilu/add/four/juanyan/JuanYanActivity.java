/*
 * Lets the user pick a cigarette from a keyword search, mark it as genuine, fake or smuggled and
 * enter a quantity, then hands these back to the caller as an activity result. Every edit of the
 * search box requests the first 20 matches again through SearchJuanYMsgPresenter, and onSuccess
 * replaces the rows shown by JuanYanAdapter. Tapping a row stores it in entity, and confirm only
 * returns once entity, yanType and the number are all set.
 */
package com.ralbeto.bilu.add.four.juanyan;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbeto.bilu.add.four.juanyan.adapter.JuanYanAdapter;
import com.ralbeto.yc.R;
import com.ralbeto.yc.entity.JuanYMsgEntity;
import com.ralbeto.yc.util.BaseActivity;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.LoadPD;
import com.ralbeto.yc.util.SpaceItemDecoration;
import com.ralbeto.yc.util.T;
import com.ralbeto.yc.view.search.searchjy.SearchJuanYMsgContract;
import com.ralbeto.yc.view.search.searchjy.SearchJuanYMsgPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择卷烟：按关键字查询卷烟，选择类型并填写数量后返回
 */
public class JuanYanActivity extends BaseActivity implements SearchJuanYMsgContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_juanyan_name)
    TextView tvJuanyanName;
    @BindView(R.id.bt_zhenyan)
    Button zhenyanBt;
    @BindView(R.id.bt_jiayan)
    Button jiayanBt;
    @BindView(R.id.bt_zousiyan)
    Button zousiyanBt;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Created in initView and destroyed, then nulled, in onDestroy.
     */
    SearchJuanYMsgPresenter presenter;
    JuanYanAdapter adapter;
    /**
     * Shared with the adapter, so it is changed in place and never reassigned.
     */
    List<JuanYMsgEntity> list = new ArrayList<>();
    //所选卷烟
    JuanYMsgEntity entity;
    //类型，1=真烟，2=假烟，3=走私烟
    int yanType;

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_bilu_juanyan;
    }

    @Override
    protected void initView() {
        toolBarLeftState = "V";
        toolBarName = "选择卷烟";
        presenter = new SearchJuanYMsgPresenter(this, this);
        // The adapter is built before the first query, since onSuccess notifies it when the
        // response arrives.
        initAdapter();
        initSearch();
        getData();
    }

    @Override
    protected void initData() {

    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(manager);
        recycle.addItemDecoration(new SpaceItemDecoration(3));
        adapter = new JuanYanAdapter(R.layout.item_bilu_juanyan, list);
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list, the same list the adapter shows; for a name X and retail
                // 25 the label reads "X  ￥25/条".
                entity = list.get(position);
                tvJuanyanName.setText(entity.getName() + "  ￥" + entity.getRetail() + "/条");
            }
        });
    }

    //输入关键字后重新查询
    private void initSearch() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit, including one that clears the box, sends a new first-page query.
                getData();
            }
        });
    }

    //查询卷烟
    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("keyWords", ComData.getRemoveTrim(etSearch));
        // Only page 1 with a page size of 20 is ever requested, so later pages of matches are
        // never loaded.
        map.put("page", "1");
        map.put("pageSize", "20");
        presenter.getSearchJyMsgLsh(this, map);
    }

    @Override
    public void onSuccess(int count, List<JuanYMsgEntity> result) {
        // The list is replaced rather than appended to, matching the fixed first-page request.
        list.clear();
        list.addAll(result);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.bt_zhenyan, R.id.bt_jiayan, R.id.bt_zousiyan, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // All four ids come from the @OnClick list; the three type buttons share setYanType with
        // the codes 1, 2 and 3.
        switch (view.getId()) {
            case R.id.bt_zhenyan:
                setYanType(1);
                break;
            case R.id.bt_jiayan:
                setYanType(2);
                break;
            case R.id.bt_zousiyan:
                setYanType(3);
                break;
            case R.id.tv_confirm:
                confirm();
                break;
            default:
                break;
        }
    }

    //设置烟类型
    private void setYanType(int type) {
        // Highlights the chosen button and resets the other two, so one type appears selected; for
        // type 2, jiayanBt gets the blue background and white text while the others get the white
        // background and the text999 colour.
        zhenyanBt.setBackgroundResource(type == 1 ? R.drawable.pad_corners_blu_100 : R.drawable.pad_corners_white2_1);
        zhenyanBt.setTextColor(getResources().getColor(type == 1 ? R.color.white : R.color.text999));
        jiayanBt.setBackgroundResource(type == 2 ? R.drawable.pad_corners_blu_100 : R.drawable.pad_corners_white2_1);
        jiayanBt.setTextColor(getResources().getColor(type == 2 ? R.color.white : R.color.text999));
        zousiyanBt.setBackgroundResource(type == 3 ? R.drawable.pad_corners_blu_100 : R.drawable.pad_corners_white2_1);
        zousiyanBt.setTextColor(getResources().getColor(type == 3 ? R.color.white : R.color.text999));
        yanType = type;
    }

    //返回所选卷烟、类型和数量
    private void confirm() {
        // Checks run in this order and stop at the first failure with a toast: cigarette, then
        // type, then quantity.
        if (entity == null) {
            T.showShort(this, "请选择卷烟！");
            return;
        }
        // yanType keeps its default 0 until a type button is tapped.
        if (yanType == 0) {
            T.showShort(this, "请选择烟类型！");
            return;
        }
        // Only an empty value or a lone "." is rejected; any other text is returned as typed.
        if (TextUtils.isEmpty(ComData.getRemoveTrim(etNumber)) || ".".equals(ComData.getRemoveTrim(etNumber))) {
            T.showShort(this, "请输入数量！");
            return;
        }
        // The launching intent is reused as the result, and the type goes back as a string, e.g. 3
        // becomes "3".
        Intent intent = getIntent();
        intent.putExtra("juanYMsgEntity", entity);
        intent.putExtra("type", yanType + "");
        intent.putExtra("number", ComData.getRemoveTrim(etNumber));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showsLoading() {
        LoadPD.show(this, "");
    }

    @Override
    public void successLoading() {
        LoadPD.close();
    }

    @Override
    public void codeMessage(String code, String msg) {
        // Closes the dialog opened by showsLoading before showing the server message.
        LoadPD.close();
        T.showShort(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
        presenter = null;
    }
}
