/*
 * Connects a BiLuSixXianXingActivity to its layout. The constructor looks up each required view,
 * stores it in the activity's matching field, and gives six clickable views a debouncing listener
 * that forwards to the activity's single onViewClicked, which tells them apart by view id. Those
 * clickable views are also kept in this object so unbind can detach their listeners after clearing
 * every field the constructor set; unbind throws if called a second time.
 */
package com.ralbeto.bilu.add.six.xianxingdengji;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbeto.yc.R;

public class BiLuSixXianXingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind reads it to detect a repeated call.
     */
    private BiLuSixXianXingActivity target;

    /**
     * Each ...ClickView field holds a view that received a listener, kept only so unbind can
     * remove that listener.
     */
    private View btDayinClickView;
    private View tvSignAgainClickView;
    private View tvUpdateJuanyanClickView;
    private View tvUpdateXianchangClickView;
    private View tvXianxingTitleClickView;
    private View llSignClickView;

    /**
     * Convenience constructor that binds against the window's decor view, which contains the whole
     * inflated content.
     */
    public BiLuSixXianXingActivity_ViewBinding(BiLuSixXianXingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BiLuSixXianXingActivity_ViewBinding(final BiLuSixXianXingActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, which is first fetched as a plain View so it can take a
        // listener and then, where the activity has a field for it, cast to the declared type.
        View view;
        target.tvCurrentUser = Utils.findRequiredViewAsType(source, R.id.tv_current_user, "field 'tvCurrentUser'", TextView.class);
        target.tvAnyou = Utils.findRequiredViewAsType(source, R.id.tv_anyou, "field 'tvAnyou'", TextView.class);
        target.tvChengbanren = Utils.findRequiredViewAsType(source, R.id.tv_chengbanren, "field 'tvChengbanren'", TextView.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        // The description names both the field and the method; it goes into the exception
        // findRequiredView throws when the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.bt_dayin, "field 'btDayin' and method 'onViewClicked'");
        // castView throws if the view under this id is not a Button, so the layout and the field
        // type must agree.
        target.btDayin = Utils.castView(view, R.id.bt_dayin, "field 'btDayin'", Button.class);
        btDayinClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivKnow = Utils.findRequiredViewAsType(source, R.id.iv_know, "field 'ivKnow'", ImageView.class);
        target.tvKnow = Utils.findRequiredViewAsType(source, R.id.tv_know, "field 'tvKnow'", TextView.class);
        // The view with id rl_know must be a RelativeLayout in this layout, or the cast fails at
        // bind time.
        target.rlkonw = Utils.findRequiredViewAsType(source, R.id.rl_know, "field 'rlkonw'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_sign_again, "field 'tvSignAgain' and method 'onViewClicked'");
        target.tvSignAgain = Utils.castView(view, R.id.tv_sign_again, "field 'tvSignAgain'", TextView.class);
        tvSignAgainClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgQianming = Utils.findRequiredViewAsType(source, R.id.img_qianming, "field 'imgQianming'", ImageView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.tv_update_juanyan, "field 'tvUpdateJuanyan' and method 'onViewClicked'");
        target.tvUpdateJuanyan = Utils.castView(view, R.id.tv_update_juanyan, "field 'tvUpdateJuanyan'", TextView.class);
        tvUpdateJuanyanClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_update_xianchang, "field 'tvUpdateXianchang' and method 'onViewClicked'");
        target.tvUpdateXianchang = Utils.castView(view, R.id.tv_update_xianchang, "field 'tvUpdateXianchang'", TextView.class);
        tvUpdateXianchangClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This title view and ll_sign below only trigger onViewClicked; the activity has no field
        // for them, so unbind clears only their listeners.
        view = Utils.findRequiredView(source, R.id.tv_xianxing_title, "method 'onViewClicked'");
        tvXianxingTitleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sign, "method 'onViewClicked'");
        llSignClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BiLuSixXianXingActivity target = this.target;
        // The reference is nulled before anything else, so a second call fails here instead of
        // touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the activity's view references lets the view tree be released even while the
        // activity object is still held.
        target.tvCurrentUser = null;
        target.tvAnyou = null;
        target.tvChengbanren = null;
        target.recycle = null;
        target.tvTotalNumber = null;
        target.tvTotalPrice = null;
        target.btDayin = null;
        target.ivKnow = null;
        target.tvKnow = null;
        target.rlkonw = null;
        target.tvSignAgain = null;
        target.imgQianming = null;
        target.llTitle = null;
        target.toolbar = null;
        target.tvUpdateJuanyan = null;
        target.tvUpdateXianchang = null;

        // Listeners are removed because each anonymous listener holds the activity as its captured
        // target.
        btDayinClickView.setOnClickListener(null);
        btDayinClickView = null;
        tvSignAgainClickView.setOnClickListener(null);
        tvSignAgainClickView = null;
        tvUpdateJuanyanClickView.setOnClickListener(null);
        tvUpdateJuanyanClickView = null;
        tvUpdateXianchangClickView.setOnClickListener(null);
        tvUpdateXianchangClickView = null;
        tvXianxingTitleClickView.setOnClickListener(null);
        tvXianxingTitleClickView = null;
        llSignClickView.setOnClickListener(null);
        llSignClickView = null;
    }
}
