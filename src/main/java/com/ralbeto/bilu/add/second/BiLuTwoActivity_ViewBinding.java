/*
 * Connects a BiLuTwoActivity's layout to its fields and sends taps on ten views to the activity's
 * single onViewClicked. The constructor looks up each view and stores it in the matching activity
 * field. For each clickable view it also keeps a private reference and attaches a debouncing
 * listener. unbind nulls the activity fields first, then uses the private references to remove
 * every listener, and a null target marks the binding as already released.
 */
package com.ralbeto.bilu.add.second;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbeto.yc.R;

public class BiLuTwoActivity_ViewBinding implements Unbinder {
  private BiLuTwoActivity target;

  /**
   * One saved reference for each view that gets a listener, ten in all. unbind needs these because
   * the activity fields are already null when it detaches listeners, and bt_update has no activity
   * field at all.
   */
  private View btXybView;
  private View tvSybView;
  private View tvStarttimeView;
  private View tvEndtimeView;
  private View tvCczdView;
  private View tvJcfsView;
  private View tvShzdView;
  private View tvAjlyView;
  private View tvCbrView;
  private View btUpdateView;

  public BiLuTwoActivity_ViewBinding(BiLuTwoActivity target) {
    // Searches from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public BiLuTwoActivity_ViewBinding(final BiLuTwoActivity target, View source) {
    this.target = target;

    View view;
    // The declared class must match the view in the layout. A mismatch throws here at bind time
    // instead of failing later at first use.
    target.updateLayout = Utils.findRequiredViewAsType(source, R.id.ll_update, "field 'updateLayout'", RelativeLayout.class);
    target.doLayout = Utils.findRequiredViewAsType(source, R.id.ll_do, "field 'doLayout'", LinearLayout.class);
    // Finding the view and casting it are two steps, so the same view both fills the field and
    // receives the listener. The message names both the field and the method so a missing view is
    // easy to trace.
    view = Utils.findRequiredView(source, R.id.bt_xyb, "field 'btXyb' and method 'onViewClicked'");
    target.btXyb = Utils.castView(view, R.id.bt_xyb, "field 'btXyb'", Button.class);
    btXybView = view;
    // All ten listeners forward to the same onViewClicked, so the activity must tell the sources
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_syb, "field 'tvSyb' and method 'onViewClicked'");
    target.tvSyb = Utils.castView(view, R.id.tv_syb, "field 'tvSyb'", TextView.class);
    tvSybView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_starttime, "field 'tvStarttime' and method 'onViewClicked'");
    target.tvStarttime = Utils.castView(view, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    tvStarttimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime' and method 'onViewClicked'");
    target.tvEndtime = Utils.castView(view, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    tvEndtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cczd, "field 'tvCczd' and method 'onViewClicked'");
    target.tvCczd = Utils.castView(view, R.id.tv_cczd, "field 'tvCczd'", TextView.class);
    tvCczdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jcfs, "field 'tvJcfs' and method 'onViewClicked'");
    target.tvJcfs = Utils.castView(view, R.id.tv_jcfs, "field 'tvJcfs'", TextView.class);
    tvJcfsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shzd, "field 'tvShzd' and method 'onViewClicked'");
    target.tvShzd = Utils.castView(view, R.id.tv_shzd, "field 'tvShzd'", TextView.class);
    tvShzdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ajly, "field 'tvAjly' and method 'onViewClicked'");
    target.tvAjly = Utils.castView(view, R.id.tv_ajly, "field 'tvAjly'", TextView.class);
    tvAjlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cbr, "field 'tvCbr' and method 'onViewClicked'");
    target.tvCbr = Utils.castView(view, R.id.tv_cbr, "field 'tvCbr'", TextView.class);
    tvCbrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title is display-only, so it gets no listener and no saved reference.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // This view is bound for its click only. No activity field receives it, so btUpdateView is its
    // only reference and unbind has no field to null for it.
    view = Utils.findRequiredView(source, R.id.bt_update, "method 'onViewClicked'");
    btUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BiLuTwoActivity target = this.target;
    // A second unbind call throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so any later call fails the check above, even though the local
    // copy is still used below.
    this.target = null;

    // Twelve fields are nulled, one for each field set in the constructor, so the activity keeps
    // no view references after unbind.
    target.updateLayout = null;
    target.doLayout = null;
    target.btXyb = null;
    target.tvSyb = null;
    target.tvStarttime = null;
    target.tvEndtime = null;
    target.tvCczd = null;
    target.tvJcfs = null;
    target.tvShzd = null;
    target.tvAjly = null;
    target.tvCbr = null;
    target.tvTitle = null;

    // Listeners are removed through the saved views because the fields above are already null.
    // Every saved reference is then dropped too.
    btXybView.setOnClickListener(null);
    btXybView = null;
    tvSybView.setOnClickListener(null);
    tvSybView = null;
    tvStarttimeView.setOnClickListener(null);
    tvStarttimeView = null;
    tvEndtimeView.setOnClickListener(null);
    tvEndtimeView = null;
    tvCczdView.setOnClickListener(null);
    tvCczdView = null;
    tvJcfsView.setOnClickListener(null);
    tvJcfsView = null;
    tvShzdView.setOnClickListener(null);
    tvShzdView = null;
    tvAjlyView.setOnClickListener(null);
    tvAjlyView = null;
    tvCbrView.setOnClickListener(null);
    tvCbrView = null;
    btUpdateView.setOnClickListener(null);
    btUpdateView = null;
  }
}
