/*
 * Binds WzDetailActivity's tab strip and pager by id from a given root, by default the window's
 * decor view, and fails when either view is missing or of the wrong type. unbind nulls both and
 * throws on a second call.
 */
package com.ralbeto.wuzheng.listDetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.tabstrip.PagerSlidingTabStrip;
import com.ralbeto.yc.R;
import com.ralbeto.yc.util.MyViewPager;

public class WzDetailActivity_ViewBinding implements Unbinder {
  private WzDetailActivity target;

  public WzDetailActivity_ViewBinding(WzDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WzDetailActivity_ViewBinding(WzDetailActivity target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", MyViewPager.class);
  }

  @Override
  public void unbind() {
    WzDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.vp = null;
  }
}
