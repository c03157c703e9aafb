/*
 * Connects the views of the BiLuSixChuFaActivity layout to that activity's fields, and sends taps
 * on seven of them to its single onViewClicked handler. The constructor looks up every view by
 * resource id under a root view. It casts each one to the field's type, stores it on the target,
 * and also keeps the seven tappable views in fields of its own. unbind is the counterpart: it
 * nulls every field it filled on the activity, detaches the seven listeners and drops the target.
 * It can therefore run only once per binding, and only after construction succeeded.
 */
package com.ralbeto.bilu.add.six.xingzheng;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbeto.yc.R;

public class BiLuSixChuFaActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is non-null from construction until unbind, and unbind uses its
     * null value to reject a second call.
     */
    private BiLuSixChuFaActivity target;

    /**
     * These seven views are held only so that unbind can remove the click listeners attached to
     * them. The plain display views are cleared on the activity without any listener work.
     */
    private View btDayinClickView;
    private View tvUpdateJichujClickView;
    private View tvUpdateXianchangClickView;
    private View tvJuanyanClickView;
    private View tvXxmClickView;
    private View tvTianjiaClickView;
    private View llSignClickView;

    /**
     * Uses the window's decor view as the lookup root, so every id may sit anywhere in the
     * activity's whole view tree. The content view must already be set on the window; otherwise
     * the first required lookup fails.
     */
    public BiLuSixChuFaActivity_ViewBinding(BiLuSixChuFaActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if its id is absent or the view has the wrong class, and the
     * quoted text names the field in that error. A layout change that removes or retypes one of
     * these ids therefore stops the activity at bind time instead of leaving a null field.
     */
    public BiLuSixChuFaActivity_ViewBinding(final BiLuSixChuFaActivity target, View source) {
        this.target = target;

        // Reused for each tappable view. That view is looked up untyped first, so the same
        // instance can be cast into the activity field and also kept for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.bt_dayin, "field 'btDayin' and method 'onViewClicked'");
        target.btDayin = Utils.castView(view, R.id.bt_dayin, "field 'btDayin'", Button.class);
        btDayinClickView = view;
        // Taps go through ButterKnife's debouncing listener, which ignores rapid repeat taps.
        // doClick hands the tapped view on, so the handler can see which view fired.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners call this same method, so onViewClicked must tell them apart
                // by the view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_update_jichuj, "field 'tvUpdateJichuj' and method 'onViewClicked'");
        target.tvUpdateJichuj = Utils.castView(view, R.id.tv_update_jichuj, "field 'tvUpdateJichuj'", TextView.class);
        tvUpdateJichujClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are fetched and cast in one step, because no listener or extra
        // reference is needed for them.
        target.tvLicence = Utils.findRequiredViewAsType(source, R.id.tv_licence, "field 'tvLicence'", TextView.class);
        target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
        target.tvDanwei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'tvDanwei'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvNianling = Utils.findRequiredViewAsType(source, R.id.tv_nianling, "field 'tvNianling'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvFuzeren = Utils.findRequiredViewAsType(source, R.id.tv_fuzeren, "field 'tvFuzeren'", TextView.class);
        target.tvZhiwu = Utils.findRequiredViewAsType(source, R.id.tv_zhiwu, "field 'tvZhiwu'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_update_xianchang, "field 'tvUpdateXianchang' and method 'onViewClicked'");
        target.tvUpdateXianchang = Utils.castView(view, R.id.tv_update_xianchang, "field 'tvUpdateXianchang'", TextView.class);
        tvUpdateXianchangClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvWeidadidian = Utils.findRequiredViewAsType(source, R.id.tv_weidadidian, "field 'tvWeidadidian'", TextView.class);
        target.tvXingwei = Utils.findRequiredViewAsType(source, R.id.tv_xingwei, "field 'tvXingwei'", TextView.class);
        target.tvZonge = Utils.findRequiredViewAsType(source, R.id.tv_zonge, "field 'tvZonge'", TextView.class);
        target.tvBili = Utils.findRequiredViewAsType(source, R.id.tv_bili, "field 'tvBili'", TextView.class);
        target.tvFakuan = Utils.findRequiredViewAsType(source, R.id.tv_fakuan, "field 'tvFakuan'", TextView.class);
        target.tvChebanren = Utils.findRequiredViewAsType(source, R.id.tv_chebanren, "field 'tvChebanren'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_juanyan, "field 'tvJuanyan' and method 'onViewClicked'");
        target.tvJuanyan = Utils.castView(view, R.id.tv_juanyan, "field 'tvJuanyan'", TextView.class);
        tvJuanyanClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each lookup is independent of the others, so their order here only decides which missing
        // id is reported first.
        target.recyYan = Utils.findRequiredViewAsType(source, R.id.recy_yan, "field 'recyYan'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_xxm, "field 'tvXxm' and method 'onViewClicked'");
        target.tvXxm = Utils.castView(view, R.id.tv_xxm, "field 'tvXxm'", TextView.class);
        tvXxmClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyXxm = Utils.findRequiredViewAsType(source, R.id.recy_xxm, "field 'recyXxm'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_tianjia, "field 'tvTianjia' and method 'onViewClicked'");
        target.tvTianjia = Utils.castView(view, R.id.tv_tianjia, "field 'tvTianjia'", TextView.class);
        tvTianjiaClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        target.ivKnow = Utils.findRequiredViewAsType(source, R.id.iv_know, "field 'ivKnow'", ImageView.class);
        target.tvKnow = Utils.findRequiredViewAsType(source, R.id.tv_know, "field 'tvKnow'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_sign, "field 'llSign' and method 'onViewClicked'");
        // llSign is bound as a LinearLayout, so the whole layout, not one text view inside it,
        // receives the tap.
        target.llSign = Utils.castView(view, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
        llSignClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlKnow = Utils.findRequiredViewAsType(source, R.id.rl_know, "field 'rlKnow'", LinearLayout.class);
        target.imgQianming = Utils.findRequiredViewAsType(source, R.id.img_qianming, "field 'imgQianming'", ImageView.class);
        target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.tvZhihang = Utils.findRequiredViewAsType(source, R.id.tv_zhihang, "field 'tvZhihang'", TextView.class);
        target.tvZhanghao = Utils.findRequiredViewAsType(source, R.id.tv_zhanghao, "field 'tvZhanghao'", TextView.class);
        target.tvYinhangdanwei = Utils.findRequiredViewAsType(source, R.id.tv_yinhangdanwei, "field 'tvYinhangdanwei'", TextView.class);
        target.tvZhengfu = Utils.findRequiredViewAsType(source, R.id.tv_zhengfu, "field 'tvZhengfu'", TextView.class);
        target.llYinhang = Utils.findRequiredViewAsType(source, R.id.ll_yinhang, "field 'llYinhang'", LinearLayout.class);
    }

    /**
     * Must follow a successful construction and run once. A second call throws
     * IllegalStateException because target is already null.
     */
    @Override
    public void unbind() {
        BiLuSixChuFaActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before any field, so a repeated call fails at the check above instead
        // of nulling fields again.
        this.target = null;

        // Every field set in the constructor is reset to null, so the activity holds no view
        // references afterwards. Code that reads these fields after unbinding must handle null.
        target.btDayin = null;
        target.tvUpdateJichuj = null;
        target.tvLicence = null;
        target.tvIdcard = null;
        target.tvDanwei = null;
        target.tvPhone = null;
        target.tvSex = null;
        target.tvNianling = null;
        target.tvAddress = null;
        target.tvFuzeren = null;
        target.tvZhiwu = null;
        target.tvUpdateXianchang = null;
        target.tvTime = null;
        target.tvWeidadidian = null;
        target.tvXingwei = null;
        target.tvZonge = null;
        target.tvBili = null;
        target.tvFakuan = null;
        target.tvChebanren = null;
        target.tvJuanyan = null;
        target.recyYan = null;
        target.tvXxm = null;
        target.recyXxm = null;
        target.tvTianjia = null;
        target.tvMsg = null;
        target.ivKnow = null;
        target.tvKnow = null;
        target.llSign = null;
        target.rlKnow = null;
        target.imgQianming = null;
        target.tvTotalNumber = null;
        target.tvTotalPrice = null;
        target.tvZhihang = null;
        target.tvZhanghao = null;
        target.tvYinhangdanwei = null;
        target.tvZhengfu = null;
        target.llYinhang = null;

        // The anonymous listeners capture target. Detaching them keeps any view that outlives this
        // binding from holding on to the activity.
        btDayinClickView.setOnClickListener(null);
        btDayinClickView = null;
        tvUpdateJichujClickView.setOnClickListener(null);
        tvUpdateJichujClickView = null;
        tvUpdateXianchangClickView.setOnClickListener(null);
        tvUpdateXianchangClickView = null;
        tvJuanyanClickView.setOnClickListener(null);
        tvJuanyanClickView = null;
        tvXxmClickView.setOnClickListener(null);
        tvXxmClickView = null;
        tvTianjiaClickView.setOnClickListener(null);
        tvTianjiaClickView = null;
        llSignClickView.setOnClickListener(null);
        llSignClickView = null;
    }
}
