package com.jalrano.fifty.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.jalrano.fifty.bean.RefreshBean;
import com.jalrano.fifty.fragment.RegisterFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Hosts RegisterFragment and closes when it posts RefreshBean("JumpLogin").
 */
public class RegisterActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, RegisterFragment.newInstance()).commit();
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
        if ("JumpLogin".equals(event.tag)) {
            finish();
        }
    }
}
