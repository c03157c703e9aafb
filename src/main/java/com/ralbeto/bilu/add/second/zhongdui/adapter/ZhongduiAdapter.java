/*
 * Shows each Dept row by putting its org name into tv_name. Taps on the ll_dx view are reported to
 * the host through the adapter's child-click listener, not its row-click listener.
 */
package com.ralbeto.bilu.add.second.zhongdui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbeto.bilu.add.second.zhongdui.model.Dept;
import com.ralbeto.yc.R;

import java.util.List;

public class ZhongduiAdapter extends BaseQuickAdapter<Dept, BaseViewHolder> {
    List<Dept> list;
    String name;

    public void setName(String name) {
        this.name = name;
    }

    public ZhongduiAdapter(int layoutResId, List<Dept> data) {
        super(layoutResId, data);
        this.list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Dept item) {
        helper.setText(R.id.tv_name, item.getOrgName());

        // Taps on this part of the row go to the item-child click listener, so the host must
        // register that listener to react.
        helper.addOnClickListener(R.id.ll_dx);
    }
}
