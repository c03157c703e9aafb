/*
 * Connects AnYouActivity's annotated view fields and its confirm-button handler to views found in
 * the layout, and clears them again on unbind.
 */
package com.ralbeto.bilu.add.first.anyou;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbeto.yc.R;

public class AnYouActivity_ViewBinding implements Unbinder {
  private AnYouActivity target;

  private View tvConfirmView;

  public AnYouActivity_ViewBinding(AnYouActivity target) {
    // Searches the whole window, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public AnYouActivity_ViewBinding(final AnYouActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view has a different type,
    // rather than leaving the field null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.otherLL = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'otherLL'", LinearLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    // Kept so unbind can detach the listener from this exact view.
    tvConfirmView = view;
    // Debouncing ignores further clicks until the current one has been handled, so a quick double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AnYouActivity target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.llTitle = null;
    target.otherLL = null;
    target.recycle = null;
    target.etRemark = null;
    target.tvConfirm = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
