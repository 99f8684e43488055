/*
 * Register screen: closes on a RefreshBean tagged "JumpLogin" while it shows, and makes a new
 * RegisterFragment on each onCreate.
 */
package com.jalrano.fifty.activity;

import android.support.v4.app.Fragment;

import com.jalrano.fifty.fragment.RegisterFragment;

/**
 * Hosts RegisterFragment and closes when it posts RefreshBean("JumpLogin").
 */
public class RegisterActivity extends ClosingHostActivity {

    public RegisterActivity() {
        super("JumpLogin");
    }

    @Override
    protected Fragment createFragment() {
        return RegisterFragment.newInstance();
    }
}
