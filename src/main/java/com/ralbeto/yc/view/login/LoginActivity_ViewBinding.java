/*
 * Wires LoginActivity's fields to views in its layout by id and routes clicks on the yzm,
 * btn_login and btn_xieyi views to onViewClicked through debouncing listeners. The constructor
 * must run after the layout is set, since each lookup throws for a missing id. unbind undoes this
 * by clearing the fields and listeners, and can be called only once.
 */
package com.ralbeto.yc.view.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbeto.yc.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept so unbind can remove the listeners set here.
   */
  private View yzmView;
  private View btnLoginView;
  private View btnXieyiView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The single-argument form searches the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.yzm, "field 'yzm' and method 'onViewClicked'");
    target.yzm = Utils.castView(view, R.id.yzm, "field 'yzm'", TextView.class);
    yzmView = view;
    // DebouncingOnClickListener ignores a click that follows one just handled, so a fast double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_xieyi, "field 'btnXieyi' and method 'onViewClicked'");
    target.btnXieyi = Utils.castView(view, R.id.btn_xieyi, "field 'btnXieyi'", TextView.class);
    btnXieyiView = view;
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
    LoginActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.password = null;
    target.yzm = null;
    target.btnLogin = null;
    target.tvVersion = null;
    target.btnXieyi = null;

    // Listeners are removed from the views as well, so they no longer call back into the activity.
    yzmView.setOnClickListener(null);
    yzmView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnXieyiView.setOnClickListener(null);
    btnXieyiView = null;
  }
}
