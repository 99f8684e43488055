/*
 * Helpers shared by the Robolectric tests. They drive MainActivity's pager, taps and swipes, then
 * run the main looper so that posted work, HttpManager's answers among it, reaches the views.
 * waitFor polls with real sleeps because requests run on real worker threads outside the looper.
 * stopServer and serverBack swap the http.proxyPort system property so that later connections
 * fail, and then succeed again.
 */
package com.jalrano.fifty;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.concurrent.Callable;

/**
 * Runs the main looper while the app waits on the stand-in server.
 */
public class TestSupport {
    /**
     * Read once when the class loads, before any test changes it, so serverBack can restore it;
     * System.setProperty throws on null, so the property must be set before then.
     */
    private static final String SERVER_PORT = System.getProperty("http.proxyPort");

    /**
     * Points the app's proxy at a port where nothing listens, as if the server were stopped.
     */
    public static void stopServer() throws IOException {
        // Port 0 asks the system for a free port, and closing the socket at once leaves nothing
        // listening there, so connections are refused quickly rather than timing out.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", "" + socket.getLocalPort());
        }
    }

    public static void serverBack() {
        System.setProperty("http.proxyPort", SERVER_PORT);
    }

    /**
     * Turns MainActivity's pager to page and gives that page's fragment.
     */
    public static Fragment mainPage(Activity activity, int page) {
        ViewPager pager = activity.findViewById(R.id.vp_main_vp);
        // setCurrentItem only schedules the page change; idle runs the looper so the page's view
        // exists before the fragment is returned.
        pager.setCurrentItem(page);
        idle();
        return page(pager, page);
    }

    public static Fragment page(ViewPager pager, int page) {
        // getItem returns the adapter's own instance, so this is the fragment on screen, not a new
        // one.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
    }

    public static void idle() {
        // Runs every task already queued on the main looper, answers posted by HttpManager's main
        // Handler included.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps view and lets the main looper run, as ButterKnife's click listeners take no further tap
     * until it has.
     */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Taps button, checks that it starts an activity of class expected and gives its intent.
     */
    public static Intent starts(Activity activity, View button, Class<?> expected) {
        click(button);
        // Takes the oldest started intent not yet taken, so each call checks the activity its own
        // tap started; a tap that starts nothing gives null, and the next line then throws
        // NullPointerException.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Idles the main looper until condition holds, for at most ten seconds.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The condition is checked first, so one that already holds returns at once without
        // idling.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // A real sleep, because HttpManager's requests run on real threads that idling the
            // looper cannot advance; each round then idles so their posted answers are delivered.
            Thread.sleep(20);
            idle();
        }
    }

    /**
     * Scrolls the list in refreshLayout to its top (dy > 0) or its end (dy < 0), then drags a
     * finger dy pixels down across refreshLayout.
     */
    public static void pull(ViewGroup refreshLayout, int dy) {
        RecyclerView list = (RecyclerView) refreshLayout.getChildAt(0);
        // dy > 0 means a refresh pull from the top row; dy < 0 means a load-more pull from the
        // last row.
        list.scrollToPosition(dy > 0 ? 0 : list.getAdapter().getItemCount() - 1);
        idle();
        long time = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // For dy = 400 the finger goes down at y 300, moves to 700 and lifts there; for dy = -400
        // it moves from 300 to -100.
        float[] ys = {300, 300 + dy, 300 + dy};
        for (int i = 0; i < actions.length; i++) {
            // x stays at 100, and downTime equals eventTime, so the three events form one drag
            // with no time between its steps.
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(time, time, actions[i], 100, ys[i], 0));
        }
        idle();
    }
}
