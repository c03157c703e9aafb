/*
 * Connects the views of a BiLuSixKanYanActivity screen to its fields and sends taps on seven views
 * to the activity's onViewClicked. The constructor binds twenty-seven fields, most of them
 * display-only text and image views. Five of the clickable views also fill a field, while the two
 * update texts are bound for their clicks only. Each clickable view is also kept in a private
 * reference with a debouncing listener. unbind nulls all twenty-seven fields, then detaches the
 * seven listeners through the saved references, and a null target marks the binding as already
 * released.
 */
package com.ralbeto.bilu.add.six.kanyanbilu;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbeto.yc.R;

public class BiLuSixKanYanActivity_ViewBinding implements Unbinder {
    private BiLuSixKanYanActivity target;

    /**
     * Seven saved references, one per listener set below. unbind relies on them because it nulls
     * the activity fields first, and the two update texts never had a field.
     */
    private View btDayinClickView;
    private View llSignClickView;
    private View llSign1ClickView;
    private View tvSignAgainClickView;
    private View tvUpdateXianchangClickView;
    private View tvResultUpdateClickView;
    private View tvContentUpdateClickView;

    public BiLuSixKanYanActivity_ViewBinding(BiLuSixKanYanActivity target) {
        // Uses the window's decor view as the root, so the content view must be in place before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public BiLuSixKanYanActivity_ViewBinding(final BiLuSixKanYanActivity target, View source) {
        this.target = target;

        View view;
        // The print button is found, cast and given a listener in one sequence, and its view is
        // saved for unbind.
        view = Utils.findRequiredView(source, R.id.bt_dayin, "field 'btDayin' and method 'onViewClicked'");
        target.btDayin = Utils.castView(view, R.id.bt_dayin, "field 'btDayin'", Button.class);
        btDayinClickView = view;
        // Every listener here calls the same onViewClicked, so the activity branches on view id.
        // The debounce drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only bindings get no listener and no saved reference. A missing id or a wrong
        // class throws now.
        target.imgQianming = Utils.findRequiredViewAsType(source, R.id.img_qianming, "field 'imgQianming'", ImageView.class);
        target.ivKnow = Utils.findRequiredViewAsType(source, R.id.iv_know, "field 'ivKnow'", ImageView.class);
        target.ivSign1 = Utils.findRequiredViewAsType(source, R.id.iv_sign1, "field 'ivSign1'", ImageView.class);
        // Both signature rows are tappable containers and are kept as fields as well as saved
        // views.
        view = Utils.findRequiredView(source, R.id.ll_sign, "field 'llSign' and method 'onViewClicked'");
        target.llSign = Utils.castView(view, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
        llSignClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sign1, "field 'llSign1' and method 'onViewClicked'");
        target.llSign1 = Utils.castView(view, R.id.ll_sign1, "field 'llSign1'", LinearLayout.class);
        llSign1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        // The field's declared class has to match the layout's view, or this lookup throws.
        target.rlKnow = Utils.findRequiredViewAsType(source, R.id.rl_know, "field 'rlKnow'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvAnyou = Utils.findRequiredViewAsType(source, R.id.tv_anyou, "field 'tvAnyou'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvJuanyan = Utils.findRequiredViewAsType(source, R.id.tv_juanyan, "field 'tvJuanyan'", TextView.class);
        target.tvJuanyanLocation = Utils.findRequiredViewAsType(source, R.id.tv_juanyan_location, "field 'tvJuanyanLocation'", TextView.class);
        target.tvKanyanAddress = Utils.findRequiredViewAsType(source, R.id.tv_kanyan_address, "field 'tvKanyanAddress'", TextView.class);
        target.tvKanyanEnd = Utils.findRequiredViewAsType(source, R.id.tv_kanyan_end, "field 'tvKanyanEnd'", TextView.class);
        target.tvKanyanStart = Utils.findRequiredViewAsType(source, R.id.tv_kanyan_start, "field 'tvKanyanStart'", TextView.class);
        target.tvKanyanUser = Utils.findRequiredViewAsType(source, R.id.tv_kanyan_user, "field 'tvKanyanUser'", TextView.class);
        target.tvKanyanUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_kanyan_user_address, "field 'tvKanyanUserAddress'", TextView.class);
        target.tvKanyanUserCard = Utils.findRequiredViewAsType(source, R.id.tv_kanyan_user_card, "field 'tvKanyanUserCard'", TextView.class);
        target.tvKanyanUserName = Utils.findRequiredViewAsType(source, R.id.tv_kanyan_user_name, "field 'tvKanyanUserName'", TextView.class);
        target.tvKanyanUserSex = Utils.findRequiredViewAsType(source, R.id.tv_kanyan_user_sex, "field 'tvKanyanUserSex'", TextView.class);
        target.tvKanyanUserTel = Utils.findRequiredViewAsType(source, R.id.tv_kanyan_user_tel, "field 'tvKanyanUserTel'", TextView.class);
        target.tvKnow = Utils.findRequiredViewAsType(source, R.id.tv_know, "field 'tvKnow'", TextView.class);
        target.tvLicence = Utils.findRequiredViewAsType(source, R.id.tv_licence, "field 'tvLicence'", TextView.class);
        target.tvOpinions = Utils.findRequiredViewAsType(source, R.id.tv_opinions, "field 'tvOpinions'", TextView.class);
        // The re-sign text gets a field and a listener, so it appears in both parts of unbind.
        view = Utils.findRequiredView(source, R.id.tv_sign_again, "field 'tvSignAgain' and method 'onViewClicked'");
        target.tvSignAgain = Utils.castView(view, R.id.tv_sign_again, "field 'tvSignAgain'", TextView.class);
        tvSignAgainClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern as the re-sign text: field plus listener plus saved view.
        view = Utils.findRequiredView(source, R.id.tv_update_xianchang, "field 'tvUpdateXianchang' and method 'onViewClicked'");
        target.tvUpdateXianchang = Utils.castView(view, R.id.tv_update_xianchang, "field 'tvUpdateXianchang'", TextView.class);
        tvUpdateXianchangClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound for its click only. With no activity field, the saved view is its sole reference,
        // and unbind only detaches its listener.
        view = Utils.findRequiredView(source, R.id.tv_result_update, "method 'onViewClicked'");
        tvResultUpdateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same as the result-update text: click-only, with no field to clear later.
        view = Utils.findRequiredView(source, R.id.tv_content_update, "method 'onViewClicked'");
        tvContentUpdateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BiLuSixKanYanActivity target = this.target;
        // Throws on a second call instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any later unbind call fails the check above.
        this.target = null;

        // Nulls every field the constructor set, twenty-seven in all, so the activity holds no
        // view after unbind.
        target.btDayin = null;
        target.imgQianming = null;
        target.ivKnow = null;
        target.ivSign1 = null;
        target.llSign = null;
        target.llSign1 = null;
        target.llTitle = null;
        target.rlKnow = null;
        target.toolbar = null;
        target.tvAnyou = null;
        target.tvContent = null;
        target.tvJuanyan = null;
        target.tvJuanyanLocation = null;
        target.tvKanyanAddress = null;
        target.tvKanyanEnd = null;
        target.tvKanyanStart = null;
        target.tvKanyanUser = null;
        target.tvKanyanUserAddress = null;
        target.tvKanyanUserCard = null;
        target.tvKanyanUserName = null;
        target.tvKanyanUserSex = null;
        target.tvKanyanUserTel = null;
        target.tvKnow = null;
        target.tvLicence = null;
        target.tvOpinions = null;
        target.tvSignAgain = null;
        target.tvUpdateXianchang = null;

        // Listeners come off through the saved views because the fields were nulled above. Each
        // reference is dropped afterwards.
        btDayinClickView.setOnClickListener(null);
        btDayinClickView = null;
        llSignClickView.setOnClickListener(null);
        llSignClickView = null;
        llSign1ClickView.setOnClickListener(null);
        llSign1ClickView = null;
        tvSignAgainClickView.setOnClickListener(null);
        tvSignAgainClickView = null;
        tvUpdateXianchangClickView.setOnClickListener(null);
        tvUpdateXianchangClickView = null;
        // The two click-only views are released here as well, even though no field was ever set
        // for them.
        tvResultUpdateClickView.setOnClickListener(null);
        tvResultUpdateClickView = null;
        tvContentUpdateClickView.setOnClickListener(null);
        tvContentUpdateClickView = null;
    }
}
