/*
 * Builds the app's five top-level tabs. It inflates the shared tab-strip-and-pager layout and
 * fills a list with one fragment per tab. It hands the list and the titles to MainPagerAdapter,
 * then links the SlidingTabLayout to the pager so that tapping a tab turns the page. The titles
 * array and the fragment list must keep the same order and length, because the adapter pairs them
 * by index.
 */
package com.jalrano.fifty.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jalrano.fifty.R;
import com.jalrano.fifty.adapter.MainPagerAdapter;
import com.jalrano.fifty.fragment.FiveFragment;
import com.jalrano.fifty.fragment.FourFragment;
import com.jalrano.fifty.fragment.SecondFragment;
import com.jalrano.fifty.fragment.ThirdFragment;
import com.jalrano.fifty.fragment.VpMainFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The main tabs, one page each, on the same tab strip and pager layout as VpMainFragment.
 */
public class MainActivity extends FragmentActivity {
    /**
     * Five titles for the five fragments added below, in the same order.
     */
    private String[] titles = {"首页", "资讯", "发现", "研究所", "关于"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_vpmain);
        Bundle args = new Bundle();
        // The home tab is a VpMainFragment marked with type "1", which MainActivityTest checks.
        args.putString("type", "1");
        Fragment home = new VpMainFragment();
        home.setArguments(args);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(home);
        fragments.add(new SecondFragment());
        fragments.add(new ThirdFragment());
        fragments.add(new FourFragment());
        fragments.add(new FiveFragment());
        ViewPager pager = findViewById(R.id.vp_main_vp);
        // The adapter must be set before the next line, because the tab strip builds its tabs from
        // the adapter's titles when setViewPager runs.
        pager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments, titles));
        ((SlidingTabLayout) findViewById(R.id.vp_main_tb)).setViewPager(pager);
    }
}
