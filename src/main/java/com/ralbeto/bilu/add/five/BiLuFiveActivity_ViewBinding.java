/*
 * Binds BiLuFiveActivity's record list and its two button layouts, then routes four buttons to its
 * onViewClicked. Every view comes from the source view, by default the window's decor view. unbind
 * clears those fields and listeners, and may run only once.
 */
package com.ralbeto.bilu.add.five;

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

public class BiLuFiveActivity_ViewBinding implements Unbinder {
    private BiLuFiveActivity target;

    /**
     * Kept only so unbind can detach their click listeners.
     */
    private View tvAddView;
    private View tvSybView;
    private View btXybView;
    private View btUpdateView;

    @UiThread
    public BiLuFiveActivity_ViewBinding(BiLuFiveActivity target) {
        // Looking views up from the decor view means the activity's content must already be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BiLuFiveActivity_ViewBinding(final BiLuFiveActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so
        // layout and field types must stay in step.
        target.recyFive = Utils.findRequiredViewAsType(source, R.id.recy_photo, "field 'recyFive'", RecyclerView.class);
        target.doLayout = Utils.findRequiredViewAsType(source, R.id.ll_do, "field 'doLayout'", LinearLayout.class);
        target.updateLayout = Utils.findRequiredViewAsType(source, R.id.ll_update, "field 'updateLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
        tvAddView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before they reach
        // onViewClicked.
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

    @Override
    @CallSuper
    public void unbind() {
        BiLuFiveActivity target = this.target;
        // A second unbind call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared first, so the activity can be collected even while the
        // fields are being reset.
        this.target = null;

        target.recyFive = null;
        target.doLayout = null;
        target.updateLayout = null;

        // Removing each listener breaks the link from the views back to the activity.
        tvAddView.setOnClickListener(null);
        tvAddView = null;
        tvSybView.setOnClickListener(null);
        tvSybView = null;
        btXybView.setOnClickListener(null);
        btXybView = null;
        btUpdateView.setOnClickListener(null);
        btUpdateView = null;
    }
}
