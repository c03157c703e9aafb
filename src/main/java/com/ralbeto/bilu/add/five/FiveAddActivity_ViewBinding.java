/*
 * Binds FiveAddActivity's form fields from the source view and routes its clickable views to
 * target.onViewClicked. The source is by default the window's decor view. A view that is both a
 * field and a click target is looked up once and then cast, and the raw view is kept for unbind.
 * unbind nulls all seventeen fields, detaches all nine listeners, and may run only once.
 */
package com.ralbeto.bilu.add.five;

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

public class FiveAddActivity_ViewBinding implements Unbinder {
    private FiveAddActivity target;

    /**
     * These nine references exist only so unbind can detach the listeners. Each one is the same
     * view as its field, or for tv_choice_ren the only reference held.
     */
    private View ivImg2View;
    private View ivImg1View;
    private View ivAddressView;
    private View tvTimeView;
    private View tvTitleView;
    private View tvCaijirenView;
    private View tvSubmitView;
    private View llImgView;
    private View tvChoiceRenView;

    @UiThread
    public FiveAddActivity_ViewBinding(FiveAddActivity target) {
        // The decor view is searched, so the activity's layout must be inflated before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FiveAddActivity_ViewBinding(final FiveAddActivity target, View source) {
        // This reference is the one unbind checks to detect a second call.
        this.target = target;

        View view;
        // The view must exist and be an ImageView, or binding throws at once.
        target.ivFang = Utils.findRequiredViewAsType(source, R.id.iv_fang, "field 'ivFang'", ImageView.class);
        target.tvDanweiname = Utils.findRequiredViewAsType(source, R.id.tv_danweiname, "field 'tvDanweiname'", TextView.class);
        // The message names both the field and the method, so a missing tv_title reports both
        // uses.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        // castView reuses the view already found instead of searching again; it throws if the view
        // is not a TextView.
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        tvTitleView = view;
        // The debouncing listener drops repeated clicks arriving in quick succession before they
        // reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
        // The field is an EditText even though its name begins with tv, so its layout view must be
        // an EditText.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
        // The time view is both a text field and a click target, so it follows the same
        // find-then-cast path as the title.
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        tvTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", EditText.class);
        // The image row is bound as a LinearLayout and also receives clicks.
        view = Utils.findRequiredView(source, R.id.ll_img, "field 'llImg' and method 'onViewClicked'");
        target.llImg = Utils.castView(view, R.id.ll_img, "field 'llImg'", LinearLayout.class);
        llImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The collector view is both shown text and a click target.
        view = Utils.findRequiredView(source, R.id.tv_caijiren, "field 'tvCaijiren' and method 'onViewClicked'");
        target.tvCaijiren = Utils.castView(view, R.id.tv_caijiren, "field 'tvCaijiren'", TextView.class);
        tvCaijirenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only field with no listener, so it needs no reference for unbind.
        target.tvShuoming = Utils.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'tvShuoming'", EditText.class);
        // The submit view is both a field and a click target, using the same one-lookup path.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound only as a field, with no click handling here.
        target.activityPopup = Utils.findRequiredViewAsType(source, R.id.activityPopup, "field 'activityPopup'", LinearLayout.class);
        // Each of the two image views gets its own listener, both handing the view to the same
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_img1, "field 'ivImg1' and method 'onViewClicked'");
        target.ivImg1 = Utils.castView(view, R.id.iv_img1, "field 'ivImg1'", ImageView.class);
        ivImg1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The address icon is clickable, separate from the tv_address EditText bound above.
        view = Utils.findRequiredView(source, R.id.iv_address, "field 'ivAddress' and method 'onViewClicked'");
        target.ivAddress = Utils.castView(view, R.id.iv_address, "field 'ivAddress'", ImageView.class);
        ivAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list is bound from recy_five; other screens bind a list with this field name to a
        // different id.
        target.recyFive = Utils.findRequiredViewAsType(source, R.id.recy_five, "field 'recyFive'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_img2, "field 'ivImg2' and method 'onViewClicked'");
        target.ivImg2 = Utils.castView(view, R.id.iv_img2, "field 'ivImg2'", ImageView.class);
        ivImg2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_choice_ren gets a listener but no field, so the activity holds no reference to it.
        view = Utils.findRequiredView(source, R.id.tv_choice_ren, "method 'onViewClicked'");
        tvChoiceRenView = view;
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
        FiveAddActivity target = this.target;
        // Calling unbind twice throws instead of clearing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All seventeen bound fields are reset, and only after the target reference has been
        // dropped.
        target.ivFang = null;
        target.tvDanweiname = null;
        target.tvTitle = null;
        target.tvTitle1 = null;
        target.tvName = null;
        target.tvTitle2 = null;
        target.tvTime = null;
        target.tvAddress = null;
        target.llImg = null;
        target.tvCaijiren = null;
        target.tvShuoming = null;
        target.tvSubmit = null;
        target.activityPopup = null;
        target.ivImg1 = null;
        target.ivAddress = null;
        target.recyFive = null;
        target.ivImg2 = null;

        // Each of the nine kept views loses its listener and then its reference, including
        // tv_choice_ren, which has no field.
        ivImg2View.setOnClickListener(null);
        ivImg2View = null;
        ivImg1View.setOnClickListener(null);
        ivImg1View = null;
        ivAddressView.setOnClickListener(null);
        ivAddressView = null;
        tvTimeView.setOnClickListener(null);
        tvTimeView = null;
        tvTitleView.setOnClickListener(null);
        tvTitleView = null;
        tvCaijirenView.setOnClickListener(null);
        tvCaijirenView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        llImgView.setOnClickListener(null);
        llImgView = null;
        tvChoiceRenView.setOnClickListener(null);
        tvChoiceRenView = null;
    }
}
