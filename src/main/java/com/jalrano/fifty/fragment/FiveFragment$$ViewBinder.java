/*
 * Copies the tab strip and view pager of a FiveFragment out of the inflated layout into its fields
 * by resource id, failing with the quoted field name if either is missing; unbind sets both fields
 * back to null.
 */
package com.jalrano.fifty.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.jalrano.fifty.R;

public class FiveFragment$$ViewBinder<T extends FiveFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.five_tb, "field 'fiveTb'");
    target.fiveTb = finder.castView(view, R.id.five_tb, "field 'fiveTb'");
    view = finder.findRequiredView(source, R.id.five_vp, "field 'fiveVp'");
    target.fiveVp = finder.castView(view, R.id.five_vp, "field 'fiveVp'");
  }

  @Override public void unbind(T target) {
    target.fiveTb = null;
    target.fiveVp = null;
  }
}
