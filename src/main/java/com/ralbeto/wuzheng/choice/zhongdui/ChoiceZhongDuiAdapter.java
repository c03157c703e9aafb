/*
 * Renders squad entries as text cells and highlights the cell whose org name equals the selected
 * name. The owner sets that name with setName and must call notifyDataSetChanged for the highlight
 * to move.
 */
package com.ralbeto.wuzheng.choice.zhongdui;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbeto.yc.R;
import com.ralbeto.yc.entity.ZhongDuiChoicEntity;

import java.util.ArrayList;
import java.util.List;

public class ChoiceZhongDuiAdapter extends BaseQuickAdapter<ZhongDuiChoicEntity, BaseViewHolder> {

    List<ZhongDuiChoicEntity> list = new ArrayList<>();

    String name;

    public ChoiceZhongDuiAdapter(int layoutResId, List<ZhongDuiChoicEntity> data) {
        super(layoutResId, data);
        // Keeps the caller's list reference, so changes the activity makes to its list are the
        // same data here.
        this.list = data;


    }

    /**
     * Only stores the name, so nothing redraws until the owner notifies the adapter.
     */
    public void setName(String name) {

        this.name = name;



    }


    @Override
    protected void convert(BaseViewHolder helper, ZhongDuiChoicEntity item) {

        TextView tv_diming = helper.getView(R.id.tv_diming);

        // getOrgName must not be null, because equals is called on it; a null selected name
        // matches no cell. The matching cell gets mainColor with white text, and every other cell
        // gets textf4 with radiobutton_check text.
        if (item.getOrgName().equals(name)) {
            tv_diming.setBackgroundColor(mContext.getResources().getColor(R.color.mainColor));
            tv_diming.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            tv_diming.setBackgroundColor(mContext.getResources().getColor(R.color.textf4));
            tv_diming.setTextColor(mContext.getResources().getColor(R.color.radiobutton_check));
        }

        tv_diming.setText(item.getOrgName());




    }
}
