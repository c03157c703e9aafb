/*
 * Attaches the form views of BiLuThird1Activity: each view is looked up by id and written into the
 * activity's matching field, and twelve of them get a click listener that forwards to the
 * activity's single onViewClicked handler. Views that carry a listener are also kept in this
 * object's own fields so unbind can detach them. The binding lives from construction until unbind,
 * which clears the activity's 34 view fields and all listeners and may run only once. Construction
 * must happen after the layout is set, since every lookup is required and throws on a missing id.
 */
package com.ralbeto.bilu.add.third.youzhu1;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbeto.yc.R;

public class BiLuThird1Activity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; its being null is how unbind detects a second
     * call.
     */
    private BiLuThird1Activity target;

    /**
     * One field per view that received a listener, twelve in all; eight of these views also go
     * into an activity field and four are held only here.
     */
    private View tvLicenceView;
    private View llDianhuaYizhiView;
    private View llDianhuaBuyizhiView;
    private View llCardCameraView;
    private View tvSybView;
    private View btXybView;
    private View ivDwView;
    private View llChizhengbuyizhiView;
    private View llChizhengyizhiView;
    private View llXingbieNanView;
    private View llXingbieNvView;
    private View btUpdateView;

    /**
     * Uses the window's decor view as the search root, so ids anywhere in the activity's window
     * are found.
     */
    @UiThread
    public BiLuThird1Activity_ViewBinding(BiLuThird1Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binding runs top to bottom; the first id that is absent, or whose view is not of the
     * requested class, throws and leaves every later field unset and every later listener
     * uninstalled.
     */
    @UiThread
    public BiLuThird1Activity_ViewBinding(final BiLuThird1Activity target, View source) {
        this.target = target;

        // Reused for each view that also takes a click, so each one is copied into its own field
        // before the next lookup replaces it.
        View view;
        // The description string only feeds the exception message, naming the field and method
        // that needed this id.
        view = Utils.findRequiredView(source, R.id.ll_dianhua_yizhi, "field 'llDianhuaYizhi' and method 'onViewClicked'");
        target.llDianhuaYizhi = Utils.castView(view, R.id.ll_dianhua_yizhi, "field 'llDianhuaYizhi'", LinearLayout.class);
        llDianhuaYizhiView = view;
        // All twelve listeners forward to the same target.onViewClicked, so the activity must
        // branch on the clicked view's id. The debouncing base class keeps one static enabled flag
        // shared by every such listener: after a click, further clicks on any of them are ignored
        // until the re-enable task the first click posted has run on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern as above: find, cast into the activity field, remember the view for unbind,
        // attach the shared listener.
        view = Utils.findRequiredView(source, R.id.ll_dianhua_buyizhi, "field 'llDianhuaBuyizhi' and method 'onViewClicked'");
        target.llDianhuaBuyizhi = Utils.castView(view, R.id.ll_dianhua_buyizhi, "field 'llDianhuaBuyizhi'", LinearLayout.class);
        llDianhuaBuyizhiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views used only for display or state need no listener, so one call both finds and casts
        // them.
        target.ivDianhauYizhi = Utils.findRequiredViewAsType(source, R.id.iv_dianhau_yizhi, "field 'ivDianhauYizhi'", ImageView.class);
        target.ivDianhuaBuyizhi = Utils.findRequiredViewAsType(source, R.id.iv_dianhua_buyizhi, "field 'ivDianhuaBuyizhi'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_chizhengyizhi, "field 'llChizhengyizhi' and method 'onViewClicked'");
        target.llChizhengyizhi = Utils.castView(view, R.id.ll_chizhengyizhi, "field 'llChizhengyizhi'", LinearLayout.class);
        llChizhengyizhiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_chizhengbuyizhi, "field 'llChizhengbuyizhi' and method 'onViewClicked'");
        target.llChizhengbuyizhi = Utils.castView(view, R.id.ll_chizhengbuyizhi, "field 'llChizhengbuyizhi'", LinearLayout.class);
        llChizhengbuyizhiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivChizhengBuyizhi = Utils.findRequiredViewAsType(source, R.id.iv_chizheng_buyizhi, "field 'ivChizhengBuyizhi'", ImageView.class);
        target.ivChizhengYizhi = Utils.findRequiredViewAsType(source, R.id.iv_chizheng_yizhi, "field 'ivChizhengYizhi'", ImageView.class);
        target.ivXingbieNan = Utils.findRequiredViewAsType(source, R.id.iv_xingbie_nan, "field 'ivXingbieNan'", ImageView.class);
        target.ivXingbieNv = Utils.findRequiredViewAsType(source, R.id.iv_xingbie_nv, "field 'ivXingbieNv'", ImageView.class);
        // The order of these lookups changes nothing except which missing id is reported first,
        // since each writes a different field.
        target.activityPopup = Utils.findRequiredViewAsType(source, R.id.activityPopup, "field 'activityPopup'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.llNoMsg = Utils.findRequiredViewAsType(source, R.id.ll_noMsg, "field 'llNoMsg'", RelativeLayout.class);
        target.llDetails = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'llDetails'", LinearLayout.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.llWanshan = Utils.findRequiredViewAsType(source, R.id.ll_wanshan, "field 'llWanshan'", LinearLayout.class);
        // The field name doLayout and the id ll_do differ, so renaming one gives no hint about the
        // other.
        target.doLayout = Utils.findRequiredViewAsType(source, R.id.ll_do, "field 'doLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_xingbie_nan, "field 'llXingbieNan' and method 'onViewClicked'");
        target.llXingbieNan = Utils.castView(view, R.id.ll_xingbie_nan, "field 'llXingbieNan'", LinearLayout.class);
        llXingbieNanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xingbie_nv, "field 'llXingbieNv' and method 'onViewClicked'");
        target.llXingbieNv = Utils.castView(view, R.id.ll_xingbie_nv, "field 'llXingbieNv'", LinearLayout.class);
        llXingbieNvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llLianxidianhua = Utils.findRequiredViewAsType(source, R.id.ll_lianxidianhua, "field 'llLianxidianhua'", LinearLayout.class);
        // tvLicence is a TextView that also accepts clicks, routed through the shared handler like
        // the layouts above.
        view = Utils.findRequiredView(source, R.id.tv_licence, "field 'tvLicence' and method 'onViewClicked'");
        target.tvLicence = Utils.castView(view, R.id.tv_licence, "field 'tvLicence'", TextView.class);
        tvLicenceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvQiye = Utils.findRequiredViewAsType(source, R.id.tv_qiye, "field 'tvQiye'", TextView.class);
        target.tvShenfen = Utils.findRequiredViewAsType(source, R.id.tv_shenfen, "field 'tvShenfen'", TextView.class);
        target.tvJingyingzhe = Utils.findRequiredViewAsType(source, R.id.tv_jingyingzhe, "field 'tvJingyingzhe'", TextView.class);
        target.tvDianhua = Utils.findRequiredViewAsType(source, R.id.tv_dianhua, "field 'tvDianhua'", TextView.class);
        target.tvLianxidianhau = Utils.findRequiredViewAsType(source, R.id.tv_lianxidianhau, "field 'tvLianxidianhau'", TextView.class);
        target.tvZihao = Utils.findRequiredViewAsType(source, R.id.tv_zihao, "field 'tvZihao'", TextView.class);
        target.tvJingyingchangsuo = Utils.findRequiredViewAsType(source, R.id.tv_jingyingchangsuo, "field 'tvJingyingchangsuo'", TextView.class);
        // Cast to EditText even though the field is named like the text views; if the widget at
        // tv_address stops being an EditText, castView throws here.
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", EditText.class);
        target.tvXianchangshenfen = Utils.findRequiredViewAsType(source, R.id.tv_xianchangshenfen, "field 'tvXianchangshenfen'", TextView.class);
        target.tvXianchangxingming = Utils.findRequiredViewAsType(source, R.id.tv_xianchangxingming, "field 'tvXianchangxingming'", TextView.class);
        target.tvXianchangdianhua = Utils.findRequiredViewAsType(source, R.id.tv_xianchangdianhua, "field 'tvXianchangdianhua'", TextView.class);
        // btXyb is both an activity field and a listener holder, so the activity may read it while
        // unbind still detaches its listener through this object.
        view = Utils.findRequiredView(source, R.id.bt_xyb, "field 'btXyb' and method 'onViewClicked'");
        target.btXyb = Utils.castView(view, R.id.bt_xyb, "field 'btXyb'", Button.class);
        btXybView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.updateLayout = Utils.findRequiredViewAsType(source, R.id.ll_update, "field 'updateLayout'", RelativeLayout.class);
        // From here four views take clicks without any activity field; the description names only
        // the method, and this object's field is their sole stored reference.
        view = Utils.findRequiredView(source, R.id.ll_card_camera, "method 'onViewClicked'");
        llCardCameraView = view;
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
        view = Utils.findRequiredView(source, R.id.iv_dw, "method 'onViewClicked'");
        ivDwView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btUpdate has no activity field, while the ll_update container does, as updateLayout; the
        // two are separate ids.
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
     * Callable once: a second call finds target null and throws IllegalStateException. target is
     * copied to a local and cleared first, so the rest of the method works on the local.
     */
    @Override
    @CallSuper
    public void unbind() {
        BiLuThird1Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling all 34 activity fields means the activity no longer holds any view found here.
        target.llDianhuaYizhi = null;
        target.llDianhuaBuyizhi = null;
        target.ivDianhauYizhi = null;
        target.ivDianhuaBuyizhi = null;
        target.llChizhengyizhi = null;
        target.llChizhengbuyizhi = null;
        target.ivChizhengBuyizhi = null;
        target.ivChizhengYizhi = null;
        target.ivXingbieNan = null;
        target.ivXingbieNv = null;
        target.activityPopup = null;
        target.toolbar = null;
        target.llNoMsg = null;
        target.llDetails = null;
        target.llTitle = null;
        target.llWanshan = null;
        target.doLayout = null;
        target.llXingbieNan = null;
        target.llXingbieNv = null;
        target.llLianxidianhua = null;
        target.tvLicence = null;
        target.tvQiye = null;
        target.tvShenfen = null;
        target.tvJingyingzhe = null;
        target.tvDianhua = null;
        target.tvLianxidianhau = null;
        target.tvZihao = null;
        target.tvJingyingchangsuo = null;
        target.tvAddress = null;
        target.tvXianchangshenfen = null;
        target.tvXianchangxingming = null;
        target.tvXianchangdianhua = null;
        target.btXyb = null;
        target.updateLayout = null;

        // Each anonymous listener captured target, so removing them cuts the path from these views
        // back to the activity; nulling the fields then drops this object's own hold on the views.
        tvLicenceView.setOnClickListener(null);
        tvLicenceView = null;
        llDianhuaYizhiView.setOnClickListener(null);
        llDianhuaYizhiView = null;
        llDianhuaBuyizhiView.setOnClickListener(null);
        llDianhuaBuyizhiView = null;
        llCardCameraView.setOnClickListener(null);
        llCardCameraView = null;
        tvSybView.setOnClickListener(null);
        tvSybView = null;
        btXybView.setOnClickListener(null);
        btXybView = null;
        ivDwView.setOnClickListener(null);
        ivDwView = null;
        llChizhengbuyizhiView.setOnClickListener(null);
        llChizhengbuyizhiView = null;
        llChizhengyizhiView.setOnClickListener(null);
        llChizhengyizhiView = null;
        llXingbieNanView.setOnClickListener(null);
        llXingbieNanView = null;
        llXingbieNvView.setOnClickListener(null);
        llXingbieNvView = null;
        btUpdateView.setOnClickListener(null);
        btUpdateView = null;
    }
}
