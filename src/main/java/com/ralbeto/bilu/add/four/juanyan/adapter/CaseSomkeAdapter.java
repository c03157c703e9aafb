/*
 * Binds each CaseSmoke to a list row that shows its name, type label, retail price after a yuan
 * sign, count and total formatted by ComFun.getTwoPoint. It can also highlight one row: once a
 * name has been set on the adapter, the row whose name matches is painted gray and every other row
 * white. Until a name is set, convert leaves the row background unchanged.
 */
package com.ralbeto.bilu.add.four.juanyan.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbeto.bilu.add.four.juanyan.model.CaseSmoke;
import com.ralbeto.bilu.util.ComFun;
import com.ralbeto.yc.R;

import java.util.List;

public class CaseSomkeAdapter extends BaseQuickAdapter<CaseSmoke, BaseViewHolder> {
    /**
     * Name of the row to highlight. Null means highlighting is off.
     */
    String name;

    /**
     * This only stores the name. Rows change color the next time convert binds them.
     */
    public void setName(String name) {
        this.name = name;
    }

    public CaseSomkeAdapter(int layoutResId, List<CaseSmoke> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseSmoke item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_type, getTypeName(item.getType()))
                .setText(R.id.tv_price, "￥" + item.getRetail())
                .setText(R.id.tv_number, item.getNum() + "")
                .setText(R.id.tv_total, ComFun.getTwoPoint(item.getTotal()));
        LinearLayout ll_item = helper.getView(R.id.ll_item);
        if (name != null) {
            // The match is exact string equality, so every row with the same name is highlighted.
            if (name.equals(item.getName())) {
                ll_item.setBackgroundColor(mContext.getResources().getColor(R.color.gray));
            } else {
                ll_item.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * Maps type 1, 2 and 3 to their fixed labels. Any other value, such as 0 or 4, falls through
     * the switch and returns an empty string.
     */
    private String getTypeName(int type) {
        String name = "";
        switch (type) {
            case 1:
                name = "真烟";
                break;
            case 2:
                name = "假烟";
                break;
            case 3:
                name = "走私烟";
                break;
        }
        return name;
    }
}
