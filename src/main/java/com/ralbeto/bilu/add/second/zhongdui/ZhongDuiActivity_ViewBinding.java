/*
 * Binds ZhongDuiActivity's toolbar, title layout and list fields by layout id; with no click
 * bindings, unbind only nulls those fields.
 */
package com.ralbeto.bilu.add.second.zhongdui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbeto.yc.R;

public class ZhongDuiActivity_ViewBinding implements Unbinder {
  private ZhongDuiActivity target;

  public ZhongDuiActivity_ViewBinding(ZhongDuiActivity target) {
    // Lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ZhongDuiActivity_ViewBinding(ZhongDuiActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZhongDuiActivity target = this.target;
    // Calling unbind again throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.llTitle = null;
    target.recycle = null;
  }
}
