/*
 * Binds KySmActivity's tvSubmit field to the tv_submit view and clears it again in unbind. The
 * one-argument constructor searches the activity window's whole decor view.
 */
package com.ralbeto.bilu.add;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbeto.yc.R;

public class KySmActivity_ViewBinding implements Unbinder {
  private KySmActivity target;

  public KySmActivity_ViewBinding(KySmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KySmActivity_ViewBinding(KySmActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if tv_submit is missing from the layout or is not a TextView,
    // so the layout must contain it.
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    KySmActivity target = this.target;
    // target is set to null before the field is cleared, so unbind works once and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmit = null;
  }
}
