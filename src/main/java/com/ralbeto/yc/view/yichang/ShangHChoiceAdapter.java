/*
 * Binds each retailer entity to one row of the given layout, filling four text views from its
 * name, licence number, legal person and address getters.
 */
package com.ralbeto.yc.view.yichang;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbeto.yc.R;
import com.ralbeto.yc.entity.MainLshEntity;

import java.util.List;

/**
 * 零售户列表：字号、许可证号、经营者、经营地址
 */
public class ShangHChoiceAdapter extends BaseQuickAdapter<MainLshEntity, BaseViewHolder> {
    public ShangHChoiceAdapter(int layoutResId, List<MainLshEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainLshEntity item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_licence, item.getLicense())
                .setText(R.id.tv_legal, item.getLegal())
                .setText(R.id.tv_address, item.getAddress());
    }
}
