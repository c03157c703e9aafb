/*
 * Connects the activity's layout views to its fields and routes four click targets to
 * onViewClicked. The constructor looks up each required view by id and fails at once if one is
 * missing or has the wrong type. It stores the four clickable views so that unbind can detach
 * their listeners. unbind clears every field it set, and it may run only once per instance.
 */
package com.ralbeto.bilu.add.four.xiaxing;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbeto.yc.R;

public class JuanYanXiaXingActivity_ViewBinding implements Unbinder {
    private JuanYanXiaXingActivity target;

    private View tvJumpView;
    private View tvSybView;
    private View btXybView;
    private View btUpdateView;

    public JuanYanXiaXingActivity_ViewBinding(JuanYanXiaXingActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public JuanYanXiaXingActivity_ViewBinding(final JuanYanXiaXingActivity target, View source) {
        this.target = target;

        // Required lookups throw if the id is absent or the view is not of the given class. The
        // quoted text names the field in that error.
        target.doLayout = Utils.findRequiredViewAsType(source, R.id.ll_do, "field 'doLayout'", LinearLayout.class);
        target.updateLayout = Utils.findRequiredViewAsType(source, R.id.ll_update, "field 'updateLayout'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);

        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tvJump' and method 'onViewClicked'");
        target.tvJump = Utils.castView(view, R.id.tv_jump, "field 'tvJump'", TextView.class);
        tvJumpView = view;
        // The debouncing listener drops clicks that arrive before an earlier click has been
        // released, so a double tap does not fire next twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_syb, "field 'tvSyb' and method 'onViewClicked'");
        target.tvSyb = Utils.castView(view, R.id.tv_syb, "field 'tvSyb'", TextView.class);
        tvSybView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_xyb, "field 'btXyb' and method 'onViewClicked'");
        target.btXyb = Utils.castView(view, R.id.bt_xyb, "field 'btXyb'", Button.class);
        btXybView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.activityPopup = Utils.findRequiredViewAsType(source, R.id.activityPopup, "field 'activityPopup'", LinearLayout.class);

        // bt_update is bound only to the click handler and has no field on the activity, so unbind
        // clears just its listener.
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
    public void unbind() {
        JuanYanXiaXingActivity target = this.target;
        // A second unbind throws, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.doLayout = null;
        target.updateLayout = null;
        target.toolbar = null;
        target.llTitle = null;

        target.recycle = null;

        target.tvJump = null;
        target.tvSyb = null;
        target.btXyb = null;
        target.activityPopup = null;


        // Detaching the listeners drops their references to the activity, so the views no longer
        // hold it after unbinding.
        tvJumpView.setOnClickListener(null);
        tvJumpView = null;
        tvSybView.setOnClickListener(null);
        tvSybView = null;
        btXybView.setOnClickListener(null);
        btXybView = null;
        btUpdateView.setOnClickListener(null);
        btUpdateView = null;
    }
}
