/*
 * Connects the RecyclerView field of ChoiceZhongDuiActivity to its layout view and clears it again
 * on unbind.
 */
package com.ralbeto.wuzheng.choice.zhongdui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbeto.yc.R;

public class ChoiceZhongDuiActivity_ViewBinding implements Unbinder {
  private ChoiceZhongDuiActivity target;

  public ChoiceZhongDuiActivity_ViewBinding(ChoiceZhongDuiActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceZhongDuiActivity_ViewBinding(ChoiceZhongDuiActivity target, View source) {
    this.target = target;

    // Finds recy_zhongdui and casts it to RecyclerView; the quoted field name is used in the error
    // raised when the view is missing.
    target.recyZhongdui = Utils.findRequiredViewAsType(source, R.id.recy_zhongdui, "field 'recyZhongdui'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChoiceZhongDuiActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyZhongdui = null;
  }
}
