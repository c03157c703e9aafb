/*
 * Draws the rows of AnYouActivity's reason list: each row's content text, plus an image and a text
 * color that show whether its falg is set.
 */
package com.ralbeto.bilu.add.first.anyou.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbeto.bilu.add.first.anyou.model.ExamineSetting;
import com.ralbeto.yc.R;

import java.util.List;

public class ReasonAdapter extends BaseQuickAdapter<ExamineSetting, BaseViewHolder> {
    String name;

    List<ExamineSetting> list;

    public void setName(String name){
        this.name = name;
    }

    public ReasonAdapter(int layoutResId, List<ExamineSetting> data) {
        super(layoutResId, data);
        // Same list object as the activity's, which refills it in place.
        this.list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamineSetting item) {

        ImageView imageView = helper.getView(R.id.dx_iv);

        TextView textView = helper.getView(R.id.tv_name);
        textView.setText(item.getContent());

        // Both branches set the image and the color, so recycled rows always match their current
        // item.
        if (item.isFalg()){
            imageView.setBackgroundResource(R.mipmap.check);
            textView.setTextColor(mContext.getResources().getColor(R.color.mainColor));
        }else {
            imageView.setBackgroundResource(R.mipmap.wxz);
            textView.setTextColor(mContext.getResources().getColor(R.color.text333));
        }

        // This is how the activity's row click handler receives taps, keyed by the ll_dx view id.
        helper.addOnClickListener(R.id.ll_dx);

    }



}
