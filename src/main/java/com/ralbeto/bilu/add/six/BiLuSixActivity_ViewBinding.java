/*
 * Connects BiLuSixActivity's annotated fields to views in its layout and sends clicks on bt_syb to
 * onViewClicked. The one-argument constructor searches the window's decor view, and the
 * two-argument one accepts any root view. unbind clears the fields and the click listener, and it
 * throws if called a second time.
 */
package com.ralbeto.bilu.add.six;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbeto.yc.R;

public class BiLuSixActivity_ViewBinding implements Unbinder {
  private BiLuSixActivity target;

  private View btSybView;

  public BiLuSixActivity_ViewBinding(BiLuSixActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BiLuSixActivity_ViewBinding(final BiLuSixActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing or the view has a different type, so the
    // layout ids and these field types must match.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.activityPopup = Utils.findRequiredViewAsType(source, R.id.activityPopup, "field 'activityPopup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_syb, "method 'onViewClicked'");
    btSybView = view;
    // The debouncing listener ignores rapid repeat taps, so one quick double tap does not start
    // BiLuFiveActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BiLuSixActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.llTitle = null;
    target.recycle = null;
    target.activityPopup = null;

    btSybView.setOnClickListener(null);
    btSybView = null;
  }
}
