/*
 * Connects a BiLuSixUpdateActivity to its layout: the constructor finds the content EditText and
 * the submit TextView, stores them in the activity's fields and routes submit clicks to
 * onViewClicked, and unbind undoes this and may run only once.
 */
package com.ralbeto.bilu.add.six.kanyanbilu;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbeto.yc.R;

public class BiLuSixUpdateActivity_ViewBinding implements Unbinder {
    private BiLuSixUpdateActivity target;

    private View tvSubmitClickView;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set or
     * the required lookups throw.
     */
    public BiLuSixUpdateActivity_ViewBinding(BiLuSixUpdateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BiLuSixUpdateActivity_ViewBinding(final BiLuSixUpdateActivity target, View source) {
        this.target = target;

        View view;
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitClickView = view;
        // Butter Knife's debouncing listener drops extra taps that arrive before the first click
        // has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BiLuSixUpdateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etContent = null;
        target.tvSubmit = null;

        tvSubmitClickView.setOnClickListener(null);
        tvSubmitClickView = null;
    }
}
