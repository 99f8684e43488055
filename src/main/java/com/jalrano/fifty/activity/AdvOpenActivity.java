/*
 * Shows one ViewPagerItemWebFragment as the whole content, for the URL held in the adv_url intent
 * extra.
 */
package com.jalrano.fifty.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.jalrano.fifty.fragment.ViewPagerItemWebFragment;

/**
 * The "adv_url" page under the "Content" extra as title.
 */
public class AdvOpenActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing Content extra makes getStringExtra return null, which becomes the title.
        setTitle(getIntent().getStringExtra("Content"));
        getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                ViewPagerItemWebFragment.newInstance(getIntent().getStringExtra("adv_url"))).commit();
    }
}
