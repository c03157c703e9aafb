/*
 * Binds each JuanYMsgEntity to a row that shows only its name and its retail value after the ￥
 * sign. It holds no state and sets no click handling of its own.
 */
package com.ralbeto.bilu.add.four.juanyan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbeto.yc.R;
import com.ralbeto.yc.entity.JuanYMsgEntity;

import java.util.List;

public class JuanYanAdapter extends BaseQuickAdapter<JuanYMsgEntity, BaseViewHolder> {
    public JuanYanAdapter(int layoutResId, List<JuanYMsgEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JuanYMsgEntity item) {
        helper.setText(R.id.tv_name,item.getName())
                .setText(R.id.tv_price,"￥" + item.getRetail());
    }
}
