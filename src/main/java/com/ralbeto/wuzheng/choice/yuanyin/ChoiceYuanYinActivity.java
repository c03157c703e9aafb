/*
 * Shows a single-choice list of reasons and returns the chosen one with a remark. initView reads
 * the previous name and remark from the intent, sets up the list, then asks the presenter for the
 * reasons. onYuanYinSuccess splits the reply on commas and flags the entry equal to the previous
 * name. Submitting returns the first flagged entry and the remark from ComData.getRemoveTrim, or
 * shows a prompt if none is flagged.
 */
package com.ralbeto.wuzheng.choice.yuanyin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbeto.wuzheng.listDetail.adapter.DanXuanAdapter;
import com.ralbeto.wuzheng.listDetail.adapter.entity.DxEntity;
import com.ralbeto.yc.R;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.BaseActivity;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.SpaceItemDecoration;
import com.ralbeto.yc.util.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 不符合推荐原因，返回原因 "name" 和备注 "remake"
 */
public class ChoiceYuanYinActivity extends BaseActivity implements YuanYinContract.View {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.et_remake)
    EditText etRemake;

    /**
     * Shared with the adapter; the submit loop reads the isFalg flags on these same objects.
     */
    List<DxEntity> dxLists = new ArrayList<>();
    DanXuanAdapter danXuanAdapter;
    YuanYinPresenter presenter;
    String name = "";

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_choice_yuanyin;
    }

    @Override
    protected void initView() {
        toolBarLeftState = "V";
        toolBarName = "不符合推荐原因";
        name = ComData.getExtra("name", this);
        etRemake.setText(ComData.getExtra("remake", this));
        presenter = new YuanYinPresenter(this, this);

        initAdapter();

        HashMap<String, String> map = new HashMap<>();
        map.put("parm", "none");
        presenter.getYuanYin(this, map);
    }

    @Override
    protected void initData() {

    }

    private void initAdapter() {
        danXuanAdapter = new DanXuanAdapter(R.layout.item_form_check, dxLists);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.addItemDecoration(new SpaceItemDecoration(4));
        recycle.setAdapter(danXuanAdapter);
    }

    @OnClick(R.id.tv_submit)
    protected void onClick(View view) {
        if (view.getId() == R.id.tv_submit) {
            String result = "";
            // The first flagged entry wins, so if several are flagged only the earliest in the
            // list is returned.
            for (DxEntity dxEntity : dxLists) {
                if (dxEntity.isFalg()) {
                    result = dxEntity.getName();
                    break;
                }
            }
            // With nothing flagged, result stays empty, so the screen shows a prompt and stays
            // open without setting a result.
            if (TextUtils.isEmpty(result)) {
                T.showShort(this, "请选择不符合原因");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("name", result);
            intent.putExtra("remake", ComData.getRemoveTrim(etRemake));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onYuanYinSuccess(String names) {
        // Clearing first means a repeated reply replaces the list instead of appending to it.
        dxLists.clear();
        // Example: names "a,b,c" with name "b" yields three entries with only b flagged; a name
        // not in the reply leaves none flagged.
        for (String yuanyin : names.split(",")) {
            DxEntity dxEntity = new DxEntity();
            // 已选的原因保持选中
            dxEntity.setFalg(yuanyin.equals(name));
            dxEntity.setName(yuanyin);
            dxLists.add(dxEntity);
        }
        danXuanAdapter.notifyDataSetChanged();
    }

    @Override
    public void showsLoading() {

    }

    @Override
    public void successLoading() {

    }

    @Override
    public void codeMessage(String code, String msg) {
        HandelException.exceptionCode(this, code, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }
}
