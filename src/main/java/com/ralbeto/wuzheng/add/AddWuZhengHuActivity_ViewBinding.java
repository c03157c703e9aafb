/*
 * Connects AddWuZhengHuActivity's layout views to its fields and routes their clicks to its
 * onViewClicked, in the ButterKnife binding form. The constructor looks up each view by id under a
 * root view and casts it to the field's type. For the seven clickable ids it also keeps the view
 * and attaches a debouncing listener. unbind undoes this by clearing the target's fields and the
 * listeners, and it can run only once.
 */
package com.ralbeto.wuzheng.add;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbeto.yc.R;

public class AddWuZhengHuActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, where null marks the bindings as already
   * cleared.
   */
  private AddWuZhengHuActivity target;

  /**
   * Each clickable view is kept so that unbind can remove its listener after the target's fields
   * are nulled.
   */
  private View layoutYuanyinClickView;

  private View tvRemarkClickView;

  private View tvZhongduiClickView;

  private View btNextClickView;

  private View ivSqtjClickView;

  private View ivBztjClickView;

  private View tvXianjuClickView;

  public AddWuZhengHuActivity_ViewBinding(AddWuZhengHuActivity target) {
    // Uses the window's decor view as the root, so each id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public AddWuZhengHuActivity_ViewBinding(final AddWuZhengHuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or its view
    // has another type, so the layout and the fields must match.
    target.tvCorporation = Utils.findRequiredViewAsType(source, R.id.tv_corporation, "field 'tvCorporation'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.tvJingyingdizhi = Utils.findRequiredViewAsType(source, R.id.tv_jingyingdizhi, "field 'tvJingyingdizhi'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", EditText.class);
    target.viewYuanyin = Utils.findRequiredView(source, R.id.view_yuanyin, "field 'viewYuanyin'");
    target.tvYuanyin = Utils.findRequiredViewAsType(source, R.id.tv_yuanyin, "field 'tvYuanyin'", TextView.class);
    // A clickable view is looked up once, cast for the field, remembered for unbind and given a
    // listener; the field and method names only go into the error message.
    view = Utils.findRequiredView(source, R.id.layout_yuanyin, "field 'layoutYuanyin' and method 'onViewClicked'");
    target.layoutYuanyin = Utils.castView(view, R.id.layout_yuanyin, "field 'layoutYuanyin'", LinearLayout.class);
    layoutYuanyinClickView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, and each listener passes the
    // clicked view on so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remark, "field 'tvRemark' and method 'onViewClicked'");
    target.tvRemark = Utils.castView(view, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    tvRemarkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhongdui, "field 'tvZhongdui' and method 'onViewClicked'");
    target.tvZhongdui = Utils.castView(view, R.id.tv_zhongdui, "field 'tvZhongdui'", TextView.class);
    tvZhongduiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views get only a field and no click handler.
    target.tvCaijiriqi = Utils.findRequiredViewAsType(source, R.id.tv_caijiriqi, "field 'tvCaijiriqi'", TextView.class);
    target.tvRenyuan = Utils.findRequiredViewAsType(source, R.id.tv_renyuan, "field 'tvRenyuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sqtj, "field 'ivSqtj' and method 'onViewClicked'");
    target.ivSqtj = Utils.castView(view, R.id.iv_sqtj, "field 'ivSqtj'", ImageView.class);
    ivSqtjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bztj, "field 'ivBztj' and method 'onViewClicked'");
    target.ivBztj = Utils.castView(view, R.id.iv_bztj, "field 'ivBztj'", ImageView.class);
    ivBztjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xianju, "field 'tvXianju' and method 'onViewClicked'");
    target.tvXianju = Utils.castView(view, R.id.tv_xianju, "field 'tvXianju'", TextView.class);
    tvXianjuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddWuZhengHuActivity target = this.target;
    // A second call finds target null and throws, so unbind must run at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, including the views that have no listener.
    target.tvCorporation = null;
    target.tvPhone = null;
    target.tvJingyingdizhi = null;
    target.tvAddress = null;
    target.viewYuanyin = null;
    target.tvYuanyin = null;
    target.layoutYuanyin = null;
    target.tvRemark = null;
    target.tvZhongdui = null;
    target.tvCaijiriqi = null;
    target.tvRenyuan = null;
    target.btNext = null;
    target.ivSqtj = null;
    target.ivBztj = null;
    target.tvXianju = null;

    // Removing each listener drops the reference to target held by its anonymous listener.
    layoutYuanyinClickView.setOnClickListener(null);
    layoutYuanyinClickView = null;
    tvRemarkClickView.setOnClickListener(null);
    tvRemarkClickView = null;
    tvZhongduiClickView.setOnClickListener(null);
    tvZhongduiClickView = null;
    btNextClickView.setOnClickListener(null);
    btNextClickView = null;
    ivSqtjClickView.setOnClickListener(null);
    ivSqtjClickView = null;
    ivBztjClickView.setOnClickListener(null);
    ivBztjClickView = null;
    tvXianjuClickView.setOnClickListener(null);
    tvXianjuClickView = null;
  }
}
