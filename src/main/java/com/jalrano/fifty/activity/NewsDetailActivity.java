/*
 * Shows one ViewPagerItemFragment as the whole content, for the channel in the channelId extra and
 * titled by titleName.
 */
package com.jalrano.fifty.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.jalrano.fifty.fragment.ViewPagerItemFragment;

/**
 * The list of the "channelId" extra, paged, under the "titleName" extra as title.
 */
public class NewsDetailActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("titleName"));
        // The second argument is always the fixed string "4" for lists opened this way.
        getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                ViewPagerItemFragment.newInstance(getIntent().getStringExtra("channelId"), "4")).commit();
    }
}
