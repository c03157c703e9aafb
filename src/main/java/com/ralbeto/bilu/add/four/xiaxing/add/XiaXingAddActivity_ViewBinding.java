/*
 * Connects the widgets of an add-screen layout to fields of XiaXingAddActivity and routes taps on
 * six of them to the activity's one onViewClicked(View) handler. The constructor finds each view
 * by id under a root view and stores it in the activity. For the clickable views it also keeps the
 * plain View in a private field, so unbind can detach the listener later. unbind may run only
 * once; afterwards every view field it set on the activity is null and the listeners installed
 * here are removed.
 */
package com.ralbeto.bilu.add.four.xiaxing.add;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbeto.yc.R;

/**
 * Holds the activity only between construction and unbind; a null target marks an instance that is
 * already unbound.
 */
public class XiaXingAddActivity_ViewBinding implements Unbinder {
  private XiaXingAddActivity target;

  /**
   * Kept apart from the activity's typed fields because unbind nulls those first and still needs
   * these references to remove the click listeners.
   */
  private View bt1Clickable;
  private View bt2Clickable;
  private View bt3Clickable;
  private View bt4Clickable;
  private View tvSubmitClickable;
  private View tvXzClickable;

  public XiaXingAddActivity_ViewBinding(XiaXingAddActivity target) {
    // Searches the window's decor view, so every id must exist in the activity's content; call
    // this only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public XiaXingAddActivity_ViewBinding(final XiaXingAddActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has a different type. A layout
    // change that drops or retypes one of these widgets therefore fails here, when binding, rather
    // than later through a null field; the quoted text only names the field in that error.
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
    // Fetched as a plain View first, so the same object can be cast for the Button field and also
    // kept in bt1Clickable for unbind.
    view = Utils.findRequiredView(source, R.id.bt1, "field 'bt1' and method 'onViewClicked'");
    target.bt1 = Utils.castView(view, R.id.bt1, "field 'bt1'", Button.class);
    bt1Clickable = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onViewClicked only once; all six controls share that handler, which
    // must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt2, "field 'bt2' and method 'onViewClicked'");
    target.bt2 = Utils.castView(view, R.id.bt2, "field 'bt2'", Button.class);
    bt2Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt3, "field 'bt3' and method 'onViewClicked'");
    target.bt3 = Utils.castView(view, R.id.bt3, "field 'bt3'", Button.class);
    bt3Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt4, "field 'bt4' and method 'onViewClicked'");
    target.bt4 = Utils.castView(view, R.id.bt4, "field 'bt4'", Button.class);
    bt4Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityPopup = Utils.findRequiredViewAsType(source, R.id.activityPopup, "field 'activityPopup'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xz, "field 'tvXz' and method 'onViewClicked'");
    target.tvXz = Utils.castView(view, R.id.tv_xz, "field 'tvXz'", TextView.class);
    tvXzClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    XiaXingAddActivity target = this.target;
    // A second unbind fails here at once instead of running on with a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the instance counts as unbound from this point.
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
    target.bt1 = null;
    target.bt2 = null;
    target.bt3 = null;
    target.bt4 = null;
    target.tvSubmit = null;
    target.activityPopup = null;
    target.tvNum = null;
    target.tvSource = null;
    target.tvXz = null;
    target.recycle = null;

    // Listeners are removed through the saved views, because the activity fields were nulled
    // above; this drops the anonymous listeners' hold on the activity.
    bt1Clickable.setOnClickListener(null);
    bt1Clickable = null;
    bt2Clickable.setOnClickListener(null);
    bt2Clickable = null;
    bt3Clickable.setOnClickListener(null);
    bt3Clickable = null;
    bt4Clickable.setOnClickListener(null);
    bt4Clickable = null;
    tvSubmitClickable.setOnClickListener(null);
    tvSubmitClickable = null;
    tvXzClickable.setOnClickListener(null);
    tvXzClickable = null;
  }
}
