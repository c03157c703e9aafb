/*
 * Connects WuZhengAddPhotoActivity's two view fields and its next-button handler to views found
 * under a given root, and undoes this in unbind. The one-argument constructor uses the activity
 * window's decor view as that root. Clicks pass through DebouncingOnClickListener, which filters
 * rapid repeat clicks before onViewClicked runs.
 */
package com.ralbeto.wuzheng.photo;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbeto.yc.R;

public class WuZhengAddPhotoActivity_ViewBinding implements Unbinder {
  private WuZhengAddPhotoActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View btNextView;

  @UiThread
  public WuZhengAddPhotoActivity_ViewBinding(WuZhengAddPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WuZhengAddPhotoActivity_ViewBinding(final WuZhengAddPhotoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has a different view
    // type, so layout mismatches appear at bind time.
    target.recyPhoto = Utils.findRequiredViewAsType(source, R.id.recy_photo, "field 'recyPhoto'", RecyclerView.class);
    target.activityPopup = Utils.findRequiredViewAsType(source, R.id.activityPopup, "field 'activityPopup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'onViewClicked'");
    btNextView = view;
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
    WuZhengAddPhotoActivity target = this.target;
    // A second unbind fails immediately, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyPhoto = null;
    target.activityPopup = null;

    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
