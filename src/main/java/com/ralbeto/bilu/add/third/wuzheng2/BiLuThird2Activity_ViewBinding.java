/*
 * Connects the holder-step layout to BiLuThird2Activity's fields and sends its five clickable
 * views to the single onViewClicked handler. The constructor finds each view by id under the given
 * root and casts it to the field's type. Clickable views also get a debouncing listener and are
 * kept in private fields. unbind clears the ten activity fields, removes the five listeners and
 * may run only once.
 */
package com.ralbeto.bilu.add.third.wuzheng2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbeto.yc.R;

public class BiLuThird2Activity_ViewBinding implements Unbinder {
    private BiLuThird2Activity target;

    /**
     * Kept only so unbind can detach their listeners; four of these views have no activity field
     * of their own.
     */
    private View tvWuzhengView;
    private View ivDwView;
    private View tvSybView;
    private View btXybView;
    private View btUpdateView;

    /**
     * Uses the window's decor view as the root, so the activity's content layout must already be
     * set.
     */
    @UiThread
    public BiLuThird2Activity_ViewBinding(BiLuThird2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BiLuThird2Activity_ViewBinding(final BiLuThird2Activity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_wuzheng, "field 'tvWuzheng' and method 'onViewClicked'");
        target.tvWuzheng = Utils.castView(view, R.id.tv_wuzheng, "field 'tvWuzheng'", TextView.class);
        tvWuzhengView = view;
        // Debounced listeners ignore a repeat tap that arrives before the pending reset runs on
        // the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llDetails = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'llDetails'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDianhua = Utils.findRequiredViewAsType(source, R.id.tv_dianhua, "field 'tvDianhua'", TextView.class);
        target.tvXingbie = Utils.findRequiredViewAsType(source, R.id.tv_xingbie, "field 'tvXingbie'", TextView.class);
        target.tvShenfen = Utils.findRequiredViewAsType(source, R.id.tv_shenfen, "field 'tvShenfen'", TextView.class);
        target.tvZhuzhi = Utils.findRequiredViewAsType(source, R.id.tv_zhuzhi, "field 'tvZhuzhi'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", EditText.class);
        target.doLayout = Utils.findRequiredViewAsType(source, R.id.ll_do, "field 'doLayout'", LinearLayout.class);
        target.updateLayout = Utils.findRequiredViewAsType(source, R.id.ll_update, "field 'updateLayout'", RelativeLayout.class);
        // iv_dw, tv_syb, bt_xyb and bt_update only need clicks, so no field is assigned for them;
        // bt_xyb and bt_update both end in the activity's add.
        view = Utils.findRequiredView(source, R.id.iv_dw, "method 'onViewClicked'");
        ivDwView = view;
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
     * A second call throws because target is already null; overrides must call super.
     */
    @Override
    @CallSuper
    public void unbind() {
        BiLuThird2Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWuzheng = null;
        target.llDetails = null;
        target.tvName = null;
        target.tvDianhua = null;
        target.tvXingbie = null;
        target.tvShenfen = null;
        target.tvZhuzhi = null;
        target.tvAddress = null;
        target.doLayout = null;
        target.updateLayout = null;

        // Detaching each listener keeps late clicks from reaching an activity whose view fields
        // are now null.
        tvWuzhengView.setOnClickListener(null);
        tvWuzhengView = null;
        ivDwView.setOnClickListener(null);
        ivDwView = null;
        tvSybView.setOnClickListener(null);
        tvSybView = null;
        btXybView.setOnClickListener(null);
        btXybView = null;
        btUpdateView.setOnClickListener(null);
        btUpdateView = null;
    }
}
