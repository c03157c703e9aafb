/*
 * Connects ChoiceYuanYinActivity to its layout through ButterKnife. The constructor finds the list
 * and the remark field by id and stores them in the activity's fields. It also routes clicks on
 * the submit view to the activity's onClick. unbind reverses all of this and can succeed only once
 * per binding.
 */
package com.ralbeto.wuzheng.choice.yuanyin;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbeto.yc.R;

public class ChoiceYuanYinActivity_ViewBinding implements Unbinder {
  private ChoiceYuanYinActivity target;

  private View tvSubmitView;

  @UiThread
  public ChoiceYuanYinActivity_ViewBinding(ChoiceYuanYinActivity target) {
    // With no root view given, the ids are searched for in the whole decor view of the activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceYuanYinActivity_ViewBinding(final ChoiceYuanYinActivity target, View source) {
    this.target = target;

    View view;
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.etRemake = Utils.findRequiredViewAsType(source, R.id.et_remake, "field 'etRemake'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    // The debouncing listener ignores further clicks until a runnable posted on the first click
    // has run, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceYuanYinActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.etRemake = null;

    // Detaching the listener drops the anonymous listener's captured reference to the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
