/*
 * Binds BiLuFourActivity's views with ButterKnife: the constructor finds each view by id in the
 * source hierarchy, stores it in the activity's fields and attaches debounced click listeners that
 * all forward to target.onViewClicked. Views that got a listener are also kept here so unbind can
 * detach them. unbind clears the activity's fields and those listeners and works once; a second
 * call throws.
 */
package com.ralbeto.bilu.add.four;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbeto.yc.R;

public class BiLuFourActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  private BiLuFourActivity target;

  /**
   * These references exist only so unbind can remove the click listeners; btUpdateView and
   * tvScanView have no matching activity field.
   */
  private View tvWeizhuangView;
  private View btJuanyanAddView;
  private View tvJuanyanLocationView;
  private View btXybView;
  private View tvSybView;
  private View btUpdateView;
  private View tvScanView;

  @UiThread
  public BiLuFourActivity_ViewBinding(BiLuFourActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BiLuFourActivity_ViewBinding(final BiLuFourActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView fails when the id is absent, using the quoted description in its message;
    // castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_weizhuang, "field 'tvWeizhuang' and method 'onViewClicked'");
    target.tvWeizhuang = Utils.castView(view, R.id.tv_weizhuang, "field 'tvWeizhuang'", TextView.class);
    tvWeizhuangView = view;
    // Each listener calls the same onViewClicked, so that method must tell the clicked views apart
    // by id; the debouncing base class suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_juanyan_add, "field 'btJuanyanAdd' and method 'onViewClicked'");
    target.btJuanyanAdd = Utils.castView(view, R.id.bt_juanyan_add, "field 'btJuanyanAdd'", TextView.class);
    btJuanyanAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_juanyan_location, "field 'tvJuanyanLocation' and method 'onViewClicked'");
    target.tvJuanyanLocation = Utils.castView(view, R.id.tv_juanyan_location, "field 'tvJuanyanLocation'", TextView.class);
    tvJuanyanLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept in this class.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.doLayout = Utils.findRequiredViewAsType(source, R.id.ll_do, "field 'doLayout'", LinearLayout.class);
    target.updateLayout = Utils.findRequiredViewAsType(source, R.id.ll_update, "field 'updateLayout'", RelativeLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.etPercent = Utils.findRequiredViewAsType(source, R.id.et_percent, "field 'etPercent'", EditText.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_xyb, "field 'btXyb' and method 'onViewClicked'");
    // btXyb is cast to Button, unlike the TextView click targets above, so the layout must use a
    // Button for this id.
    target.btXyb = Utils.castView(view, R.id.bt_xyb, "field 'btXyb'", Button.class);
    btXybView = view;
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
    target.activityPopup = Utils.findRequiredViewAsType(source, R.id.activityPopup, "field 'activityPopup'", LinearLayout.class);
    // Only the click is bound here; the activity receives no field for bt_update, and the same
    // holds for tv_scan below.
    view = Utils.findRequiredView(source, R.id.bt_update, "method 'onViewClicked'");
    btUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan, "method 'onViewClicked'");
    tvScanView = view;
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
    // Nulling the field before clearing anything makes a second unbind call hit the
    // IllegalStateException.
    BiLuFourActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field assigned in the constructor is cleared, so the activity keeps no view
    // references after unbind.
    target.toolbar = null;
    target.tvWeizhuang = null;
    target.btJuanyanAdd = null;
    target.tvJuanyanLocation = null;
    target.recycle = null;
    target.tvTotalNumber = null;
    target.tvTotalPrice = null;
    target.doLayout = null;
    target.updateLayout = null;
    target.llTitle = null;
    target.etPercent = null;
    target.tvMoney = null;
    target.btXyb = null;
    target.tvSyb = null;
    target.activityPopup = null;

    // Removing each listener stops the views from reaching the activity through the anonymous
    // listener classes; the local fields are nulled afterwards.
    tvWeizhuangView.setOnClickListener(null);
    tvWeizhuangView = null;
    btJuanyanAddView.setOnClickListener(null);
    btJuanyanAddView = null;
    tvJuanyanLocationView.setOnClickListener(null);
    tvJuanyanLocationView = null;
    btXybView.setOnClickListener(null);
    btXybView = null;
    tvSybView.setOnClickListener(null);
    tvSybView = null;
    btUpdateView.setOnClickListener(null);
    btUpdateView = null;
    tvScanView.setOnClickListener(null);
    tvScanView = null;
  }
}
