/*
 * Renders each User as a selectable list row for a BaseQuickAdapter. A row shows the employee name
 * and the leCertNo value joined by a space. Its icon and text color follow the user's flag.
 */
package com.ralbeto.bilu.add.second.chengbanren.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbeto.bilu.add.second.chengbanren.model.User;
import com.ralbeto.yc.R;

import java.util.List;

public class UserAdapter extends BaseQuickAdapter<User, BaseViewHolder> {

    String name;
    /**
     * Holds the same List reference that was passed to the constructor and handed to the base
     * adapter.
     */
    List<User> list;

    public void setName(String name) {
        this.name = name;
    }

    public UserAdapter(int layoutResId, List<User> data) {
        super(layoutResId, data);
        this.list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, User user) {
        TextView tv_name = helper.getView(R.id.tv_name);
        ImageView dx_iv = helper.getView(R.id.dx_iv);
        tv_name.setText(user.getEmployeeName() + " " + user.getLeCertNo());
        // With flag true, the row gets the check icon and mainColor text; with flag false, the wxz
        // icon and text333 color. Both branches set both values, so a recycled row never keeps the
        // previous user's look.
        if (user.isFlag()) {
            dx_iv.setBackgroundResource(R.mipmap.check);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.mainColor));
        } else {
            dx_iv.setBackgroundResource(R.mipmap.wxz);
            //设置文字颜色为灰色
            tv_name.setTextColor(mContext.getResources().getColor(R.color.text333));
        }
        // Registers ll_dx as a child-click target, so taps on it go to the adapter's child-click
        // listener and are not handled inside convert.
        helper.addOnClickListener(R.id.ll_dx);
    }
}
