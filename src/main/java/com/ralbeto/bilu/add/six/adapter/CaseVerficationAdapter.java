/*
 * Binds one CaseVerification per list row. The item's ifUsable and ifSign flags decide the sign
 * label's visibility, text and colour, the icon background and the name colour.
 */
package com.ralbeto.bilu.add.six.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbeto.bilu.add.six.model.CaseVerification;
import com.ralbeto.yc.R;

import java.util.List;

public class CaseVerficationAdapter extends BaseQuickAdapter<CaseVerification, BaseViewHolder> {
    /**
     * These are temporary handles for the row being bound. convert() assigns them at its start and
     * clears them at its end, so they point at a row's views only during one call.
     */
    TextView signTv = null;
    TextView nameTv = null;
    ImageView iconIv = null;

    public CaseVerficationAdapter(int layoutResId, List<CaseVerification> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseVerification item) {
        helper.setText(R.id.tv_name, item.getVerName());
        this.signTv = helper.getView(R.id.tv_sign);
        this.iconIv = helper.getView(R.id.iv_icon);
        this.nameTv = helper.getView(R.id.tv_name);
        // ifUsable 0 greys the name, shows the unsigned icon and hides the sign label, and any
        // other value shows the label. Both flags are unboxed with intValue(), so a null ifUsable,
        // or a null ifSign on a usable item, throws NullPointerException.
        if (item.getIfUsable().intValue() == 0) {
            this.signTv.setVisibility(View.GONE);
            this.iconIv.setBackgroundResource(R.mipmap.bilu_verfication_unsign);
            this.nameTv.setTextColor(this.mContext.getResources().getColor(R.color.text999));
        } else {
            this.signTv.setVisibility(View.VISIBLE);
            this.iconIv.setBackgroundResource(R.mipmap.bilu_verfication_sign);
            this.nameTv.setTextColor(this.mContext.getResources().getColor(R.color.text333));
            // Only ifSign 1 counts as signed, shown in the stepwc colour; 0 or any other value
            // shows the unsigned text in red.
            if (item.getIfSign().intValue() == 1) {
                this.signTv.setText("已签名");
                this.signTv.setTextColor(this.mContext.getResources().getColor(R.color.stepwc));
            } else {
                this.signTv.setText("未签名");
                this.signTv.setTextColor(this.mContext.getResources().getColor(R.color.red));
            }
        }
        this.signTv = null;
        this.nameTv = null;
        this.iconIv = null;
    }
}
