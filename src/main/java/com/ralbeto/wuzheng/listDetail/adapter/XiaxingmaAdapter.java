/*
 * Binds XxmEntity items to a row showing a code pair, origin address, customer name and a count.
 */
package com.ralbeto.wuzheng.listDetail.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbeto.yc.R;
import com.ralbeto.yc.entity.XxmEntity;

import java.util.List;

public class XiaxingmaAdapter extends BaseQuickAdapter<XxmEntity, BaseViewHolder> {
    public XiaxingmaAdapter(int layoutResId, @Nullable List<XxmEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, XxmEntity item) {
        // The two codes are joined with " - ", e.g. next code "A" and previous code "B" give "A -
        // B".
        helper.setText(R.id.tv_xiaxingma,item.getNextCode()+" - "+item.getPreCode());
        helper.setText(R.id.tv_from,item.getAddress()+"");
        helper.setText(R.id.tv_business_name,item.getCustomerName()+"");
        // The number is followed by a fixed unit suffix.
        helper.setText(R.id.tv_juanyan_num,item.getNum()+"条");
    }
}
