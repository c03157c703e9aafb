/*
 * Connects WuZhengDetailsActivity to its layout through ButterKnife. The constructor finds
 * twenty-three required views by id and stores them in the activity's fields. It then attaches
 * debounced click listeners to the shop edit, user edit and submit views, and all three call
 * onViewClicked. unbind nulls those fields, detaches the three listeners and throws if it is
 * called a second time.
 */
package com.ralbeto.wuzheng.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbeto.yc.R;

public class WuZhengDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as cleared.
   */
  private WuZhengDetailsActivity target;

  /**
   * The clickable views are kept only so that unbind can remove the listeners set on them.
   */
  private View tvEditShopView;
  private View tvEditUserView;
  private View btSubmitView;

  @UiThread
  public WuZhengDetailsActivity_ViewBinding(WuZhengDetailsActivity target) {
    // With no root view given, the ids are searched for in the whole decor view of the activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WuZhengDetailsActivity_ViewBinding(final WuZhengDetailsActivity target, View source) {
    this.target = target;

    View view;
    // All of these fields are TextView except ivPhoto, ivIdcardFace and ivIdcardBack, which are
    // looked up as ImageView.
    target.tvDianming = Utils.findRequiredViewAsType(source, R.id.tv_dianming, "field 'tvDianming'", TextView.class);
    target.tvJingyingdizhi = Utils.findRequiredViewAsType(source, R.id.tv_jingyingdizhi, "field 'tvJingyingdizhi'", TextView.class);
    target.tvXiangxiAddress = Utils.findRequiredViewAsType(source, R.id.tv_xiangxi_address, "field 'tvXiangxiAddress'", TextView.class);
    target.tvSqtj = Utils.findRequiredViewAsType(source, R.id.tv_sqtj, "field 'tvSqtj'", TextView.class);
    target.tvBztj = Utils.findRequiredViewAsType(source, R.id.tv_bztj, "field 'tvBztj'", TextView.class);
    target.tvYuanyin = Utils.findRequiredViewAsType(source, R.id.tv_yuanyin, "field 'tvYuanyin'", TextView.class);
    target.tvRemake = Utils.findRequiredViewAsType(source, R.id.tv_remake, "field 'tvRemake'", TextView.class);
    target.tvZhongdui = Utils.findRequiredViewAsType(source, R.id.tv_zhongdui, "field 'tvZhongdui'", TextView.class);
    target.tvXianju = Utils.findRequiredViewAsType(source, R.id.tv_xianju, "field 'tvXianju'", TextView.class);
    target.tvCjtime = Utils.findRequiredViewAsType(source, R.id.tv_cjtime, "field 'tvCjtime'", TextView.class);
    target.tvCjren = Utils.findRequiredViewAsType(source, R.id.tv_cjren, "field 'tvCjren'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.ivIdcardFace = Utils.findRequiredViewAsType(source, R.id.iv_idcard_face, "field 'ivIdcardFace'", ImageView.class);
    target.ivIdcardBack = Utils.findRequiredViewAsType(source, R.id.iv_idcard_back, "field 'ivIdcardBack'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvXingbie = Utils.findRequiredViewAsType(source, R.id.tv_xingbie, "field 'tvXingbie'", TextView.class);
    target.tvMingzu = Utils.findRequiredViewAsType(source, R.id.tv_mingzu, "field 'tvMingzu'", TextView.class);
    target.tvSfzh = Utils.findRequiredViewAsType(source, R.id.tv_sfzh, "field 'tvSfzh'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvZhuzhi = Utils.findRequiredViewAsType(source, R.id.tv_zhuzhi, "field 'tvZhuzhi'", TextView.class);
    target.tvQianfajiguang = Utils.findRequiredViewAsType(source, R.id.tv_qianfajiguang, "field 'tvQianfajiguang'", TextView.class);
    target.tvYouxiaoqi = Utils.findRequiredViewAsType(source, R.id.tv_youxiaoqi, "field 'tvYouxiaoqi'", TextView.class);
    // The clickable views are stored on this binding rather than on the activity. onViewClicked
    // tells them apart by getId.
    view = Utils.findRequiredView(source, R.id.tv_edit_shop, "method 'onViewClicked'");
    tvEditShopView = view;
    // Debouncing ignores further clicks until a runnable posted on the first click has run, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the shop edit view; the click reaches the shared switch in onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_edit_user, "method 'onViewClicked'");
    tvEditUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit goes through the same onViewClicked switch as the two edit views.
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
    btSubmitView = view;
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
    WuZhengDetailsActivity target = this.target;
    // Copying target to a local before clearing the field lets this call still null the fields,
    // while any repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to views of a layout that is no longer
    // bound.
    target.tvDianming = null;
    target.tvJingyingdizhi = null;
    target.tvXiangxiAddress = null;
    target.tvSqtj = null;
    target.tvBztj = null;
    target.tvYuanyin = null;
    target.tvRemake = null;
    target.tvZhongdui = null;
    target.tvXianju = null;
    target.tvCjtime = null;
    target.tvCjren = null;
    target.ivPhoto = null;
    target.ivIdcardFace = null;
    target.ivIdcardBack = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvXingbie = null;
    target.tvMingzu = null;
    target.tvSfzh = null;
    target.tvBirthday = null;
    target.tvZhuzhi = null;
    target.tvQianfajiguang = null;
    target.tvYouxiaoqi = null;

    // Detaching the listeners drops each anonymous listener's captured reference to the activity
    // before the stored views are released.
    tvEditShopView.setOnClickListener(null);
    tvEditShopView = null;
    tvEditUserView.setOnClickListener(null);
    tvEditUserView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
