package com.jalrano.fifty.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.jalrano.fifty.bean.RefreshBean;
import com.jalrano.fifty.fragment.LoginFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Hosts LoginFragment and closes when it posts RefreshBean("RefreshClass").
 */
public class LoginActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, LoginFragment.newInstance()).commit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onRefresh(RefreshBean event) {
        if ("RefreshClass".equals(event.tag)) {
            finish();
        }
    }
}
