/*
 * Connects XiaJiaActivity's four input fields and its submit handler to views under a given root,
 * and clears them in unbind. Without an explicit root, the activity window's decor view is
 * searched. The submit click is wrapped in DebouncingOnClickListener, so rapid repeated taps are
 * filtered before onViewClicked runs.
 */
package com.ralbeto.wuzheng.xiajia;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbeto.yc.R;

public class XiaJiaActivity_ViewBinding implements Unbinder {
  private XiaJiaActivity target;

  private View tvSubmitView;

  @UiThread
  public XiaJiaActivity_ViewBinding(XiaJiaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiaJiaActivity_ViewBinding(final XiaJiaActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or is not an EditText, so layout mismatches appear
    // at bind time.
    target.etPreCode = Utils.findRequiredViewAsType(source, R.id.et_pre_code, "field 'etPreCode'", EditText.class);
    target.etNextCode = Utils.findRequiredViewAsType(source, R.id.et_next_code, "field 'etNextCode'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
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
    XiaJiaActivity target = this.target;
    // Guards against unbinding twice, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPreCode = null;
    target.etNextCode = null;
    target.etAddress = null;
    target.etNum = null;

    // Removing the listener means a later click cannot reach the unbound activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
