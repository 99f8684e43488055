/*
 * Builds a tabbed pager whose content depends on the "type" argument: "1" gives three news-list
 * tabs, and any other value gives five web-page tabs. createContentView binds the views, reads the
 * argument and calls initPager. initPager creates the child fragments, hands them to
 * MainPagerAdapter with the matching titles and then links the sliding tab strip to the pager.
 */
package com.jalrano.fifty.fragment;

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

public class VpMainFragment extends BaseFragment {

    @Bind(R.id.vp_main_tb)
    SlidingTabLayout vpMainTb;
    @Bind(R.id.vp_main_vp)
    ViewPager vpMainVp;
    String[] newsTabTitles = {"集团新闻", "项目招投标", "公告"};
    /**
     * channelTags is indexed alongside newsTabTitles, and introUrls alongside introTabTitles, so
     * each pair must keep the same length and order.
     */
    String[] channelTags = {"jtxw","xmztb","gg"};
    String[] introTabTitles = {"集团简介", "企业文化", "投资历程", "公益慈善", "集团荣誉"};
    String[] introUrls = {"http://news.example/api/corp/jtjj", "http://news.example/api/corp/jzg", "http://news.example/api/corp/tzlc", "http://news.example/api/corp/gycs", "http://news.example/api/corp/jtry"};

    String type;
    MainPagerAdapter adapter;

    @Override
    protected void loadData() {

    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vpmain, null);
        ButterKnife.bind(this, view);
        type = getArguments().getString("type");
        initPager();
        return view;
    }

    private void initPager() {
        List<Fragment> fragmentList = new ArrayList<>();
        if ("1".equals(type)) {
            for (int i = 0; i < newsTabTitles.length; i++) {
                // Type "2" makes each news tab build its list URL from the channel tag and page,
                // with load-more enabled.
                fragmentList.add(ViewPagerItemFragment.newInstance(channelTags[i], "2"));
            }
            adapter = new MainPagerAdapter(getChildFragmentManager(), fragmentList, newsTabTitles);
        } else {
            for (int i = 0; i < introTabTitles.length; i++) {
                fragmentList.add(ViewPagerItemWebFragment.newInstance(introUrls[i]));
            }
            adapter = new MainPagerAdapter(getChildFragmentManager(), fragmentList, introTabTitles);
        }
        vpMainVp.setAdapter(adapter);
        // The strip is attached only after the adapter is set, because it builds its tabs from the
        // pager's adapter.
        vpMainTb.setViewPager(vpMainVp);
    }


}
