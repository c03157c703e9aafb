/*
 * Looks up the three views WorkActivity needs by id, stores them in its fields, and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view.
 * findRequiredViewAsType fails when an id is missing from the layout or the view has a different
 * type.
 */
package com.ralbeto.yc.view.tab.work;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.tabstrip.PagerSlidingTabStrip;
import com.ralbeto.yc.R;
import com.ralbeto.yc.util.MyViewPager;

public class WorkActivity_ViewBinding implements Unbinder {
  private WorkActivity target;

  public WorkActivity_ViewBinding(WorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkActivity_ViewBinding(WorkActivity target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", MyViewPager.class);
    target.btnFab = Utils.findRequiredViewAsType(source, R.id.btn_fab, "field 'btnFab'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WorkActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so it keeps no view references after unbind.
    target.tabs = null;
    target.vp = null;
    target.btnFab = null;
  }
}
