/*
 * Binds each case-person record to one list row, writing name, phone, ID card number and owning
 * plate number from the entity into the row layout given to the constructor.
 */
package com.ralbeto.bilu.add.third.cheorren;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbeto.yc.R;
import com.ralbeto.yc.entity.ChoiceRenEntity;

import java.util.List;

/**
 * 案件人员列表：姓名、电话、身份证号、归属车牌
 */
public class RenAdapter extends BaseQuickAdapter<ChoiceRenEntity, BaseViewHolder> {
    public RenAdapter(int layoutResId, List<ChoiceRenEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoiceRenEntity item) {
        // The row layout must contain all four ids; each getter's value goes straight into its
        // view, with no formatting or fallback text.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_phone, item.getPhone())
                .setText(R.id.tv_idcard, item.getCardNumber())
                .setText(R.id.tv_car, item.getCaseCarNumber());
    }
}
