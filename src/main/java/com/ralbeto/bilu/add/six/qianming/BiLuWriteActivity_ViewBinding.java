/*
 * Connects BiLuWriteActivity's fields to the views in its layout and routes taps on the clear and
 * commit buttons to onViewClicked. The constructor looks up each view by id and fails with a
 * message naming the field if one is missing. unbind then drops every view reference and listener
 * so the activity is no longer held by its views.
 */
package com.ralbeto.bilu.add.six.qianming;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbeto.yc.Handwriting.SignView;
import com.ralbeto.yc.R;

public class BiLuWriteActivity_ViewBinding implements Unbinder {
  private BiLuWriteActivity target;

  private View tvClearView;
  private View tvCommitView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * when this runs.
   */
  public BiLuWriteActivity_ViewBinding(BiLuWriteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BiLuWriteActivity_ViewBinding(final BiLuWriteActivity target, View source) {
    this.target = target;

    target.signView = Utils.findRequiredViewAsType(source, R.id.signView, "field 'signView'", SignView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.writeTV = Utils.findRequiredViewAsType(source, R.id.tv_handle_write, "field 'writeTV'", TextView.class);
  }

  @Override
  public void unbind() {
    BiLuWriteActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signView = null;
    target.tvClear = null;
    target.tvCommit = null;
    target.writeTV = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous click handlers.
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
