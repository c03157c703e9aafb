/*
 * Connects HandleWriteActivity's annotated fields and its click method to the views in a layout,
 * and undoes the connection in unbind. The constructor finds each required view by id, assigns it
 * to the activity and routes clear and commit clicks to onViewClicked. unbind detaches them so the
 * activity no longer holds its views.
 */
package com.ralbeto.yc.view.ruwang;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbeto.yc.Handwriting.SignView;
import com.ralbeto.yc.R;

public class HandleWriteActivity_ViewBinding implements Unbinder {
  private HandleWriteActivity target;

  private View viewClear;

  private View viewCommit;

  public HandleWriteActivity_ViewBinding(HandleWriteActivity target) {
    // When only the activity is given, its window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public HandleWriteActivity_ViewBinding(final HandleWriteActivity target, View source) {
    this.target = target;

    View view;
    target.signView = Utils.findRequiredViewAsType(source, R.id.signView, "field 'signView'", SignView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    // The clear view is kept here so unbind can remove its listener after the activity field is
    // cleared.
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewCommit = view;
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
    HandleWriteActivity target = this.target;
    // A second call to unbind fails here, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signView = null;
    target.tvClear = null;
    target.tvCommit = null;
    target.writeTV = null;

    viewClear.setOnClickListener(null);
    viewClear = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
