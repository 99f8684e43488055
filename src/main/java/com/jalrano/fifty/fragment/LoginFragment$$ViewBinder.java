/*
 * Wires the LoginFragment's views: it stores the name and password fields, the dl_mm image and the
 * forgot and register links in fields, and sends clicks on the forgot link, register link, back
 * view, login button and qq_login view to the fragment's onClick through debouncing listeners.
 * Unbind clears the five stored fields.
 */
package com.jalrano.fifty.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalrano.fifty.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Any missing id makes its lookup fail with the quoted description, so login_new must hold all
    // eight ids used here.
    view = finder.findRequiredView(source, R.id.login_name, "field 'login_name'");
    target.login_name = finder.castView(view, R.id.login_name, "field 'login_name'");
    view = finder.findRequiredView(source, R.id.login_password, "field 'login_password'");
    target.login_password = finder.castView(view, R.id.login_password, "field 'login_password'");
    view = finder.findRequiredView(source, R.id.dl_mm, "field 'dl_mm'");
    target.dl_mm = finder.castView(view, R.id.dl_mm, "field 'dl_mm'");
    // The forgot and register links are both stored and clickable, so one lookup serves the field
    // and the listener.
    view = finder.findRequiredView(source, R.id.login_forgetBtn, "field 'loginForgetBtn' and method 'onClick'");
    target.loginForgetBtn = finder.castView(view, R.id.login_forgetBtn, "field 'loginForgetBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.login_registerBtn, "field 'loginRegisterBtn' and method 'onClick'");
    target.loginRegisterBtn = finder.castView(view, R.id.login_registerBtn, "field 'loginRegisterBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back, login and qq_login views get listeners only; no field keeps them, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.login_or_register_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.login_loginBtn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.qq_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are nulled; listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.login_name = null;
    target.login_password = null;
    target.dl_mm = null;
    target.loginForgetBtn = null;
    target.loginRegisterBtn = null;
  }
}
