/*
 * Looks up the activity's views by id in a given root view, stores them in the activity's fields,
 * and routes clicks on the submit view to the activity's onViewClicked through a debouncing
 * listener. The one-argument constructor uses the window's decor view as the root, so it must run
 * after the activity's content view is set. unbind clears those fields and the listener. It can
 * run only once: a second call throws IllegalStateException.
 */
package com.ralbeto.bilu.add.four.xiaxing.update;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbeto.yc.R;

public class XiaXingUpdateActivity_ViewBinding implements Unbinder {
  private XiaXingUpdateActivity target;

  /**
   * Kept apart from target.tvSubmit so that unbind can still detach the click listener after the
   * activity's field has been nulled.
   */
  private View tvSubmitView;

  public XiaXingUpdateActivity_ViewBinding(XiaXingUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XiaXingUpdateActivity_ViewBinding(final XiaXingUpdateActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the source tree or the view has a
    // different type. The quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.fileItemImage = Utils.findRequiredViewAsType(source, R.id.file_item_image, "field 'fileItemImage'", ImageView.class);
    target.etQian1 = Utils.findRequiredViewAsType(source, R.id.et_qian1, "field 'etQian1'", EditText.class);
    target.etQian2 = Utils.findRequiredViewAsType(source, R.id.et_qian2, "field 'etQian2'", EditText.class);
    target.etQian3 = Utils.findRequiredViewAsType(source, R.id.et_qian3, "field 'etQian3'", EditText.class);
    target.tvQian4 = Utils.findRequiredViewAsType(source, R.id.tv_qian4, "field 'tvQian4'", TextView.class);
    target.etHou1 = Utils.findRequiredViewAsType(source, R.id.et_hou1, "field 'etHou1'", EditText.class);
    target.etHou2 = Utils.findRequiredViewAsType(source, R.id.et_hou2, "field 'etHou2'", EditText.class);
    target.etHou3 = Utils.findRequiredViewAsType(source, R.id.et_hou3, "field 'etHou3'", EditText.class);
    target.tvHou4 = Utils.findRequiredViewAsType(source, R.id.tv_hou4, "field 'tvHou4'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    View view;
    // Fetched once as a plain View so the same instance can be cast into the field, kept for
    // unbinding and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener ignores clicks that follow too quickly on an earlier one, so a rapid
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.activityPopup = Utils.findRequiredViewAsType(source, R.id.activityPopup, "field 'activityPopup'", LinearLayout.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is cleared before anything else, so a repeated unbind fails on the null check and
    // does not touch the activity again.
    XiaXingUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.llTitle = null;
    target.fileItemImage = null;
    target.etQian1 = null;
    target.etQian2 = null;
    target.etQian3 = null;
    target.tvQian4 = null;
    target.etHou1 = null;
    target.etHou2 = null;
    target.etHou3 = null;
    target.tvHou4 = null;
    target.etNumber = null;
    target.tvSubmit = null;
    target.activityPopup = null;
    target.tvSource = null;

    // Removing the listener drops the view's hold on the anonymous class, which references the
    // activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
