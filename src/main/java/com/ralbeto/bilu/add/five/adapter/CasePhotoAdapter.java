/*
 * Fills one row of the evidence-collection list from a CasePhoto record. It sets four text views
 * and loads the record's first photo into the row image. The photo is loaded through
 * ComData.getGlidLoad with the server's base address prepended to url1.
 */
package com.ralbeto.bilu.add.five.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbeto.bilu.add.five.model.CasePhoto;
import com.ralbeto.yc.R;
import com.ralbeto.yc.util.ComData;

import java.util.List;

/**
 * 证据采集记录：第一张照片、标题、被检查人、采集时间、采集人
 */
public class CasePhotoAdapter extends BaseQuickAdapter<CasePhoto, BaseViewHolder> {

    public CasePhotoAdapter(int layoutResId, List<CasePhoto> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CasePhoto item) {
        // Each setText returns the same holder, so the four text assignments chain on one object.
        helper.setText(R.id.tv_title, item.getPhotoTitle())
                .setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_time, item.getCollectTime())
                .setText(R.id.tv_caijiren, item.getUserName());
        ImageView ivImg = helper.getView(R.id.iv_img);
        // Only url1 is shown, and it is treated as a path relative to the server root.
        ComData.getGlidLoad(mContext, "http://203.0.113.10:8088/" + item.getUrl1(), ivImg);
    }
}
