/*
 * Connects ChengBanActivity's annotated fields to views in a layout and routes clicks to
 * onViewClicked, then undoes both on unbind. The one-argument constructor searches the window's
 * decor view, while the two-argument one takes any root view. unbind clears target first, so
 * calling it a second time throws.
 */
package com.ralbeto.bilu.add.second.chengbanren;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbeto.yc.R;

/**
 * ButterKnife binding for ChengBanActivity. tv_confirm, tv_history1 and tv_history2 get click
 * listeners; the other views are fields only.
 */
public class ChengBanActivity_ViewBinding implements Unbinder {
  private ChengBanActivity target;

  /**
   * The clickable views are kept separately so that unbind can detach their listeners after the
   * activity's fields are already nulled.
   */
  private View tvConfirmView;

  private View tvHistory1View;

  private View tvHistory2View;

  public ChengBanActivity_ViewBinding(ChengBanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChengBanActivity_ViewBinding(final ChengBanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception that includes the description text if the id is
    // missing from the layout, and castView checks the type. A layout change therefore shows up at
    // bind time rather than later.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // The debouncing listener filters rapid repeat taps before forwarding to the activity, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history1, "field 'tvHistory1' and method 'onViewClicked'");
    target.tvHistory1 = Utils.castView(view, R.id.tv_history1, "field 'tvHistory1'", TextView.class);
    tvHistory1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history2, "field 'tvHistory2' and method 'onViewClicked'");
    target.tvHistory2 = Utils.castView(view, R.id.tv_history2, "field 'tvHistory2'", TextView.class);
    tvHistory2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views have no handler, so each is found and type-checked in one call.
    target.llhistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llhistory'", LinearLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChengBanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirm = null;
    target.tvHistory1 = null;
    target.tvHistory2 = null;
    target.llhistory = null;
    target.recycle = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvHistory1View.setOnClickListener(null);
    tvHistory1View = null;
    tvHistory2View.setOnClickListener(null);
    tvHistory2View = null;
  }
}
