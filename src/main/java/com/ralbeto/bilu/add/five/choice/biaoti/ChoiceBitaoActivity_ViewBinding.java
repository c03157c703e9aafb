/*
 * Binds ChoiceBitaoActivity's title list from the source view, which is by default the window's
 * decor view. unbind nulls the list field and may run only once.
 */
package com.ralbeto.bilu.add.five.choice.biaoti;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbeto.yc.R;

public class ChoiceBitaoActivity_ViewBinding implements Unbinder {
    private ChoiceBitaoActivity target;

    @UiThread
    public ChoiceBitaoActivity_ViewBinding(ChoiceBitaoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChoiceBitaoActivity_ViewBinding(ChoiceBitaoActivity target, View source) {
        this.target = target;

        // Throws during binding if recy_biaoti is missing or is not a RecyclerView.
        target.recyBiaoti = Utils.findRequiredViewAsType(source, R.id.recy_biaoti, "field 'recyBiaoti'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChoiceBitaoActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyBiaoti = null;
    }
}
