/*
 * Links WeizhuangActivity's annotated fields to views in its layout and sends confirm clicks to
 * onViewClicked. The one-argument constructor searches the window's decor view. Each lookup fails
 * if the id is missing or the view has the wrong type. unbind clears every bound field and the
 * click listener, and a second call throws.
 */
package com.ralbeto.bilu.add.four.weizhuang;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbeto.yc.R;

public class WeizhuangActivity_ViewBinding implements Unbinder {
    private WeizhuangActivity target;

    private View tvConfirmView;

    public WeizhuangActivity_ViewBinding(WeizhuangActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WeizhuangActivity_ViewBinding(final WeizhuangActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.otherLL = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'otherLL'", LinearLayout.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        // The confirm view is kept in a field so unbind can remove its listener later.
        View view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        // DebouncingOnClickListener ignores rapid repeat taps before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        WeizhuangActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first so a repeated unbind hits the exception above.
        this.target = null;

        target.toolbar = null;
        target.llTitle = null;
        target.otherLL = null;
        target.recycle = null;
        target.etRemark = null;
        target.tvConfirm = null;

        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
