/*
 * Login screen: passes "RefreshClass" as the close tag and supplies a new LoginFragment on each
 * onCreate.
 */
package com.jalrano.fifty.activity;

import android.support.v4.app.Fragment;

import com.jalrano.fifty.fragment.LoginFragment;

/**
 * Hosts LoginFragment and closes when it posts RefreshBean("RefreshClass").
 */
public class LoginActivity extends ClosingHostActivity {

    public LoginActivity() {
        super("RefreshClass");
    }

    @Override
    protected Fragment createFragment() {
        return LoginFragment.newInstance();
    }
}
