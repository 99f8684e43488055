/*
 * Binds SecondFragment's list, progress bar, failure panel and refresh layout from the inflated
 * view into its fields. It also routes clicks on the retry area, the search title and the
 * personal-centre button to onViewClicked. Each lookup is required, so a layout missing one of
 * these ids makes binding fail, with the field or method named in the message. unbind nulls the
 * four fields; the three click-only views are never stored.
 */
package com.jalrano.fifty.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalrano.fifty.R;

public class SecondFragment$$ViewBinder<T extends SecondFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.news_detail_recycle, "field 'newsDetailRecycle'");
    target.newsDetailRecycle = finder.castView(view, R.id.news_detail_recycle, "field 'newsDetailRecycle'");
    view = finder.findRequiredView(source, R.id.all_progress, "field 'allProgress'");
    target.allProgress = finder.castView(view, R.id.all_progress, "field 'allProgress'");
    view = finder.findRequiredView(source, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
    target.allLoadFailRl = finder.castView(view, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
    view = finder.findRequiredView(source, R.id.news_detail_refresh, "field 'newsDetailRefresh'");
    target.newsDetailRefresh = finder.castView(view, R.id.news_detail_refresh, "field 'newsDetailRefresh'");
    // all_load_fail, search_title and search_gr share one debounced handler, which tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.all_load_fail, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.search_title, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.search_gr, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.newsDetailRecycle = null;
    target.allProgress = null;
    target.allLoadFailRl = null;
    target.newsDetailRefresh = null;
  }
}
