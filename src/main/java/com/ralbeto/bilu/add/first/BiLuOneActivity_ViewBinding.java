/*
 * Connects BiLuOneActivity's seven TextView fields to their layout ids and sends clicks on six of
 * them to onViewClicked, which switches on the view id. Each clickable view is also kept in its
 * own field, so unbind can detach its listener even after the activity's fields are cleared.
 * tvTitle is bound without a listener. unbind clears every field and listener and throws if called
 * a second time.
 */
package com.ralbeto.bilu.add.first;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbeto.yc.R;

public class BiLuOneActivity_ViewBinding implements Unbinder {
  private BiLuOneActivity target;

  private View youzhuYesView;
  private View youzhuNoView;
  private View youzhengYesView;
  private View youzhengNoView;
  private View tvAnyouView;
  private View tvSubmitView;

  public BiLuOneActivity_ViewBinding(BiLuOneActivity target) {
    // The one-argument form searches the whole decor view of the activity window.
    this(target, target.getWindow().getDecorView());
  }

  public BiLuOneActivity_ViewBinding(final BiLuOneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent and castView when the view is not a TextView.
    // The message text names the field and method for that failure.
    view = Utils.findRequiredView(source, R.id.youzhu_yes, "field 'youzhuYes' and method 'onViewClicked'");
    target.youzhuYes = Utils.castView(view, R.id.youzhu_yes, "field 'youzhuYes'", TextView.class);
    // Kept so unbind can remove this listener.
    youzhuYesView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, then calls doClick.
    // doClick hands the clicked view to onViewClicked, whose id switch picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern for each of the remaining clickable views; all share onViewClicked.
    view = Utils.findRequiredView(source, R.id.youzhu_no, "field 'youzhuNo' and method 'onViewClicked'");
    target.youzhuNo = Utils.castView(view, R.id.youzhu_no, "field 'youzhuNo'", TextView.class);
    youzhuNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.youzheng_yes, "field 'youzhengYes' and method 'onViewClicked'");
    target.youzhengYes = Utils.castView(view, R.id.youzheng_yes, "field 'youzhengYes'", TextView.class);
    youzhengYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.youzheng_no, "field 'youzhengNo' and method 'onViewClicked'");
    target.youzhengNo = Utils.castView(view, R.id.youzheng_no, "field 'youzhengNo'", TextView.class);
    youzhengNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_anyou, "field 'tvAnyou' and method 'onViewClicked'");
    target.tvAnyou = Utils.castView(view, R.id.tv_anyou, "field 'tvAnyou'", TextView.class);
    tvAnyouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvTitle gets only a field binding; no click reaches onViewClicked for it.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BiLuOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before anything else is cleared, so a repeated call fails at the check
    // above instead of clearing twice.
    this.target = null;

    target.youzhuYes = null;
    target.youzhuNo = null;
    target.youzhengYes = null;
    target.youzhengNo = null;
    target.tvAnyou = null;
    target.tvSubmit = null;
    target.tvTitle = null;

    // Listeners are removed through the kept views, because the activity's fields were already set
    // to null above.
    youzhuYesView.setOnClickListener(null);
    youzhuYesView = null;
    youzhuNoView.setOnClickListener(null);
    youzhuNoView = null;
    youzhengYesView.setOnClickListener(null);
    youzhengYesView = null;
    youzhengNoView.setOnClickListener(null);
    youzhengNoView = null;
    tvAnyouView.setOnClickListener(null);
    tvAnyouView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
