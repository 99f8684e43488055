/*
 * Wires ThirdFragment's views for ButterKnife. bind looks up the tab strip and pager in the
 * inflated view, stores them on the fragment, and sends clicks on both header views to the same
 * onViewClicked. unbind clears only the two view fields, and the click listeners stay on their
 * views.
 */
package com.jalrano.fifty.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalrano.fifty.R;

public class ThirdFragment$$ViewBinder<T extends ThirdFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tl_2, "field 'tl2'");
    target.tl2 = finder.castView(view, R.id.tl_2, "field 'tl2'");
    view = finder.findRequiredView(source, R.id.vp_2, "field 'vp2'");
    target.vp2 = finder.castView(view, R.id.vp_2, "field 'vp2'");
    view = finder.findRequiredView(source, R.id.search_title, "method 'onViewClicked'");
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, and the
    // fragment tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.search_gr, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tl2 = null;
    target.vp2 = null;
  }
}
