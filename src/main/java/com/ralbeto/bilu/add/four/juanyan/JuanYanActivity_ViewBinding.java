/*
 * Binds JuanYanActivity's views with ButterKnife: the constructor finds each view by id in the
 * source hierarchy, stores it in the activity's fields and sets debounced listeners on the three
 * type buttons and the confirm text, all forwarding to target.onViewClicked. Those four views are
 * also kept here so unbind can remove their listeners. unbind clears everything once; a second
 * call throws.
 */
package com.ralbeto.bilu.add.four.juanyan;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbeto.yc.R;

public class JuanYanActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private JuanYanActivity target;

  /**
   * Held only so unbind can detach the click listeners set in the constructor.
   */
  private View zhenyanBtView;
  private View jiayanBtView;
  private View zousiyanBtView;
  private View tvConfirmView;

  @UiThread
  public JuanYanActivity_ViewBinding(JuanYanActivity target) {
    // Uses the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JuanYanActivity_ViewBinding(final JuanYanActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Views without a click handler are cast in one step and are not kept in this class.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.tvJuanyanName = Utils.findRequiredViewAsType(source, R.id.tv_juanyan_name, "field 'tvJuanyanName'", TextView.class);
    // A missing id fails here with the quoted description; the view must also be a Button for
    // castView to succeed.
    view = Utils.findRequiredView(source, R.id.bt_zhenyan, "field 'zhenyanBt' and method 'onViewClicked'");
    target.zhenyanBt = Utils.castView(view, R.id.bt_zhenyan, "field 'zhenyanBt'", Button.class);
    zhenyanBtView = view;
    // This listener and the three below all call onViewClicked, which picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_jiayan, "field 'jiayanBt' and method 'onViewClicked'");
    target.jiayanBt = Utils.castView(view, R.id.bt_jiayan, "field 'jiayanBt'", Button.class);
    jiayanBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_zousiyan, "field 'zousiyanBt' and method 'onViewClicked'");
    target.zousiyanBt = Utils.castView(view, R.id.bt_zousiyan, "field 'zousiyanBt'", Button.class);
    zousiyanBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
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
    JuanYanActivity target = this.target;
    // The field is nulled first so a second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etSearch = null;
    target.recycle = null;
    target.tvJuanyanName = null;
    target.zhenyanBt = null;
    target.jiayanBt = null;
    target.zousiyanBt = null;
    target.etNumber = null;
    target.tvConfirm = null;

    // Removing the listeners stops the views from reaching the activity through the anonymous
    // listener classes.
    zhenyanBtView.setOnClickListener(null);
    zhenyanBtView = null;
    jiayanBtView.setOnClickListener(null);
    jiayanBtView = null;
    zousiyanBtView.setOnClickListener(null);
    zousiyanBtView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
