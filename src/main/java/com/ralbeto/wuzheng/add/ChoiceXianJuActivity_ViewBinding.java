/*
 * Connects the single RecyclerView of ChoiceXianJuActivity to its field and disconnects it again;
 * a missing recy_xianju id makes construction throw.
 */
package com.ralbeto.wuzheng.add;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbeto.yc.R;

public class ChoiceXianJuActivity_ViewBinding implements Unbinder {
  private ChoiceXianJuActivity target;

  @UiThread
  public ChoiceXianJuActivity_ViewBinding(ChoiceXianJuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceXianJuActivity_ViewBinding(final ChoiceXianJuActivity target, View source) {
    this.target = target;

    target.recyXianju = Utils.findRequiredViewAsType(source, R.id.recy_xianju, "field 'recyXianju'", RecyclerView.class);
  }

  /**
   * A second unbind finds target null and throws; otherwise it clears target, then the activity's
   * recycler field.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChoiceXianJuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyXianju = null;
  }
}
