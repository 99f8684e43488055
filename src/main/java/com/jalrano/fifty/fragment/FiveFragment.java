/*
 * Builds a three-tab screen in which each tab shows one web page: createContentView inflates the
 * layout, binds the tab strip and pager, then calls setupTabs, which makes one web fragment per
 * URL, puts them in a pager adapter with the titles and links the tab strip to the pager. loadData
 * does nothing here.
 */
package com.jalrano.fifty.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.jalrano.fifty.R;
import com.jalrano.fifty.adapter.MainPagerAdapter;
import com.jalrano.fifty.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class FiveFragment extends BaseFragment {


    @Bind(R.id.five_tb)
    SlidingTabLayout fiveTb;
    @Bind(R.id.five_vp)
    ViewPager fiveVp;
    /**
     * Tab titles; index i pairs with urls[i], and the loop runs over this array's length, so urls
     * needs at least as many entries.
     */
    private String[] titles = {"公司文化", "团队成员", "CEO致辞"};

    private String[] urls = {"http://app.example/api/app/qywh", "http://app.example/public/static/app/abouttd.html","http://app.example/public/static/app/aboutceo.html"};

    private Context context;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.main_me, null);
        // Binding must come before setupTabs, which uses fiveVp and fiveTb.
        ButterKnife.bind(this, root);
        context = getActivity();
        setupTabs();
        return root;
    }

    @Override
    protected void loadData() {

    }

    /*
  自定义与h5相应的tab
*/
    private void setupTabs() {
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            fragmentList.add(ViewPagerItemWebFragment.newInstance(urls[i]));
        }
        // The child fragment manager is used because the pages live inside this fragment.
        MainPagerAdapter adapter = new MainPagerAdapter(getChildFragmentManager(), fragmentList, titles);
        fiveVp.setAdapter(adapter);
        // The tab strip is linked only after the adapter is set, so the pager it reads from
        // already holds its pages.
        fiveTb.setViewPager(fiveVp);
    }
}
