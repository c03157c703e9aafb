/*
 * Connects a CheckWayActivity's "other" panel, list, remark box and confirm text to the activity's
 * fields, and sends confirm taps to onViewClicked. unbind nulls those fields and then removes the
 * listener through a saved reference.
 */
package com.ralbeto.bilu.add.second.checkWay;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbeto.yc.R;

public class CheckWayActivity_ViewBinding implements Unbinder {
  private CheckWayActivity target;

  /**
   * Needed because target.tvConfirm is nulled before the listener is removed.
   */
  private View tvConfirmView;

  public CheckWayActivity_ViewBinding(CheckWayActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CheckWayActivity_ViewBinding(final CheckWayActivity target, View source) {
    this.target = target;

    View view;
    target.otherLL = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'otherLL'", LinearLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // A single lookup serves both the field and the click binding. If it fails, the message names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckWayActivity target = this.target;
    // A null target means bindings were already cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otherLL = null;
    target.recycle = null;
    target.etRemark = null;
    target.tvConfirm = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
