/*
 * Binds CaseSourceActivity's view fields to their layout ids and routes taps on the confirm button
 * to onViewClicked. The constructor fills the fields, and unbind clears them and detaches the
 * click listener.
 */
package com.ralbeto.bilu.add.second.source;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbeto.yc.R;

public class CaseSourceActivity_ViewBinding implements Unbinder {
  private CaseSourceActivity target;

  private View tvConfirmView;

  /**
   * The window's decor view serves as the root for every id lookup.
   */
  public CaseSourceActivity_ViewBinding(CaseSourceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CaseSourceActivity_ViewBinding(final CaseSourceActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or the view has the wrong type, so a layout
    // mismatch fails here rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.otherLL = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'otherLL'", LinearLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // The confirm button is looked up once and used as both the field and the click target, and it
    // is kept so unbind can remove the listener.
    View view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // The debouncing listener drops rapid repeat taps, which keeps finish() and setResult from
    // running twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CaseSourceActivity target = this.target;
    // A second call to unbind throws instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.llTitle = null;
    target.otherLL = null;
    target.recycle = null;
    target.etRemark = null;
    target.tvConfirm = null;

    // Removing the listener stops the button from keeping a reference to the finished activity.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
