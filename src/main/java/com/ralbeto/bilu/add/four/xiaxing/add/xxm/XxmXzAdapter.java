/*
 * Binds each XxmListEntity to one row by writing its previous code, next code and source into
 * three TextViews.
 */
package com.ralbeto.bilu.add.four.xiaxing.add.xxm;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbeto.yc.R;
import com.ralbeto.yc.entity.XxmListEntity;

import java.util.List;

public class XxmXzAdapter extends BaseQuickAdapter<XxmListEntity, BaseViewHolder> {

    public XxmXzAdapter(int layoutResId, List<XxmListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, XxmListEntity item) {
        // Concatenating with the empty string turns whatever getPre_code returns into a String for
        // setText.
        helper.setText(R.id.tv_sxm, ""+item.getPre_code())
                .setText(R.id.tv_xxm, item.getNext_code())
                .setText(R.id.tv_lyd, item.getSource());
    }
}
