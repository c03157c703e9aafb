/*
 * Renders each ExamineSetting as a row showing its content text, with an image and a text color
 * chosen from its falg flag.
 */
package com.ralbeto.bilu.add.first.anyou.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbeto.bilu.add.first.anyou.model.ExamineSetting;
import com.ralbeto.yc.R;

import java.util.List;

public class DuoxuanAdapter extends BaseQuickAdapter<ExamineSetting, BaseViewHolder> {
    String name;

    List<ExamineSetting> list;

    public void setName(String name){
        this.name = name;
    }

    public DuoxuanAdapter(int layoutResId, List<ExamineSetting> data) {
        super(layoutResId, data);
        // Holds the same list object given to the base adapter, so in-place changes to the
        // caller's list appear here too.
        this.list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamineSetting item) {

        ImageView imageView = helper.getView(R.id.dx_iv);

        TextView textView = helper.getView(R.id.tv_name);
        textView.setText(item.getContent());

        // Recomputed on every bind, so a recycled row never keeps the previous item's image or
        // color.
        if (item.isFalg()){
            imageView.setBackgroundResource(R.mipmap.duoxuan_check);
            textView.setTextColor(mContext.getResources().getColor(R.color.mainColor));
        }else {
            imageView.setBackgroundResource(R.mipmap.duoxuan_unckeck);
            textView.setTextColor(mContext.getResources().getColor(R.color.text333));
        }

        // Taps on ll_dx go, with the row position, to whatever OnItemChildClickListener the owner
        // set.
        helper.addOnClickListener(R.id.ll_dx);

    }



}
