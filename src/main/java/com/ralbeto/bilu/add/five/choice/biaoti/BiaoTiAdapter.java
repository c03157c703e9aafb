/*
 * Shows photo titles as a list with a check mark on the row whose name equals the title passed in
 * at construction. Every row is re-evaluated on each bind, so the mark follows the data after any
 * refresh.
 */
package com.ralbeto.bilu.add.five.choice.biaoti;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbeto.bilu.add.five.choice.biaoti.model.PhotoTitle;
import com.ralbeto.yc.R;

import java.util.List;

/**
 * 照片标题列表，当前标题打勾
 */
public class BiaoTiAdapter extends BaseQuickAdapter<PhotoTitle, BaseViewHolder> {
    /**
     * Fixed at construction; a title that later changes needs a new adapter to move the mark.
     */
    String name;//当前标题

    public BiaoTiAdapter(int layoutResId, List<PhotoTitle> data, String name) {
        super(layoutResId, data);
        this.name = name;
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoTitle item) {
        helper.setText(R.id.tv_name, item.getName());
        ImageView ivCheck = helper.getView(R.id.iv_check);
        // The match is exact and case-sensitive. With name "A", only rows named "A" get the check
        // image and all others get wxz.
        if (item.getName().equals(name)) {
            ivCheck.setBackgroundResource(R.mipmap.check);
        } else {
            ivCheck.setBackgroundResource(R.mipmap.wxz);
        }
    }
}
