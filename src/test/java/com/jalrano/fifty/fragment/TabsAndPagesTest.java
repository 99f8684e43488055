/*
 * Checks in Robolectric that each tab strip and its ViewPager stay in step both ways, that each
 * web page fragment loads its URL with its WebView settings and progress handling, and that
 * buttons and links open the right screens. The helpers read the views the tab layouts build: a
 * SlidingTabLayout tab is a TextView, while a CommonTabLayout tab is a frame with its title first
 * and its badge second, and its icon drawn above the title. Robolectric doesn't launch started
 * activities, so each test builds the next screen from the intent that a tap started.
 */
package com.jalrano.fifty.fragment;

import static com.jalrano.fifty.TestSupport.click;
import static com.jalrano.fifty.TestSupport.mainPage;
import static com.jalrano.fifty.TestSupport.page;
import static com.jalrano.fifty.TestSupport.starts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalrano.fifty.R;
import com.jalrano.fifty.activity.AboutActivity;
import com.jalrano.fifty.activity.AdvOpenActivity;
import com.jalrano.fifty.activity.MainActivity;
import com.jalrano.fifty.activity.RegisterActivity;
import com.jalrano.fifty.activity.SearchActivity;
import com.jalrano.fifty.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The tab strips, the web pages and the screens that show them, as MainActivity joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class TabsAndPagesTest {

    /**
     * The system WebView that the web page fragment's X5 WebView falls back to here.
     */
    private static WebView webView(Fragment webPage) {
        return (WebView) ((ViewPagerItemWebFragment) webPage).webView.getView();
    }

    private static String loadedUrl(Fragment webPage) {
        // The last URL passed to loadUrl on that WebView; a fragment that is not a
        // ViewPagerItemWebFragment fails the cast in webView with ClassCastException.
        return shadowOf(webView(webPage)).getLastLoadedUrl();
    }

    private static String title(ViewGroup tabs, int tab) {
        return ((TextView) tabs.getChildAt(tab)).getText().toString();
    }

    /**
     * The title view of a CommonTabLayout tab.
     */
    private static TextView commonTab(ViewGroup tabs, int tab) {
        return (TextView) ((ViewGroup) tabs.getChildAt(tab)).getChildAt(0);
    }

    private static int iconOf(TextView tab) {
        // Index 1 of getCompoundDrawables() is the top drawable, where the tab's icon is set, and
        // the shadow gives back the resource id that drawable was loaded from.
        return shadowOf(tab.getCompoundDrawables()[1]).getCreatedFromResId();
    }

    @Test
    public void companyTabsShowTheirWebPages() {
        FiveFragment five = (FiveFragment) mainPage(Robolectric.setupActivity(MainActivity.class), 4);
        String[] titles = {"公司文化", "团队成员", "CEO致辞"};
        String[] urls = {"http://app.example/api/app/qywh", "http://app.example/public/static/app/abouttd.html",
                "http://app.example/public/static/app/aboutceo.html"};
        // Each round taps a tab, then checks that the pager moved, that the tab is marked selected
        // and that the page loaded its URL.
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], title(five.fiveTb, i));
            click(five.fiveTb.getChildAt(i));
            assertEquals(i, five.fiveVp.getCurrentItem());
            assertTrue(five.fiveTb.getChildAt(i).isSelected());
            assertEquals(urls[i], loadedUrl(page(five.fiveVp, i)));
        }
        // Moving the pager directly checks the other direction: the strip's page listener must
        // move the selection back to tab 0.
        five.fiveVp.setCurrentItem(0);
        assertTrue(five.fiveTb.getChildAt(0).isSelected());
        assertFalse(five.fiveTb.getChildAt(2).isSelected());
    }

    @Test
    public void webPageLoadsWithItsSettingsAndHidesLoadingAtNinetyOrDone() {
        FiveFragment five = (FiveFragment) mainPage(Robolectric.setupActivity(MainActivity.class), 4);
        ViewPagerItemWebFragment page = (ViewPagerItemWebFragment) page(five.fiveVp, 0);
        WebView webView = webView(page);
        WebSettings settings = webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getJavaScriptCanOpenWindowsAutomatically());
        assertTrue(settings.getDomStorageEnabled());
        assertTrue(settings.getDatabaseEnabled());
        assertTrue(settings.supportMultipleWindows());
        assertFalse(settings.getUseWideViewPort());
        int[] progress = {50, 90, 100};
        for (int value : progress) {
            // Reset to visible before each step, so a GONE left by 90 can't make 100 pass on its
            // own; only 50 should leave the loading view shown.
            page.allProgress.setVisibility(View.VISIBLE);
            shadowOf(webView).getWebChromeClient().onProgressChanged(webView, value);
            assertEquals(value == 50 ? View.VISIBLE : View.GONE, page.allProgress.getVisibility());
        }
    }

    @Test
    public void discoverTabsAndPagerStayTogether() {
        ThirdFragment third = (ThirdFragment) mainPage(Robolectric.setupActivity(MainActivity.class), 2);
        String[] titles = {"行业新闻", "创业故事", "公司介绍"};
        int[] selected = {R.mipmap.hyxw_sel, R.mipmap.gs_sel, R.mipmap.gsjs_sel};
        int[] normal = {R.mipmap.hyxw_nor, R.mipmap.gs_nor, R.mipmap.gsjs_nor};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], commonTab(third.tl2, i).getText().toString());
            // Only the first tab starts with its selected icon.
            assertEquals(i == 0 ? selected[i] : normal[i], iconOf(commonTab(third.tl2, i)));
        }
        click(third.tl2.getChildAt(1));
        assertEquals(1, third.vp2.getCurrentItem());
        assertEquals(selected[1], iconOf(commonTab(third.tl2, 1)));
        assertEquals(normal[0], iconOf(commonTab(third.tl2, 0)));
        // CommonTabLayout has no link to the pager, so the tab following this page change is up to
        // the app's own page listener.
        third.vp2.setCurrentItem(2);
        assertTrue(commonTab(third.tl2, 2).isSelected());
        assertEquals("http://news.example/api/demoapp/gsjs", loadedUrl(page(third.vp2, 2)));
        third.vp2.setCurrentItem(0);
        // With the pager back on page 0 the current tab is 0 too, so this tap reaches
        // onTabReselect rather than onTabSelect. After it, a badge with a number from 1 to 100 is
        // expected on that tab.
        click(third.tl2.getChildAt(0));
        TextView badge = (TextView) ((ViewGroup) third.tl2.getChildAt(0)).getChildAt(1);
        assertEquals(View.VISIBLE, badge.getVisibility());
        int number = Integer.parseInt(badge.getText().toString());
        assertTrue(number >= 1 && number <= 100);
    }

    @Test
    public void aboutButtonOpensTheFiveIntroTabs() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Intent intent = starts(main, mainPage(main, 3).getView().findViewById(R.id.yjs_btn1), AboutActivity.class);
        FragmentActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        // The about screen's first fragment is a VpMainFragment with five tabs, and tapping the
        // fifth loads its page.
        VpMainFragment intro = (VpMainFragment) about.getSupportFragmentManager().getFragments().get(0);
        assertEquals(5, intro.vpMainTb.getChildCount());
        assertEquals("集团简介", title(intro.vpMainTb, 0));
        click(intro.vpMainTb.getChildAt(4));
        assertEquals("集团荣誉", title(intro.vpMainTb, 4));
        assertEquals("http://news.example/api/corp/jtry", loadedUrl(page(intro.vpMainVp, 4)));
    }

    @Test
    public void agreementLinkOpensTheAgreementPage() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                new Intent().putExtra("type", "3")).setup().get();
        Intent intent = starts(register, register.findViewById(R.id.register_xt_tv), AdvOpenActivity.class);
        AdvOpenActivity agreement = Robolectric.buildActivity(AdvOpenActivity.class, intent).setup().get();
        assertEquals("服务协议", agreement.getTitle().toString());
        // The agreement screen's first fragment must be a web page fragment for loadedUrl's cast
        // to hold.
        assertEquals("http://www.api-host.example/app/public/pdf/ty.html",
                loadedUrl(agreement.getSupportFragmentManager().getFragments().get(0)));
    }

    @Test
    public void searchAndSettingsOpen() {
        assertEquals("搜索", Robolectric.setupActivity(SearchActivity.class).getTitle().toString());
        assertEquals("设置", Robolectric.setupActivity(SettingActivity.class).getTitle().toString());
    }
}
