/*
 * Binds the RecyclerView with id recy_car into the activity's recyCar field and fails if the
 * layout lacks that view. unbind clears the field.
 */
package com.ralbeto.bilu.add.third.cheorren.choice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbeto.yc.R;

public class ChoiceCarActivity_ViewBinding implements Unbinder {
    private ChoiceCarActivity target;

    public ChoiceCarActivity_ViewBinding(ChoiceCarActivity target) {
        // Without an explicit view, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public ChoiceCarActivity_ViewBinding(ChoiceCarActivity target, View source) {
        this.target = target;

        target.recyCar = Utils.findRequiredViewAsType(source, R.id.recy_car, "field 'recyCar'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ChoiceCarActivity target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyCar = null;
    }
}
