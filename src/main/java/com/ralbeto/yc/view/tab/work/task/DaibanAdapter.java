package com.ralbeto.yc.view.tab.work.task;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbeto.yc.R;
import com.ralbeto.yc.entity.UserCheckEntity;

import java.util.List;

/**
 * 待办列表：12313 举报可审核通过、退回、指派，其他事项通过或不通过
 */
public class DaibanAdapter extends BaseQuickAdapter<UserCheckEntity, BaseViewHolder> {

    public DaibanAdapter(int layoutResId, List<UserCheckEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCheckEntity item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_type_name, item.getTypeName())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getTime())
                .addOnClickListener(R.id.btn_pass)
                .addOnClickListener(R.id.btn_refuse)
                .addOnClickListener(R.id.btn_sh_pass)
                .addOnClickListener(R.id.btn_sh_back)
                .addOnClickListener(R.id.btn_zhipai);
        boolean is12313 = "12313".equals(item.getType());
        helper.getView(R.id.ll_check).setVisibility(is12313 ? View.GONE : View.VISIBLE);
        helper.getView(R.id.ll_12313).setVisibility(is12313 ? View.VISIBLE : View.GONE);
    }
}
