/*
 * Connects ChengBanSearchActivity's twelve annotated view fields to a layout and routes taps on
 * tv_confirm and tv_history1 to onViewClicked. unbind nulls the fields and detaches those two
 * listeners. Binding from the decor view by default means every id must exist in the activity's
 * layout, or construction throws.
 */
package com.ralbeto.bilu.add.second.chengbanren;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbeto.yc.R;

public class ChengBanSearchActivity_ViewBinding implements Unbinder {
  private ChengBanSearchActivity target;

  /**
   * Only the two clickable views are kept, since they are the only ones whose listeners need
   * detaching.
   */
  private View tvConfirmView;

  private View tvHistory1View;

  public ChengBanSearchActivity_ViewBinding(ChengBanSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChengBanSearchActivity_ViewBinding(final ChengBanSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // Each click passes through ButterKnife's debouncing listener before it reaches the activity's
    // id switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history1, "field 'tvHistory1' and method 'onViewClicked'");
    target.tvHistory1 = Utils.castView(view, R.id.tv_history1, "field 'tvHistory1'", TextView.class);
    tvHistory1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are only looked up and type-checked. Unlike in the list screen's
    // binding, tv_history2 gets no listener here.
    target.tvHistory2 = Utils.findRequiredViewAsType(source, R.id.tv_history2, "field 'tvHistory2'", TextView.class);
    target.llhistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llhistory'", LinearLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.ivFanhui = Utils.findRequiredViewAsType(source, R.id.iv_fanhui, "field 'ivFanhui'", ImageView.class);
    target.etSerch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSerch'", EditText.class);
    target.ivShanchu = Utils.findRequiredViewAsType(source, R.id.iv_shanchu, "field 'ivShanchu'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.imgShaixuan = Utils.findRequiredViewAsType(source, R.id.img_shaixuan, "field 'imgShaixuan'", ImageView.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    // layoutView is declared as a plain View, so no cast is needed.
    target.layoutView = Utils.findRequiredView(source, R.id.layout_view, "field 'layoutView'");
  }

  @Override
  public void unbind() {
    ChengBanSearchActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirm = null;
    target.tvHistory1 = null;
    target.tvHistory2 = null;
    target.llhistory = null;
    target.recycle = null;
    target.ivFanhui = null;
    target.etSerch = null;
    target.ivShanchu = null;
    target.ivSearch = null;
    target.imgShaixuan = null;
    target.layoutSearch = null;
    target.layoutView = null;

    // Detaching the listeners means the views no longer hold references back to the activity
    // through the anonymous listeners.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvHistory1View.setOnClickListener(null);
    tvHistory1View = null;
  }
}
