/*
 * Wires WuzhengIdcardActivity's layout views into its fields and sends clicks on four of them to
 * its onViewClicked method. unbind later nulls those fields and detaches the listeners. One
 * binding instance serves one bind/unbind cycle.
 */
package com.ralbeto.wuzheng.xinxi;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbeto.yc.R;

public class WuzhengIdcardActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and that null is how a second unbind is detected.
   */
  private WuzhengIdcardActivity target;

  /**
   * These four views are kept so that unbind can remove their click listeners without looking them
   * up again.
   */
  private View ivHeadView;
  private View ivIdcardFrondCameraView;
  private View ivIdcardBackCameraView;
  private View btNextView;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  @UiThread
  public WuzhengIdcardActivity_ViewBinding(WuzhengIdcardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WuzhengIdcardActivity_ViewBinding(final WuzhengIdcardActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: it is found as a plain View,
    // cast to the field's type, kept for unbind, and then given the listener.
    View view;
    // The quoted text names the field and the method that need this id, and it is used in the
    // error raised when the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    // The debouncing listener ignores clicks that arrive before its posted re-enable runs, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same method with the clicked view, so that method has
        // to tell them apart.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in a single step.
    target.ivIdcardFrond = Utils.findRequiredViewAsType(source, R.id.iv_idcard_frond, "field 'ivIdcardFrond'", ImageView.class);
    target.ivIdcardBack = Utils.findRequiredViewAsType(source, R.id.iv_idcard_back, "field 'ivIdcardBack'", ImageView.class);
    // The v* fields are typed as plain View, so they need no cast.
    target.vHeadView = Utils.findRequiredView(source, R.id.v_head_view, "field 'vHeadView'");
    target.ivHeadCamera = Utils.findRequiredViewAsType(source, R.id.iv_head_camera, "field 'ivHeadCamera'", ImageView.class);
    target.vIdcardFrondView = Utils.findRequiredView(source, R.id.v_idcard_frond_view, "field 'vIdcardFrondView'");
    view = Utils.findRequiredView(source, R.id.iv_idcard_frond_camera, "field 'ivIdcardFrondCamera' and method 'onViewClicked'");
    target.ivIdcardFrondCamera = Utils.castView(view, R.id.iv_idcard_frond_camera, "field 'ivIdcardFrondCamera'", ImageView.class);
    ivIdcardFrondCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vIdcardBackView = Utils.findRequiredView(source, R.id.v_idcard_back_view, "field 'vIdcardBackView'");
    view = Utils.findRequiredView(source, R.id.iv_idcard_back_camera, "field 'ivIdcardBackCamera' and method 'onViewClicked'");
    target.ivIdcardBackCamera = Utils.castView(view, R.id.iv_idcard_back_camera, "field 'ivIdcardBackCamera'", ImageView.class);
    ivIdcardBackCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
    target.tvMessageAllTel = Utils.findRequiredViewAsType(source, R.id.tv_message_all_tel, "field 'tvMessageAllTel'", TextView.class);
    target.textLingshouhuxingming = Utils.findRequiredViewAsType(source, R.id.text_lingshouhuxingming, "field 'textLingshouhuxingming'", EditText.class);
    target.tvLianxidianhua = Utils.findRequiredViewAsType(source, R.id.tv_lianxidianhua, "field 'tvLianxidianhua'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvMingzu = Utils.findRequiredViewAsType(source, R.id.tv_mingzu, "field 'tvMingzu'", TextView.class);
    target.tvIdnumber = Utils.findRequiredViewAsType(source, R.id.tv_idnumber, "field 'tvIdnumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSingdepartment = Utils.findRequiredViewAsType(source, R.id.tv_singdepartment, "field 'tvSingdepartment'", TextView.class);
    target.tvEffectiveDate = Utils.findRequiredViewAsType(source, R.id.tv_effective_Date, "field 'tvEffectiveDate'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFrontMessage = Utils.findRequiredViewAsType(source, R.id.ll_front_message, "field 'llFrontMessage'", LinearLayout.class);
    target.llBackMessage = Utils.findRequiredViewAsType(source, R.id.ll_back_message, "field 'llBackMessage'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.activityPopup = Utils.findRequiredViewAsType(source, R.id.activityPopup, "field 'activityPopup'", LinearLayout.class);
    // The field name differs from the layout id textView3. Renaming that id in the layout without
    // changing it here breaks the binding.
    target.tvPhotoTitle = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'tvPhotoTitle'", TextView.class);
  }

  /**
   * Clears the activity's fields first and then detaches the four listeners, which capture the
   * activity; left attached, they would keep the activity reachable from its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    WuzhengIdcardActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.ivIdcardFrond = null;
    target.ivIdcardBack = null;
    target.vHeadView = null;
    target.ivHeadCamera = null;
    target.vIdcardFrondView = null;
    target.ivIdcardFrondCamera = null;
    target.vIdcardBackView = null;
    target.ivIdcardBackCamera = null;
    target.flLayout = null;
    target.tvMessageAllTel = null;
    target.textLingshouhuxingming = null;
    target.tvLianxidianhua = null;
    target.tvSex = null;
    target.tvMingzu = null;
    target.tvIdnumber = null;
    target.tvAddress = null;
    target.tvSingdepartment = null;
    target.tvEffectiveDate = null;
    target.llAddress = null;
    target.btNext = null;
    target.llFrontMessage = null;
    target.llBackMessage = null;
    target.tvName = null;
    target.activityPopup = null;
    target.tvPhotoTitle = null;

    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    ivIdcardFrondCameraView.setOnClickListener(null);
    ivIdcardFrondCameraView = null;
    ivIdcardBackCameraView.setOnClickListener(null);
    ivIdcardBackCameraView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
