/*
 * Binds ImgEntity items to an image-only cell; ShelvesAdapter uses it for the three-column picture
 * grid inside each card.
 */
package com.ralbeto.wuzheng.listDetail.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbeto.yc.R;
import com.ralbeto.yc.entity.ImgEntity;
import com.ralbeto.yc.util.ComData;

import java.util.List;

public class ImageOnlyAdapter extends BaseQuickAdapter<ImgEntity,BaseViewHolder> {
    public ImageOnlyAdapter(int layoutResId, @Nullable List<ImgEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImgEntity item) {
        ImageView iv=helper.getView(R.id.iv_img);
        // Only entities with a non-null path trigger a load into the cell's image view.
        if(item.getPath()!=null){
            ComData.getGlidLoadInter(mContext,item.getPath(),iv);
        }
    }
}
