/*
 * Binds each photo entry to its item view. It shows the entry's image or a placeholder, shows the
 * title only when one is present, and shows the delete button only when the entry has a state.
 */
package com.ralbeto.wuzheng.photo;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbeto.yc.R;
import com.ralbeto.yc.entity.AddPhotoEntity;
import com.ralbeto.yc.util.ComData;

import java.util.List;

public class AddPhotoAdapter extends BaseQuickAdapter<AddPhotoEntity, BaseViewHolder> {
    public AddPhotoAdapter(int layoutResId, List<AddPhotoEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddPhotoEntity item) {
        // Registers both the whole cell and the delete button as child clicks, so the item-child
        // listener tells them apart by view id.
        helper.addOnClickListener(R.id.rl_all).addOnClickListener(R.id.bt_del);

        TextView textView = helper.getView(R.id.tv_upload);
        Button delete = helper.getView(R.id.bt_del);
        ImageView ivImage = helper.getView(R.id.iv_image);
        // Null and empty paths both fall through to the placeholder drawable.
        if (item.getPath() != null && !"".equals(item.getPath())) {
            ComData.getGlidLoad(mContext, item.getPath(), ivImage);
        } else {
            ComData.getGlidLoad(mContext, R.mipmap.adml, ivImage);

        }
        if (!TextUtils.isEmpty(item.getTitle())) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(item.getTitle());
        } else {
            textView.setVisibility(View.GONE);
        }

        // Any non-empty state value, whatever its content, makes the delete button visible.
        if (!TextUtils.isEmpty(item.getState())) {
            delete.setVisibility(View.VISIBLE);
        } else {
            delete.setVisibility(View.GONE);
        }
    }


}
