/*
 * Binds WuZhengChuliActivity's views: it looks up the list view and the submit button in the given
 * root, failing if either is missing, and routes submit clicks through a debouncing listener to
 * onClick. unbind clears these references once, and a second call throws.
 */
package com.ralbeto.wuzheng.listDetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbeto.yc.R;

public class WuZhengChuliActivity_ViewBinding implements Unbinder {
  private WuZhengChuliActivity target;

  private View tvSubmitView;

  /**
   * Uses the activity window's decor view as the root for the lookups.
   */
  public WuZhengChuliActivity_ViewBinding(WuZhengChuliActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WuZhengChuliActivity_ViewBinding(final WuZhengChuliActivity target, View source) {
    this.target = target;

    View view;
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WuZhengChuliActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
