/*
 * Connects the person-entry layout to AddRenActivity's fields and routes its clickable views to
 * the activity's one onViewClicked handler. The constructor finds each view by id under the given
 * root, casts it to the field's widget type and assigns it to the activity. Nine of those views
 * also get a debouncing click listener and are kept in private fields. unbind reverses this: it
 * clears every assigned activity field, detaches the nine listeners and drops the stored views,
 * and it may run only once per binding.
 */
package com.ralbeto.bilu.add.third.cheorren.ren;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbeto.yc.R;

public class AddRenActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, and that is how a second
     * unbind call is detected.
     */
    private AddRenActivity target;

    /**
     * These keep only the views that carry listeners, so unbind can detach them; the display-only
     * fields need no copy here.
     */
    private View gxHuozhuView;
    private View gxChengyunrenView;
    private View tvGuishuchelingView;
    private View ivIdcardView;
    private View ivZhuzhiView;
    private View ivZhenghaoView;
    private View xbNanView;
    private View xbNvView;
    private View tvSubmitView;

    /**
     * Uses the window's decor view as the search root, so the activity's content must already be
     * inflated or the required lookups fail.
     */
    @UiThread
    public AddRenActivity_ViewBinding(AddRenActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView throws when an id is missing from source, and castView throws when the view
     * is not the stated type; the quoted text names the field in that error. The layout and the
     * activity's field types must therefore match exactly.
     */
    @UiThread
    public AddRenActivity_ViewBinding(final AddRenActivity target, View source) {
        this.target = target;

        // Reused for every lookup that also needs a listener, so it is saved into the matching
        // private field before the next lookup.
        View view;
        view = Utils.findRequiredView(source, R.id.xb_nan, "field 'xbNan' and method 'onViewClicked'");
        target.xbNan = Utils.castView(view, R.id.xb_nan, "field 'xbNan'", TextView.class);
        xbNanView = view;
        // The debouncing listener ignores a repeat tap that arrives before its reset runs on the
        // main thread. All nine clickable views share onViewClicked, which has to branch on the
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.xb_nv, "field 'xbNv' and method 'onViewClicked'");
        target.xbNv = Utils.castView(view, R.id.xb_nv, "field 'xbNv'", TextView.class);
        xbNvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Text inputs only need a typed lookup and no listener; the activity reads their contents
        // later.
        target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", EditText.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
        target.tvZhuzhi = Utils.findRequiredViewAsType(source, R.id.tv_zhuzhi, "field 'tvZhuzhi'", EditText.class);
        target.tvDianhua = Utils.findRequiredViewAsType(source, R.id.tv_dianhua, "field 'tvDianhua'", EditText.class);
        target.tvZhenghao = Utils.findRequiredViewAsType(source, R.id.tv_zhenghao, "field 'tvZhenghao'", EditText.class);
        target.tvJiashizhengname = Utils.findRequiredViewAsType(source, R.id.tv_jiashizhengname, "field 'tvJiashizhengname'", EditText.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", EditText.class);
        target.tvJiashizhengzhuzhi = Utils.findRequiredViewAsType(source, R.id.tv_jiashizhengzhuzhi, "field 'tvJiashizhengzhuzhi'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The id recy_ren is bound to the field recyImg, so a layout edit must keep that id even
        // though the names differ.
        target.recyImg = Utils.findRequiredViewAsType(source, R.id.recy_ren, "field 'recyImg'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_zhuzhi, "field 'ivZhuzhi' and method 'onViewClicked'");
        target.ivZhuzhi = Utils.castView(view, R.id.iv_zhuzhi, "field 'ivZhuzhi'", ImageView.class);
        ivZhuzhiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_zhenghao, "field 'ivZhenghao' and method 'onViewClicked'");
        target.ivZhenghao = Utils.castView(view, R.id.iv_zhenghao, "field 'ivZhenghao'", ImageView.class);
        ivZhenghaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_idcard, "field 'ivIdcard' and method 'onViewClicked'");
        target.ivIdcard = Utils.castView(view, R.id.iv_idcard, "field 'ivIdcard'", ImageView.class);
        ivIdcardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ivFang is bound for display only and gets no listener, unlike the three other image
        // views.
        target.ivFang = Utils.findRequiredViewAsType(source, R.id.iv_fang, "field 'ivFang'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.gx_huozhu, "field 'gxHuozhu' and method 'onViewClicked'");
        target.gxHuozhu = Utils.castView(view, R.id.gx_huozhu, "field 'gxHuozhu'", TextView.class);
        gxHuozhuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.gx_chengyunren, "field 'gxChengyunren' and method 'onViewClicked'");
        target.gxChengyunren = Utils.castView(view, R.id.gx_chengyunren, "field 'gxChengyunren'", TextView.class);
        gxChengyunrenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_guishucheling, "field 'tvGuishucheling' and method 'onViewClicked'");
        target.tvGuishucheling = Utils.castView(view, R.id.tv_guishucheling, "field 'tvGuishucheling'", TextView.class);
        tvGuishuchelingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.addRenXx = Utils.findRequiredViewAsType(source, R.id.add_ren_xx, "field 'addRenXx'", TextView.class);
        target.activityPopup = Utils.findRequiredViewAsType(source, R.id.activityPopup, "field 'activityPopup'", LinearLayout.class);
    }

    /**
     * Allowed once per binding: a second call finds target null and throws IllegalStateException.
     * Overrides must call super, as CallSuper marks.
     */
    @Override
    @CallSuper
    public void unbind() {
        AddRenActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before any other work, so a repeat call is caught by the guard above.
        this.target = null;

        // Clearing the activity's view fields lets the view tree be released while the activity
        // object lives on; activity code must not use these fields after unbind.
        target.xbNan = null;
        target.xbNv = null;
        target.tvIdcard = null;
        target.tvName = null;
        target.tvZhuzhi = null;
        target.tvDianhua = null;
        target.tvZhenghao = null;
        target.tvJiashizhengname = null;
        target.tvBirthday = null;
        target.tvJiashizhengzhuzhi = null;
        target.tvSubmit = null;
        target.recyImg = null;
        target.ivZhuzhi = null;
        target.ivZhenghao = null;
        target.ivIdcard = null;
        target.ivFang = null;
        target.gxHuozhu = null;
        target.gxChengyunren = null;
        target.tvGuishucheling = null;
        target.addRenXx = null;
        target.activityPopup = null;

        // Removing each listener stops later clicks from calling onViewClicked on an activity
        // whose fields are now null.
        gxHuozhuView.setOnClickListener(null);
        gxHuozhuView = null;
        gxChengyunrenView.setOnClickListener(null);
        gxChengyunrenView = null;
        tvGuishuchelingView.setOnClickListener(null);
        tvGuishuchelingView = null;
        ivIdcardView.setOnClickListener(null);
        ivIdcardView = null;
        ivZhuzhiView.setOnClickListener(null);
        ivZhuzhiView = null;
        ivZhenghaoView.setOnClickListener(null);
        ivZhenghaoView = null;
        xbNanView.setOnClickListener(null);
        xbNanView = null;
        xbNvView.setOnClickListener(null);
        xbNvView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
