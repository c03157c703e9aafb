/*
 * Fills each photo cell of a grid from an AddPhotoEntity: the image, an optional caption and an
 * optional delete button. Each of the three is chosen by whether one entity field is empty.
 */
package com.ralbeto.bilu.add.third.cheorren.ren;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbeto.yc.R;
import com.ralbeto.yc.entity.AddPhotoEntity;
import com.ralbeto.yc.util.ComData;

import java.util.List;

/**
 * 照片格子：空格子显示添加图，已上传的显示服务器图片、标题和删除
 */
public class LshRenAdapter extends BaseQuickAdapter<AddPhotoEntity, BaseViewHolder> {
    String type;

    public LshRenAdapter(int layoutResId, List<AddPhotoEntity> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddPhotoEntity item) {
        // Registers the cell and its delete button as child-click targets, so taps reach the
        // adapter's child-click listener with the item position; the host tells the two apart by
        // view id.
        helper.addOnClickListener(R.id.ll_imgck).addOnClickListener(R.id.iv_delete);

        ImageView ivImage = helper.getView(R.id.iv_image);
        TextView tvUpload = helper.getView(R.id.tv_upload);
        TextView delete = helper.getView(R.id.iv_delete);
        // A non-empty path is relative to the server root, so it is prefixed before loading. An
        // empty or null path shows the local mipmap placeholder instead.
        if (!TextUtils.isEmpty(item.getPath())) {
            ComData.getGlidLoad(mContext, "http://203.0.113.10:8088/" + item.getPath(), ivImage);
        } else {
            ComData.getGlidLoad(mContext, R.mipmap.adml, ivImage);
        }
        // The caption is hidden with GONE rather than left blank, so a cell without a title takes
        // no room for it.
        if (!TextUtils.isEmpty(item.getTitle())) {
            tvUpload.setVisibility(View.VISIBLE);
            tvUpload.setText(item.getTitle());
        } else {
            tvUpload.setVisibility(View.GONE);
        }
        // Any non-empty state shows the delete button; the value itself is never checked.
        if (!TextUtils.isEmpty(item.getState())) {
            delete.setVisibility(View.VISIBLE);
        } else {
            delete.setVisibility(View.GONE);
        }
    }
}
