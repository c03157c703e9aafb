/*
 * Binds the four input fields and the submit button of AddShangHuActivity by id, and routes submit
 * taps to onViewClicked. unbind reverses this exactly once, clearing the fields and the single
 * listener.
 */
package com.ralbeto.bilu.add.six.xingzheng.shanghu;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbeto.yc.R;

public class AddShangHuActivity_ViewBinding implements Unbinder {
    private AddShangHuActivity target;

    /**
     * Kept only so that unbind can remove the submit listener.
     */
    private View tvSubmitClickView;

    public AddShangHuActivity_ViewBinding(AddShangHuActivity target) {
        // Looks views up under the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AddShangHuActivity_ViewBinding(final AddShangHuActivity target, View source) {
        this.target = target;

        View view;
        target.tvZhihang = Utils.findRequiredViewAsType(source, R.id.tv_zhihang, "field 'tvZhihang'", EditText.class);
        target.tvZhanghao = Utils.findRequiredViewAsType(source, R.id.tv_zhanghao, "field 'tvZhanghao'", EditText.class);
        target.tvDanwei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'tvDanwei'", EditText.class);
        target.tvZhengfu = Utils.findRequiredViewAsType(source, R.id.tv_zhengfu, "field 'tvZhengfu'", EditText.class);
        // Looked up untyped first, so one reference serves both the cast field and the listener
        // cleanup. A missing or mistyped id throws here.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddShangHuActivity target = this.target;
        // A second unbind throws because target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvZhihang = null;
        target.tvZhanghao = null;
        target.tvDanwei = null;
        target.tvZhengfu = null;
        target.tvSubmit = null;

        // The listener captures the activity, so detaching it keeps the submit view from holding
        // the activity alive.
        tvSubmitClickView.setOnClickListener(null);
        tvSubmitClickView = null;
    }
}
