/*
 * Connects an AddCheRenActivity to its layout: the two lists and the two button bars go into the
 * activity's fields, and the add-person, previous, next and update views get debouncing listeners
 * that all call onViewClicked. Those clickable views are kept here so unbind can detach their
 * listeners.
 */
package com.ralbeto.bilu.add.third.cheorren;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbeto.yc.R;

public class AddCheRenActivity_ViewBinding implements Unbinder {
    /**
     * Cleared on unbind, so it also serves as the already-unbound flag.
     */
    private AddCheRenActivity target;

    private View tvAddRenView;
    private View tvSybView;
    private View btXybView;
    private View btUpdateView;

    /**
     * UiThread marks that binding touches views and must run on the main thread.
     */
    @UiThread
    public AddCheRenActivity_ViewBinding(AddCheRenActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddCheRenActivity_ViewBinding(final AddCheRenActivity target, View source) {
        this.target = target;

        View view;
        target.recyRen = Utils.findRequiredViewAsType(source, R.id.recy_ren, "field 'recyRen'", RecyclerView.class);
        target.recyChe = Utils.findRequiredViewAsType(source, R.id.recy_che, "field 'recyChe'", RecyclerView.class);
        target.doLayout = Utils.findRequiredViewAsType(source, R.id.ll_do, "field 'doLayout'", LinearLayout.class);
        target.updateLayout = Utils.findRequiredViewAsType(source, R.id.ll_update, "field 'updateLayout'", RelativeLayout.class);
        // These four views have no field in the activity; they are looked up only to attach the
        // listener, and binding throws if any id is missing from activity_che_ren.
        view = Utils.findRequiredView(source, R.id.tv_add_ren, "method 'onViewClicked'");
        tvAddRenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_syb, "method 'onViewClicked'");
        tvSybView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_xyb, "method 'onViewClicked'");
        btXybView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_update, "method 'onViewClicked'");
        btUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * CallSuper requires any subclass that overrides unbind to call this one.
     */
    @Override
    @CallSuper
    public void unbind() {
        AddCheRenActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyRen = null;
        target.recyChe = null;
        target.doLayout = null;
        target.updateLayout = null;

        // Removing the listeners drops the activity reference each anonymous listener captured.
        tvAddRenView.setOnClickListener(null);
        tvAddRenView = null;
        tvSybView.setOnClickListener(null);
        tvSybView = null;
        btXybView.setOnClickListener(null);
        btXybView = null;
        btUpdateView.setOnClickListener(null);
        btUpdateView = null;
    }
}
