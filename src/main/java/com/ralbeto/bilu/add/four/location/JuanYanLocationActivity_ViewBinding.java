/*
 * Connects a JuanYanLocationActivity's layout views to the activity's fields and sends taps on the
 * confirm text to the activity's onViewClicked. unbind reverses both steps. The one-argument
 * constructor passes the window's decor view to the two-argument constructor, which does every
 * lookup. That constructor keeps the confirm view so unbind can detach its listener later. unbind
 * clears the target before anything else, so a second call fails.
 */
package com.ralbeto.bilu.add.four.location;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbeto.yc.R;

public class JuanYanLocationActivity_ViewBinding implements Unbinder {
  private JuanYanLocationActivity target;

  /**
   * Kept apart from target.tvConfirm because unbind nulls that field before it removes the
   * listener, so this is the only reference left to detach from.
   */
  private View tvConfirmView;

  @UiThread
  public JuanYanLocationActivity_ViewBinding(JuanYanLocationActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JuanYanLocationActivity_ViewBinding(final JuanYanLocationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has a different type; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.recyCar = Utils.findRequiredViewAsType(source, R.id.recy_car, "field 'recyCar'", RecyclerView.class);
    target.otherLL = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'otherLL'", LinearLayout.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // The debouncing listener drops extra taps that arrive in quick succession, so onViewClicked
    // runs once per burst.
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
    JuanYanLocationActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recycle = null;
    target.recyCar = null;
    target.otherLL = null;
    target.etRemark = null;
    target.tvConfirm = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
