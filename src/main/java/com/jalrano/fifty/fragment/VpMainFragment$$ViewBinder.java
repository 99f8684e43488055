/*
 * Binds VpMainFragment's sliding tab strip and ViewPager from the inflated layout, failing at bind
 * time if either id is missing. unbind sets both fields back to null.
 */
package com.jalrano.fifty.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jalrano.fifty.R;

public class VpMainFragment$$ViewBinder<T extends VpMainFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_main_tb, "field 'vpMainTb'");
    target.vpMainTb = finder.castView(view, R.id.vp_main_tb, "field 'vpMainTb'");
    view = finder.findRequiredView(source, R.id.vp_main_vp, "field 'vpMainVp'");
    target.vpMainVp = finder.castView(view, R.id.vp_main_vp, "field 'vpMainVp'");
  }

  @Override public void unbind(T target) {
    target.vpMainTb = null;
    target.vpMainVp = null;
  }
}
