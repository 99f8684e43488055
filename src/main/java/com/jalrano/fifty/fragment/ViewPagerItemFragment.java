/*
 * Shows one paged news list for a channel, fetched over HTTP and rendered by NewsDetailAdapter
 * inside a pull-to-refresh layout. newInstance stores the channel and a type code as arguments,
 * and createContentView reads them and configures the list. loadData, pull-to-refresh, load-more
 * and the retry tap all call loadNews. Results arrive in onSuccess or onFailure, which use the
 * shared page counter and the response's loadType to replace the list, append to it, or roll the
 * page back.
 */
package com.jalrano.fifty.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalrano.fifty.R;
import com.jalrano.fifty.adapter.NewsDetailAdapter;
import com.jalrano.fifty.base.BaseFragment;
import com.jalrano.fifty.bean.NewsBean;
import com.jalrano.fifty.b.ResponseListener;
import com.jalrano.fifty.http.HttpManager;
import com.jalrano.fifty.http.HttpResponse;
import com.jalrano.fifty.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerItemFragment extends BaseFragment implements ResponseListener {
    Context context;
    @Bind(R.id.news_detail_recycle)
    RecyclerView newsDetailRecycle;
    @Bind(R.id.all_progress)
    ProgressBar allProgress;
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout allLoadFailRl;
    @Bind(R.id.news_detail_refresh)
    SmartRefreshLayout newsDetailRefresh;
    @Bind(R.id.title_head)
    RelativeLayout titleHead;
    private LinearLayoutManager layoutManager;
    private NewsDetailAdapter adapter;
    /**
     * Refresh resets this to 1 and load-more increments it before requesting. An empty or failed
     * load-more decrements it again, so the next attempt asks for the same page.
     */
    int page = 1;
    private List<NewsBean> newsList = new ArrayList<>();
    /**
     * type drives both the layout set up in initViews and the request built in loadNews. A type
     * other than "1", "2", "3", "4" or "8" gets a layout, but loadNews sends nothing for it.
     */
    String channelId, type;


    @Override
    protected void loadData() {
        loadNews(0);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_newsdetail, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        channelId = getArguments().getString("channelId");
        type = getArguments().getString("type");
        initViews();
        return view;
    }

    @OnClick(R.id.all_load_fail)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_load_fail:
                // Retry shows the spinner, hides the failure panel and reloads with control type
                // 0, the same path as the first load.
                allProgress.setVisibility(View.VISIBLE);
                allLoadFailRl.setVisibility(View.GONE);
                loadNews(0);
                break;
        }
    }

    public static ViewPagerItemFragment newInstance(String channelId, String type) {
        Bundle args = new Bundle();
        args.putString("channelId", channelId);
        args.putString("type", type);
        ViewPagerItemFragment pagerItemFragment = new ViewPagerItemFragment();
        pagerItemFragment.setArguments(args);
        return pagerItemFragment;
    }

    private void initViews() {
        titleHead.setVisibility(View.GONE);
        adapter = new NewsDetailAdapter(context, newsList, type);
        newsDetailRecycle.setAdapter(adapter);
        // Types "1" and "3" get a vertical list with load-more off, so only refresh fetches. Every
        // other type gets a one-column grid with load-more on.
        if ("1".equals(type)) {
            layoutManager = new LinearLayoutManager(context);
            newsDetailRecycle.setLayoutManager(layoutManager);
            newsDetailRefresh.setEnableRefresh(true);
            newsDetailRefresh.setEnableLoadMore(false);
        } else if ("3".equals(type)) {
            layoutManager = new LinearLayoutManager(context);
            newsDetailRecycle.setLayoutManager(layoutManager);
            newsDetailRefresh.setEnableRefresh(true);
            newsDetailRefresh.setEnableLoadMore(false);

        }else {
            newsDetailRecycle.setLayoutManager(new GridLayoutManager(context, 1));
            newsDetailRefresh.setEnableRefresh(true);
            newsDetailRefresh.setEnableLoadMore(true);
        }

        newsDetailRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadNews(0);
            }

        });

        newsDetailRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadNews(1);
            }
        });

    }

    private void loadNews(int controlType) {
        if ("1".equals(type)) {
            // For type "1", channelId is passed as the whole request target and page is not sent.
            HttpManager.getInstance().request(context, this, channelId, 10001, 1, controlType);
        } else if ("2".equals(type) || "4".equals(type) || "8".equals(type)) {
            // The list URL is built from channelId and the current page. For example, channel
            // "hyxw" on page 2 ends with &channel=hyxw&page=2.
            HttpManager.getInstance().request(context, this, "http://news.example/api/mixed/getlist?by=demoapp&channel=" + channelId + "&page=" + page, 10001, 1, controlType);
        }else if ("3".equals(type)){
            HttpManager.getInstance().request(context, this, "http://news.example/api/mixed/getlist?by=demoapp&channel=" + channelId + "&page=" + page, 10001, 1, controlType);
        }

    }


    @Override
    public void onSuccess(HttpResponse response) {
        if (response.requestCode == 10001) {
            if (response.data != null) { //请求到数据
                allProgress.setVisibility(View.GONE);
                allLoadFailRl.setVisibility(View.GONE);

                // page, not loadType, decides the outcome. Page 1 (first load or refresh) replaces
                // the list and ends the refresh animation, while any higher page appends and ends
                // load-more.
                if (page == 1) {
                    updateList((List<NewsBean>) response.data, 0);
                    newsDetailRefresh.finishRefresh();
                } else {
                    updateList((List<NewsBean>) response.data, 1);
                    newsDetailRefresh.finishLoadMore();
                }

            } else if (response.loadType == 1) {
                // A null result on a load-more request rolls the page back, so the next load-more
                // asks for the same page again.
                page--;
                ToastUtils.show("没有更多数据");
                newsDetailRefresh.finishLoadMore();
            } else {
                onFailure(response);
            }
        }
    }

    private void updateList(List<NewsBean> beanList, int controlType) {
        if (controlType == 0) { //刷新数据
            // An empty refresh result leaves the current list on screen instead of clearing it.
            if (beanList != null && beanList.size() > 0) {
                newsList.clear();
                newsList.addAll(beanList);
                adapter.notifyDataSetChanged();
                newsDetailRecycle.scrollToPosition(0);
            }

        } else {  //加载更多
            if (beanList != null && beanList.size() > 0) {
                newsList.addAll(beanList);
                adapter.notifyDataSetChanged();
            } else {
                // An empty append result rolls the page back, matching the null-data case in
                // onSuccess.
                page--;
                ToastUtils.show("没有更多数据");
            }

        }
    }

    @Override
    public void onFailure(HttpResponse response) {
        allProgress.setVisibility(View.GONE);
        // loadType 0 (first load or refresh) shows the full-screen retry panel. Otherwise the
        // failed load-more page is rolled back and only a toast is shown, so the existing list
        // stays visible.
        if (response.loadType == 0) {
            allLoadFailRl.setVisibility(View.VISIBLE);
            newsDetailRefresh.finishRefresh();

        } else {
            page--;
            newsDetailRefresh.finishLoadMore();
            ToastUtils.show("网络有点问题，请检查后重试");
        }
    }
}
