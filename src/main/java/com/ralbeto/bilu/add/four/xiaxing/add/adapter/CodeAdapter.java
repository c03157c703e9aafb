/*
 * Shows a list of CaseSmokeCode items, one row per item, in the layout given to the constructor;
 * each bound row gets the item's pre code, next code and source in three text views.
 */
package com.ralbeto.bilu.add.four.xiaxing.add.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbeto.bilu.add.four.xiaxing.add.model.CaseSmokeCode;
import com.ralbeto.yc.R;

import java.util.List;

public class CodeAdapter extends BaseQuickAdapter<CaseSmokeCode, BaseViewHolder> {
    public CodeAdapter(int layoutResId, List<CaseSmokeCode> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseSmokeCode item) {
        helper.setText(R.id.tv_precode,item.getPreCode())
                .setText(R.id.tv_nextcode,item.getNextCode())
                .setText(R.id.tv_source,item.getSource());
    }
}
