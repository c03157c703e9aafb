/*
 * Connects ShangHChoiceActivity's annotated fields and click handler to its views. The
 * one-argument constructor searches the window's decor view, fills etSearch, tvNumber and
 * recyShanghu, and sends taps on the search button to onViewClicked. unbind clears the fields and
 * the listener, and may run only once.
 */
package com.ralbeto.yc.view.yichang;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbeto.yc.R;

public class ShangHChoiceActivity_ViewBinding implements Unbinder {
    private ShangHChoiceActivity target;

    private View tvSearchView;

    @UiThread
    public ShangHChoiceActivity_ViewBinding(ShangHChoiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShangHChoiceActivity_ViewBinding(final ShangHChoiceActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field if the layout lacks the id or the view
        // has another type.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.recyShanghu = Utils.findRequiredViewAsType(source, R.id.recy_shanghu, "field 'recyShanghu'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        tvSearchView = view;
        // The debouncing listener ignores repeated clicks that arrive in quick succession before
        // passing a tap on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShangHChoiceActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.tvNumber = null;
        target.recyShanghu = null;

        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
    }
}
