/*
 * Binds ViewPagerItemWebFragment's web view and progress container from the inflated layout,
 * failing if either id is missing. unbind nulls both fields so the fragment stops referring to the
 * destroyed views.
 */
package com.jalrano.fifty.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jalrano.fifty.R;

public class ViewPagerItemWebFragment$$ViewBinder<T extends ViewPagerItemWebFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.all_progress, "field 'allProgress'");
    target.allProgress = finder.castView(view, R.id.all_progress, "field 'allProgress'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
    target.allProgress = null;
  }
}
