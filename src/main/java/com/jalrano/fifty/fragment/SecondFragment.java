/*
 * Shows a paged news list with pull-to-refresh and load-more. createContentView binds the views
 * and sets up the adapter and listeners over the shared newsList, and loadData fetches the current
 * page. Each fetch goes through HttpManager with request code 10001 and a load type: 0 for a fresh
 * list and 1 for appending. onSuccess replaces or extends newsList by page number. A failed or
 * empty load-more steps page back, so the next load-more asks for the same page again. Clicks open
 * search, login or settings, or retry after a failed load.
 */
package com.jalrano.fifty.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.jalrano.fifty.activity.LoginActivity;
import com.jalrano.fifty.activity.SearchActivity;
import com.jalrano.fifty.activity.SettingActivity;
import com.jalrano.fifty.adapter.NewsDetailAdapter;
import com.jalrano.fifty.base.BaseFragment;
import com.jalrano.fifty.bean.NewsBean;
import com.jalrano.fifty.http.ApiParams;
import com.jalrano.fifty.http.HttpManager;
import com.jalrano.fifty.http.HttpResponse;
import com.jalrano.fifty.b.ResponseListener;
import com.jalrano.fifty.utils.ToastUtils;
import com.jalrano.fifty.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Describe:  资讯列表界面
 */
public class SecondFragment extends BaseFragment implements ResponseListener{

    @Bind(R.id.news_detail_recycle)
    RecyclerView newsDetailRecycle;
    @Bind(R.id.all_progress)
    ProgressBar allProgress;
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout allLoadFailRl;
    @Bind(R.id.news_detail_refresh)
    SmartRefreshLayout newsDetailRefresh;
    /**
     * The page of the latest request; 1 makes the next reply replace the list and higher values
     * append. Load-more increments it before requesting, and failures undo that.
     */
    int page = 1;
    private NewsDetailAdapter adapter;
    /**
     * The adapter is given this same list object, so it is only cleared and refilled, never
     * reassigned, for notifyDataSetChanged to show the change.
     */
    private List<NewsBean> newsList =new ArrayList<NewsBean>();
    private LinearLayoutManager layoutManager;



    Context context;

    @Override
    protected void loadData() {
        //进一步加载方法
        loadNews(0);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_two,null);
        ButterKnife.bind(this,view);
        context=getActivity();
        // setupList needs both context and the bound views, so it runs after both are set.
        setupList();

        return view;
    }

    private void setupList() {
        //创建adapter
        adapter = new NewsDetailAdapter(context,newsList,"2");
        //设置adapter
        newsDetailRecycle.setAdapter(adapter);
        //设置布局管理器
        layoutManager = new LinearLayoutManager(context);
        newsDetailRecycle.setLayoutManager(layoutManager);
        //上拉下拉实现
        newsDetailRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新
                page = 1;
                loadNews(0);

            }

        });

        newsDetailRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //上拉加载更多
                page++;
                loadNews(1);
            }
        });
    }

    private void loadNews(int type) {
        //请求网络
        Map<String, String> map = ApiParams.getNewsListParams(page);
        // onSuccess and onFailure read response.loadType to choose between refresh handling and
        // load-more handling.
        HttpManager.getInstance().requestWithUrl(context,map, "http://api-host.example/api/",  this, 10001,type);

    }


    @Override
    public void onSuccess(HttpResponse response) {
        if (response.requestCode == 10001) {
            // Null data means nothing came back; only a load-more reply is handled then, and a
            // null first load leaves the progress bar showing.
            if (null!=response.data) {
                allProgress.setVisibility(View.GONE);
                allLoadFailRl.setVisibility(View.GONE);
                // This branch follows page rather than response.loadType.
                if (page == 1) {
                    updateNews((List<NewsBean>) response.data,0);
                    newsDetailRefresh.finishRefresh();
                }
                else {
                    updateNews((List<NewsBean>) response.data,1);
                    newsDetailRefresh.finishLoadMore();
                }
            } else {
                if (response.loadType  == 1) {
                    page--;
                    ToastUtils.show("没有更多数据");
                    newsDetailRefresh.finishLoadMore();
                }
            }
        }
    }

    /**
     * Type 0 replaces the list and scrolls to the top, and type 1 appends. An empty or null page
     * leaves the list unchanged, and on append it also undoes the page increment.
     */
    private void updateNews(List<NewsBean> newList, int type) {
        //更新adapter
        if(type==0){
            if (newList != null && newList.size() > 0) {
                newsList.clear();
                newsList.addAll(newList);
                adapter.notifyDataSetChanged(); //刷新adapter
                newsDetailRecycle.scrollToPosition(0);
            }
        }else{
            if (newList != null && newList.size() > 0) {
                newsList.addAll(newList);
                adapter.notifyDataSetChanged(); //刷新adapter
            }else {
                page--;
                ToastUtils.show("没有更多数据");
            }
        }
    }

    @Override
    public void onFailure(HttpResponse response) {
        allProgress.setVisibility(View.GONE);
        // A failed first load or refresh shows the retry panel; a failed load-more keeps the list
        // and only undoes the page step.
        if (response.loadType == 0) {
            allLoadFailRl.setVisibility(View.VISIBLE);
            newsDetailRefresh.finishRefresh();
        } else {
            page--;
            newsDetailRefresh.finishLoadMore();
            ToastUtils.show("网络有点问题，请检查后重试");
        }
    }



    @OnClick({R.id.all_load_fail, R.id.search_title, R.id.search_gr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_load_fail://刷新
                // Shows the progress bar again and reloads without changing page.
                allProgress.setVisibility(View.VISIBLE);
                allLoadFailRl.setVisibility(View.GONE);
                //type区分下拉刷新(0)和上拉加载(1)
                loadNews(0);
                break;
            case R.id.search_title://搜索关键词
                startActivity(new Intent(context, SearchActivity.class));
                break;
            case R.id.search_gr://个人中心
                // UserUtils.isLoggedIn picks the destination: LoginActivity when signed out,
                // SettingActivity otherwise.
                if (!UserUtils.isLoggedIn()) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    startActivity(new Intent(context, SettingActivity.class));
                }
                break;
        }
    }
}
