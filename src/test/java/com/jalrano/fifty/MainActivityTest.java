/*
 * Starts MainActivity under Robolectric and checks each of the five tabs in turn. Tapping tab i
 * must show the fragment class expected at i, with tab text equal to the adapter's title and its
 * view created. Finally it checks that the home page carries type "1".
 */
package com.jalrano.fifty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.jalrano.fifty.activity.MainActivity;
import com.jalrano.fifty.adapter.MainPagerAdapter;
import com.jalrano.fifty.fragment.FiveFragment;
import com.jalrano.fifty.fragment.FourFragment;
import com.jalrano.fifty.fragment.SecondFragment;
import com.jalrano.fifty.fragment.ThirdFragment;
import com.jalrano.fifty.fragment.VpMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheFiveMainTabsEachWithItsViews() {
        // setupActivity runs create, start and resume and makes the activity visible, so the pager
        // has laid out its first pages.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ViewPager pager = activity.findViewById(R.id.vp_main_vp);
        SlidingTabLayout tabs = activity.findViewById(R.id.vp_main_tb);
        MainPagerAdapter adapter = (MainPagerAdapter) pager.getAdapter();
        Class<?>[] expected = {VpMainFragment.class, SecondFragment.class, ThirdFragment.class,
                FourFragment.class, FiveFragment.class};
        // The tab strip must hold one child per title, five in all.
        assertEquals(5, tabs.getChildCount());
        for (int i = 0; i < expected.length; i++) {
            // Tapping the tab turns the pager to page i, and the looper run inside click lets that
            // fragment's view be created before it is checked.
            TestSupport.click(tabs.getChildAt(i));
            // getItem returns the adapter's held instance, the same one the pager shows.
            Fragment page = adapter.getItem(i);
            assertEquals(expected[i], page.getClass());
            assertEquals(adapter.getPageTitle(i), ((TextView) tabs.getChildAt(i)).getText());
            // A null view would mean the tap did not bring that page's fragment up.
            assertNotNull(page.getView());
        }
        // Only the home page is built with arguments; the other four have none.
        assertEquals("1", adapter.getItem(0).getArguments().getString("type"));
    }
}
