/*
 * Shows each CaseSmoke as a row with its name and count, plus a nested vertical list of code
 * entries. Those entries are parsed from the JSON text the item stores in its deleteId field.
 * Every bind gives the inner RecyclerView a fresh layout manager and a fresh CaseSomkeCodeAdapter.
 * Taps on inner rows are forwarded to the OnChildListener together with the outer row position.
 */
package com.ralbeto.bilu.add.four.juanyan.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbeto.bilu.add.four.juanyan.model.CaseSmoke;
import com.ralbeto.bilu.add.four.xiaxing.add.model.CaseSmokeCode;
import com.ralbeto.yc.R;
import com.ralbeto.yc.util.ComData;

import java.util.ArrayList;
import java.util.List;

public class ZhenYanAdapter extends BaseQuickAdapter<CaseSmoke, BaseViewHolder> {

    /**
     * Receives inner-row taps. The click handler calls it without a null check, so it must be set
     * before rows can be tapped.
     */
    private OnChildListener onChildListener;

    public OnChildListener getOnChildListener() {
        return onChildListener;
    }

    public void setOnChildListener(OnChildListener onChildListener) {
        this.onChildListener = onChildListener;
    }

    public ZhenYanAdapter(int layoutResId, List<CaseSmoke> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseSmoke item) {
        helper.setText(R.id.tv_name,item.getName())
               .setText(R.id.tv_number,item.getNum() + " 条");
        String oldCode = item.getDeleteId();
        List<CaseSmokeCode> codes = new ArrayList<>();
        // A null or empty string skips parsing and leaves the inner list empty.
        if (!TextUtils.isEmpty(oldCode)) {
            List<CaseSmokeCode> oldCodes = ComData.jsonToList(oldCode, CaseSmokeCode.class);
            codes.addAll(oldCodes);
        }
        RecyclerView recycler_view = helper.getView(R.id.recy_jichu);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(manager);
        // A new inner adapter on every bind keeps the nested list in step with the current item
        // even when the outer row view is reused.
        CaseSomkeCodeAdapter adapter = new CaseSomkeCodeAdapter(R.layout.item_bilu_xiaxingma, codes);
        recycler_view.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer position is read when the tap happens, not when the row was bound. For
                // example, tapping the third code under the second row reports (1, 2).
                onChildListener.onItemClick(helper.getLayoutPosition(),position);
            }
        });

    }

    /**
     * root is the outer row position and child is the index within that row's code list.
     */
    public interface OnChildListener {
        void onItemClick(int root, int child);
    }

}
