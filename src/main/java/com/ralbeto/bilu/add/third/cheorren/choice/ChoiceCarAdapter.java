/*
 * Fills one list row per car. Text fields come straight from the entity, the image is loaded from
 * a server path, and each of three flags is rendered as one of two fixed labels.
 */
package com.ralbeto.bilu.add.third.cheorren.choice;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbeto.yc.R;
import com.ralbeto.yc.entity.ChoiceCarEntity;
import com.ralbeto.yc.util.ComData;

import java.util.List;

public class ChoiceCarAdapter extends BaseQuickAdapter<ChoiceCarEntity, BaseViewHolder> {
    public ChoiceCarAdapter(int layoutResId, List<ChoiceCarEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoiceCarEntity item) {
        helper.setText(R.id.tv_title, item.getCarNumber())
                .setText(R.id.tv_address, item.getAddress())
                .setText(R.id.tv_caryanse, item.getCarColor())
                .setText(R.id.tv_carleixing, item.getCarType());
        ImageView iv_img = helper.getView(R.id.iv_img);
        // headPhoto is appended to a fixed server base, so it is expected to be a path relative to
        // that base.
        ComData.getGlidLoad(mContext,"http://203.0.113.10:8088/"+item.getHeadPhoto(),iv_img);
        TextView tv_type = helper.getView(R.id.tv_type);
        // Each flag is compared with 1 only; 1 picks the first label, and any other value,
        // including 0, picks the second.
        if (item.getTransWay()==1){
            tv_type.setText("自运");
        }else {
            tv_type.setText("托运");
        }
        TextView tv_tzcl = helper.getView(R.id.tv_tzcl);
        if (item.getIfSpecialCar()==1){
            tv_tzcl.setText("是");
        }else {
            tv_tzcl.setText("否");
        }
        TextView tv_zyz = helper.getView(R.id.tv_zyz);
        if (item.getTransportCard()==1){
            tv_zyz.setText("持有");
        }else {
            tv_zyz.setText("未持有");
        }
    }
}
