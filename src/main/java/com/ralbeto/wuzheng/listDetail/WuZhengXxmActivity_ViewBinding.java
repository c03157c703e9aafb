/*
 * Binds WuZhengXxmActivity's five view fields by id from a given root, failing fast when any view
 * is missing or of the wrong type. unbind nulls all five and throws if called twice. The
 * one-argument constructor uses the activity window's decor view as the root.
 */
package com.ralbeto.wuzheng.listDetail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.ralbeto.yc.R;

public class WuZhengXxmActivity_ViewBinding implements Unbinder {
  private WuZhengXxmActivity target;

  public WuZhengXxmActivity_ViewBinding(WuZhengXxmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WuZhengXxmActivity_ViewBinding(WuZhengXxmActivity target, View source) {
    this.target = target;

    target.layoutView = Utils.findRequiredView(source, R.id.layout_view, "field 'layoutView'");
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.recyXj = Utils.findRequiredViewAsType(source, R.id.recy_xj, "field 'recyXj'", RecyclerView.class);
    target.fabAdd = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'fabAdd'", FloatingActionButton.class);
    target.btnFab = Utils.findRequiredViewAsType(source, R.id.btn_fab, "field 'btnFab'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WuZhengXxmActivity target = this.target;
    // Clearing target first makes a second unbind fail at the check above instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutView = null;
    target.tvNumber = null;
    target.recyXj = null;
    target.fabAdd = null;
    target.btnFab = null;
  }
}
