/*
 * Shows VpMainFragment as this activity's whole content, with no layout of its own.
 */
package com.jalrano.fifty.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.jalrano.fifty.fragment.VpMainFragment;

/**
 * VpMainFragment with no type: the intro web tabs.
 */
public class AboutActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fragment fragment = new VpMainFragment();
        // An empty Bundle rather than none, so the fragment gets non-null arguments with no
        // "type", unlike MainActivity's home page with "1".
        fragment.setArguments(new Bundle());
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
    }
}
