/*
 * Wires a RegisterFragment to its inflated layout. bind looks up each required view by id in the
 * source and casts it into the matching fragment field. It also attaches debouncing click
 * listeners that all forward to the fragment's single onClick. unbind clears the eight view fields
 * so the fragment stops referencing the old views. ButterKnife.bind in
 * RegisterFragment.createContentView reaches this class, so the fields are usable only after that
 * call.
 */
package com.jalrano.fifty.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalrano.fifty.R;

public class RegisterFragment$$ViewBinder<T extends RegisterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is absent from the source, so a
    // layout missing any of these views stops binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.register_psd, "field 'register_pwd'");
    // castView converts to the field's declared type and names the field in its error if the view
    // has another class.
    target.register_pwd = finder.castView(view, R.id.register_psd, "field 'register_pwd'");
    view = finder.findRequiredView(source, R.id.register_name, "field 'register_tel'");
    target.register_tel = finder.castView(view, R.id.register_name, "field 'register_tel'");
    view = finder.findRequiredView(source, R.id.register_codee, "field 'reg_code'");
    target.reg_code = finder.castView(view, R.id.register_codee, "field 'reg_code'");
    // This view both fills a field and gets a click listener, so its lookup description names both
    // uses.
    view = finder.findRequiredView(source, R.id.register_getCode, "field 'register_getCode' and method 'onClick'");
    target.register_getCode = finder.castView(view, R.id.register_getCode, "field 'register_getCode'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // dispatched, so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.register_btn, "field 'register_btn' and method 'onClick'");
    target.register_btn = finder.castView(view, R.id.register_btn, "field 'register_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.register_xy_cb, "field 'register_xy_cb'");
    target.register_xy_cb = finder.castView(view, R.id.register_xy_cb, "field 'register_xy_cb'");
    view = finder.findRequiredView(source, R.id.title_h, "field 'title_h'");
    target.title_h = finder.castView(view, R.id.title_h, "field 'title_h'");
    // title_back and register_xt_tv are looked up only for their listeners; no field holds them,
    // so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.register_xt_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are nulled; the listeners set in bind stay on the views.
    target.register_pwd = null;
    target.register_tel = null;
    target.reg_code = null;
    target.register_getCode = null;
    target.title_name = null;
    target.register_btn = null;
    target.register_xy_cb = null;
    target.title_h = null;
  }
}
