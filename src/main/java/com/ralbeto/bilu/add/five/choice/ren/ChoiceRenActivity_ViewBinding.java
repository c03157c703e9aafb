/*
 * Binds the activity's RecyclerView field and later clears it. The one-argument constructor looks
 * the view up under the window's decor view. unbind nulls both the field and its own target, so
 * the activity's view is no longer held.
 */
package com.ralbeto.bilu.add.five.choice.ren;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbeto.yc.R;

public class ChoiceRenActivity_ViewBinding implements Unbinder {
    private ChoiceRenActivity target;

    public ChoiceRenActivity_ViewBinding(ChoiceRenActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChoiceRenActivity_ViewBinding(ChoiceRenActivity target, View source) {
        this.target = target;

        target.recyCar = Utils.findRequiredViewAsType(source, R.id.recy_car, "field 'recyCar'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ChoiceRenActivity target = this.target;
        // A second call to unbind throws, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyCar = null;
    }
}
