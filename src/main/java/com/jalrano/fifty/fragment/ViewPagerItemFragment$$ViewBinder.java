/*
 * Binds the five views ViewPagerItemFragment uses: the news list, loading spinner, failure panel,
 * pull-to-refresh wrapper and title bar. It also routes taps on the failure view to onViewClicked
 * for a retry. Every lookup is required, so a layout lacking any of these ids fails at bind time.
 */
package com.jalrano.fifty.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalrano.fifty.R;

public class ViewPagerItemFragment$$ViewBinder<T extends ViewPagerItemFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.news_detail_recycle, "field 'newsDetailRecycle'");
    target.newsDetailRecycle = finder.castView(view, R.id.news_detail_recycle, "field 'newsDetailRecycle'");
    view = finder.findRequiredView(source, R.id.all_progress, "field 'allProgress'");
    target.allProgress = finder.castView(view, R.id.all_progress, "field 'allProgress'");
    view = finder.findRequiredView(source, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
    target.allLoadFailRl = finder.castView(view, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
    view = finder.findRequiredView(source, R.id.news_detail_refresh, "field 'newsDetailRefresh'");
    target.newsDetailRefresh = finder.castView(view, R.id.news_detail_refresh, "field 'newsDetailRefresh'");
    view = finder.findRequiredView(source, R.id.title_head, "field 'titleHead'");
    target.titleHead = finder.castView(view, R.id.title_head, "field 'titleHead'");
    // The click target is all_load_fail, not the all_load_fail_rl container bound above, and the
    // fragment switches on this id.
    view = finder.findRequiredView(source, R.id.all_load_fail, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the five view fields are cleared, and the retry listener stays attached to its view.
   */
  @Override public void unbind(T target) {
    target.newsDetailRecycle = null;
    target.allProgress = null;
    target.allLoadFailRl = null;
    target.newsDetailRefresh = null;
    target.titleHead = null;
  }
}
