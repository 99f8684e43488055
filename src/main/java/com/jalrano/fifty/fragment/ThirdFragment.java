/*
 * Builds a three-tab screen: an icon tab strip kept in step with a ViewPager that holds two
 * news-list pages and one web page, plus two header buttons. One button opens search, and the
 * other opens login or settings depending on login state. createContentView binds the views, then
 * initViews builds the tab entries and child fragments and hands off to initTabs. There the strip
 * and the pager each listen to the other, so a tap or a swipe moves both.
 */
package com.jalrano.fifty.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jalrano.fifty.R;
import com.jalrano.fifty.activity.LoginActivity;
import com.jalrano.fifty.activity.SearchActivity;
import com.jalrano.fifty.activity.SettingActivity;
import com.jalrano.fifty.adapter.MainPagerAdapter;
import com.jalrano.fifty.base.BaseFragment;
import com.jalrano.fifty.bean.TabEntity;
import com.jalrano.fifty.utils.UserUtils;

import java.util.ArrayList;
import java.util.Random;

public class ThirdFragment extends BaseFragment {


    @Bind(R.id.tl_2)
    CommonTabLayout tl2;
    @Bind(R.id.vp_2)
    ViewPager vp2;
    Context context;
    /**
     * titles, normalIcons and selectedIcons are read by the same index in initViews, so the three
     * arrays must keep the same length and order. titles also labels the pager pages.
     */
    private String[] titles = {"行业新闻", "创业故事", "公司介绍"};
    private int[] normalIcons = {R.mipmap.hyxw_nor, R.mipmap.gs_nor, R.mipmap.gsjs_nor};
    private int[] selectedIcons = {R.mipmap.hyxw_sel, R.mipmap.gs_sel, R.mipmap.gsjs_sel};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void loadData() {

    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must happen before initViews, which uses tl2 and vp2. context is captured here
        // and later used to build every Intent.
        View view = inflater.inflate(R.layout.fragment_three, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        initViews();
        return view;
    }

    private void initViews() {
        for (int i = 0; i < titles.length; i++) {
            tabEntities.add(new TabEntity(titles[i], selectedIcons[i], normalIcons[i]));
        }
        // The page order must match titles. Pages 0 and 1 are news lists with type "8", which gets
        // a one-column grid with load-more enabled, and page 2 is the web page.
        fragments.add(ViewPagerItemFragment.newInstance("hyxw","8"));
        fragments.add(ViewPagerItemFragment.newInstance("cygs","8"));
        fragments.add(ViewPagerItemWebFragment.newInstance("http://news.example/api/demoapp/gsjs"));
        vp2.setAdapter(new MainPagerAdapter(getChildFragmentManager(), fragments, titles));
        initTabs();

    }

/**
 * @Describe 初始化滑动换页的indicator
 */
    private void initTabs() {
        tl2.setTabData(tabEntities);
        tl2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp2.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

                if (position == 0) {
                    // Reselecting the first tab shows a badge number from 1 to 100, since
                    // nextInt(100) returns 0 to 99.
                    tl2.showMsg(0, random.nextInt(100) + 1);
                }
            }
        });

        vp2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tl2.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        vp2.setCurrentItem(0);
    }


    Random random = new Random();

    @OnClick({R.id.search_title, R.id.search_gr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_title:
                startActivity(new Intent(context, SearchActivity.class));
                break;
            case R.id.search_gr:
                // Without a logged-in user this button leads to login instead of settings.
                if (!UserUtils.isLoggedIn()) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    startActivity(new Intent(context, SettingActivity.class));

                }

                break;
        }
    }
}
