/*
 * Binds each processed check item to one row of the given layout, filling four text views from its
 * title, type name, result and processing time, and displays whatever list it was constructed
 * with.
 */
package com.ralbeto.yc.view.tab.work.task;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbeto.yc.R;
import com.ralbeto.yc.entity.UserCheckEntity;

import java.util.List;

/**
 * 已办列表：事项、处理结果和处理时间
 */
public class YibanAdapter extends BaseQuickAdapter<UserCheckEntity, BaseViewHolder> {

    public YibanAdapter(int layoutResId, List<UserCheckEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCheckEntity item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_type_name, item.getTypeName())
                .setText(R.id.tv_result, item.getResult())
                .setText(R.id.tv_do_time, item.getDoTime());
    }
}
