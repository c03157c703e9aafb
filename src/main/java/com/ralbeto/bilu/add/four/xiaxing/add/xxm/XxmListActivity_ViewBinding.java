/*
 * Finds the RecyclerView with id recy_xxm and stores it in the activity's recyXxm field, then
 * clears that field on unbind.
 */
package com.ralbeto.bilu.add.four.xiaxing.add.xxm;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbeto.yc.R;

public class XxmListActivity_ViewBinding implements Unbinder {
  private XxmListActivity target;

  public XxmListActivity_ViewBinding(XxmListActivity target) {
    // Without an explicit root view, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public XxmListActivity_ViewBinding(XxmListActivity target, View source) {
    this.target = target;

    target.recyXxm = Utils.findRequiredViewAsType(source, R.id.recy_xxm, "field 'recyXxm'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    XxmListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyXxm = null;
  }
}
