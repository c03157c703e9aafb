/*
 * Wires BiLuThird3Activity's annotated fields and click handler to views in a layout. The
 * constructor looks up each id under the source view and assigns the typed view to the matching
 * field. For iv_dw, tv_syb, bt_xyb and bt_update it also attaches a DebouncingOnClickListener that
 * forwards to onViewClicked. unbind reverses this by clearing the fields and listeners. It may run
 * only once; a second call throws IllegalStateException.
 */
package com.ralbeto.bilu.add.third.xiaofeiwuzhu3;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbeto.yc.R;

public class BiLuThird3Activity_ViewBinding implements Unbinder {
    private BiLuThird3Activity target;
    /**
     * These views carry click listeners and are kept so that unbind can remove them.
     */
    private View viewIvDw;
    private View viewTvSyb;
    private View viewBtXyb;
    private View viewBtUpdate;

    public BiLuThird3Activity_ViewBinding(BiLuThird3Activity target) {
        // Binds against the window's decor view, so the activity's layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public BiLuThird3Activity_ViewBinding(final BiLuThird3Activity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.doLayout = Utils.findRequiredViewAsType(source, R.id.ll_do, "field 'doLayout'", LinearLayout.class);
        target.updateLayout = Utils.findRequiredViewAsType(source, R.id.ll_update, "field 'updateLayout'",  RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);

        target.tvCheckAddress = Utils.findRequiredViewAsType(source, R.id.tv_checkAddress, "field 'tvCheckAddress'", EditText.class);
        // A view that also has a click handler is looked up once and then cast, so the instance
        // stored in the field is the same one that gets the listener.
        View view = Utils.findRequiredView(source, R.id.iv_dw, "field 'ivDw' and method 'onViewClicked'");
        target.ivDw = Utils.castView(view, R.id.iv_dw, "field 'ivDw'", ImageView.class);
        viewIvDw = view;
        // DebouncingOnClickListener ignores further clicks until the previous click has been
        // posted back to the main thread. This keeps a quick double tap from running the handler
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.llCardCamera = Utils.findRequiredViewAsType(source, R.id.ll_card_camera, "field 'llCardCamera'", LinearLayout.class);
        View view1 = Utils.findRequiredView(source, R.id.tv_syb, "field 'tvSyb' and method 'onViewClicked'");
        target.tvSyb = Utils.castView(view1, R.id.tv_syb, "field 'tvSyb'", TextView.class);
        viewTvSyb = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View view2 = Utils.findRequiredView(source, R.id.bt_xyb, "field 'btXyb' and method 'onViewClicked'");
        target.btXyb = Utils.castView(view2, R.id.bt_xyb, "field 'btXyb'", Button.class);
        viewBtXyb = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });

        target.activityPopup = Utils.findRequiredViewAsType(source, R.id.activityPopup, "field 'activityPopup'", LinearLayout.class);
        // bt_update is bound only for its click and has no field in the activity, so this class
        // holds its only reference.
        viewBtUpdate = Utils.findRequiredView(source, R.id.bt_update, "method 'onViewClicked'");
        viewBtUpdate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BiLuThird3Activity target = this.target;
        // target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the activity no longer references the layout's views once it is
        // unbound.
        target.doLayout = null;
        target.updateLayout = null;
        target.toolbar = null;
        target.llTitle = null;
        target.tvCheckAddress = null;
        target.ivDw = null;
        target.llCardCamera = null;
        target.tvSyb = null;
        target.btXyb = null;
        target.activityPopup = null;

        // Each anonymous listener captures the activity as target, so removing them drops the
        // views' references back to it.
        viewIvDw.setOnClickListener(null);
        viewIvDw = null;
        viewTvSyb.setOnClickListener(null);
        viewTvSyb = null;
        viewBtXyb.setOnClickListener(null);
        viewBtXyb = null;
        viewBtUpdate.setOnClickListener(null);
        viewBtUpdate = null;
    }
}
