/*
 * Renders a single-choice list of DxEntity rows, each showing a check icon and a name, where
 * tapping a row either makes it the only selected row or clears the selection. The adapter keeps
 * its own reference to the same list it hands to the base adapter. The click handler resets every
 * flag through that reference, sets the tapped item, and then redraws all rows. convert reads each
 * flag back to pick the icon and text colour.
 */
package com.ralbeto.wuzheng.listDetail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbeto.wuzheng.listDetail.adapter.entity.DxEntity;
import com.ralbeto.yc.R;

import java.util.List;

public class DanXuanAdapter extends BaseQuickAdapter<DxEntity, BaseViewHolder> {
    String name;
    /**
     * Same list object given to the base adapter, so flags changed here are the ones convert
     * reads; convert and clear use it directly, so the constructor needs a non-null list.
     */
    List<DxEntity> list;
    public void setName(String name){
        this.name=name;
    }

    public DanXuanAdapter(int layoutResId, @Nullable List<DxEntity> data) {
        super(layoutResId, data);
        this.list=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DxEntity item) {
        ImageView iv_dx=helper.getView(R.id.dx_iv);
        TextView tv_name=helper.getView(R.id.tv_name);
        LinearLayout ll_dx=helper.getView(R.id.ll_dx);
        // Only the last row hides its divider, e.g. with 4 items position 3 gets GONE; the else
        // branch restores it because row views are recycled.
        if(helper.getLayoutPosition()==list.size()-1){
            helper.getView(R.id.view_line).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }
        tv_name.setText(item.getName());
        if(item.isFalg()){
            iv_dx.setBackgroundResource(R.mipmap.check);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.mainColor));
        }else {
            iv_dx.setBackgroundResource(R.mipmap.wxz);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.text333));
        }

        ll_dx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches clear every flag first, so at most one item is ever selected:
                // tapping the selected row leaves none, tapping another moves the selection to it.
                if(item.isFalg()){
                    clear();
                    item.setFalg(false);

                }else {
                    clear();
                    item.setFalg(true);

                }
                // A full refresh is needed because clear may have changed any row, not just the
                // tapped one.
                notifyDataSetChanged();
            }
        });

    }

    private void clear(){
        for (DxEntity item:list
        ) {
            item.setFalg(false);
        }
    }
}
