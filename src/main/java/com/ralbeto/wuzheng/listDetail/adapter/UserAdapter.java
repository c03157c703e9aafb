/*
 * Binds Map rows of a person's identity details: name, phone, nation, birth date, issuing agency,
 * validity date and card address as text, plus a photo and both ID card faces as images. Text
 * values are concatenated with an empty string, so a missing key shows "null", except valDate,
 * which shows empty.
 */
package com.ralbeto.wuzheng.listDetail.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbeto.yc.R;
import com.ralbeto.yc.util.ComData;

import java.util.List;
import java.util.Map;

public class UserAdapter extends BaseQuickAdapter<Map,BaseViewHolder> {
    public UserAdapter(int layoutResId, @Nullable List<Map> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map item) {
        helper.setText(R.id.tv_message_all_name,item.get("name")+"");
        helper.setText(R.id.tv_message_all_tel,item.get("tel")+"");
        helper.setText(R.id.tv_message_mingzu,item.get("nation")+"");
        helper.setText(R.id.tv_message_chushengriqi,item.get("birthDate")+"");
        // addOnClickListener is chained on the returned helper and registers the edit view, so its
        // taps reach the base adapter's item-child click listener rather than the row click.
        helper.setText(R.id.tv_message_all_sign_department,item.get("agencies")+"").addOnClickListener(R.id.tv_xiugai_shenfenxinxi);
        // The explicit empty else also clears text left over from a recycled row.
        if(item.get("valDate")!=null) {
            helper.setText(R.id.tv_message_all_effitive_date, item.get("valDate") + "");
        } else {
            helper.setText(R.id.tv_message_all_effitive_date, "");
        }
        helper.setText(R.id.tv_message_all_address,item.get("cardAddress")+"");


        // Each image loads only when its key is present; an absent key leaves the view untouched.
        if(item.get("photo")!=null) {
            ImageView iv = helper.getView(R.id.iv_message_all_head);
            ComData.getGlidLoadInter(mContext,item.get("photo"),iv);
        }
        if(item.get("idcardFace")!=null) {
            ImageView iv = helper.getView(R.id.iv_message_all_frond);
            ComData.getGlidLoadInter(mContext,item.get("idcardFace"),iv);
        }
        if(item.get("idcardBack")!=null) {
            ImageView iv = helper.getView(R.id.iv_message_all_back);
            ComData.getGlidLoadInter(mContext,item.get("idcardBack"),iv);
        }

    }
}
