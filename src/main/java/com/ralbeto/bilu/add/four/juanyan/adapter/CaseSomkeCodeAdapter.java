/*
 * Binds each CaseSmokeCode to a row showing its previous and next code joined by " / ", its
 * source, and its count followed by a unit label. ZhenYanAdapter creates one of these for the
 * nested list inside each of its rows.
 */
package com.ralbeto.bilu.add.four.juanyan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbeto.bilu.add.four.xiaxing.add.model.CaseSmokeCode;
import com.ralbeto.yc.R;

import java.util.List;

public class CaseSomkeCodeAdapter extends BaseQuickAdapter<CaseSmokeCode, BaseViewHolder> {

    public CaseSomkeCodeAdapter(int layoutResId, List<CaseSmokeCode> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseSmokeCode item) {
        // Codes are concatenated as they are, so a null code prints as "null".
        helper.setText(R.id.tv_code,item.getPreCode() + " / " + item.getNextCode())
                .setText(R.id.tv_source,item.getSource())
                .setText(R.id.tv_number,item.getNum() + " 条");
    }
}
