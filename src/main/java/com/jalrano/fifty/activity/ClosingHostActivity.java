/*
 * Gives LoginActivity and RegisterActivity one lifecycle: onCreate adds the subclass's fragment as
 * the whole content, onStart and onStop register and unregister with the default EventBus, and
 * onRefresh finishes the activity when an event's tag equals the one given to the constructor.
 * Events posted while the screen is stopped never reach it, so they cannot close it.
 */
package com.jalrano.fifty.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.jalrano.fifty.bean.RefreshBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Hosts one fragment and closes when a RefreshBean with closeTag is posted, listening only while
 * it shows.
 */
public abstract class ClosingHostActivity extends FragmentActivity {
    private final String closeTag;

    protected ClosingHostActivity(String closeTag) {
        this.closeTag = closeTag;
    }

    protected abstract Fragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, createFragment()).commit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        // Unregisters before super.onStop, mirroring onStart, so each register is paired and
        // registering again on restart does not throw.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onRefresh(RefreshBean event) {
        // closeTag is on the left, so an event whose tag is null simply does not match.
        if (closeTag.equals(event.tag)) {
            finish();
        }
    }
}
