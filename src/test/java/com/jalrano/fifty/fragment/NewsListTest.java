/*
 * Drives the app's news lists in Robolectric against the local test server. Each test builds
 * MainActivity or a detail screen, reaches a list fragment and waits until its RecyclerView
 * adapter holds the expected row count. Pulls on the fragment's refresh layout page the list: with
 * pages of five, a seven-item channel goes to 5 rows, then 7, then stays at 7. Stopping and
 * restarting the server between steps drives the failure view, the retry and the network toast.
 */
package com.jalrano.fifty.fragment;

import static com.jalrano.fifty.TestSupport.click;
import static com.jalrano.fifty.TestSupport.mainPage;
import static com.jalrano.fifty.TestSupport.page;
import static com.jalrano.fifty.TestSupport.pull;
import static com.jalrano.fifty.TestSupport.serverBack;
import static com.jalrano.fifty.TestSupport.starts;
import static com.jalrano.fifty.TestSupport.stopServer;
import static com.jalrano.fifty.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalrano.fifty.R;
import com.jalrano.fifty.activity.MainActivity;
import com.jalrano.fifty.activity.NewsDetailActivity;
import com.jalrano.fifty.http.HttpResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The news lists against the running stand-in server (stubs/server), as MainActivity joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsListTest {

    /**
     * Runs after every test, so a test that ends with the server stopped, as
     * failedLoadsShowRetryOrToast does, doesn't leave later tests without it.
     */
    @After
    public void restart() {
        serverBack();
    }

    /**
     * The tab is tapped before its page is looked up, so the fragment returned is the one the
     * pager now shows.
     */
    private static ViewPagerItemFragment homeList(MainActivity activity, int tab) {
        VpMainFragment home = (VpMainFragment) mainPage(activity, 0);
        click(home.vpMainTb.getChildAt(tab));
        return (ViewPagerItemFragment) page(home.vpMainVp, tab);
    }

    private static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /**
     * Reads the first attached row view, not adapter position 0, so it names the first item only
     * while the list sits at its top.
     */
    private static String firstTitle(RecyclerView list) {
        return ((TextView) list.getChildAt(0).findViewById(R.id.news_title)).getText().toString();
    }

    private static void waitForRows(final RecyclerView list, final int count) throws Exception {
        // The count must match exactly, so a list that skips past count doesn't satisfy the wait.
        waitFor(() -> rows(list) == count);
    }

    @Test
    public void homeTabsListTheirChannels() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ViewPagerItemFragment news = homeList(activity, 0);
        waitForRows(news.newsDetailRecycle, 5);
        assertEquals("集团召开年度工作会议", firstTitle(news.newsDetailRecycle));
        // The second tab gets its own fragment and channel, and that channel's first page has two
        // rows.
        ViewPagerItemFragment tenders = homeList(activity, 1);
        assertEquals("xmztb", tenders.channelId);
        waitForRows(tenders.newsDetailRecycle, 2);
        assertEquals("产业园二期施工招标公告", firstTitle(tenders.newsDetailRecycle));
    }

    @Test
    public void pullsPageTheChannelList() throws Exception {
        ViewPagerItemFragment list = homeList(Robolectric.setupActivity(MainActivity.class), 0);
        RecyclerView rows = list.newsDetailRecycle;
        waitForRows(rows, 5);
        // The -200 pull asks for the next page, and page 2 of seven items holds items six and
        // seven.
        pull(list.newsDetailRefresh, -200);
        waitForRows(rows, 7);
        assertEquals(2, list.page);
        // Page 3 starts at item (3 - 1) * 5 = 10, past the seventh, so the reply is empty and only
        // the toast shows.
        pull(list.newsDetailRefresh, -200);
        waitFor(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(7, rows(rows));
        assertEquals(2, list.page);
        pull(list.newsDetailRefresh, 200);
        waitForRows(rows, 5);
        assertEquals(1, list.page);
    }

    @Test
    public void failedLoadsShowRetryOrToast() throws Exception {
        stopServer();
        ViewPagerItemFragment list = homeList(Robolectric.setupActivity(MainActivity.class), 0);
        waitFor(() -> list.allLoadFailRl.getVisibility() == View.VISIBLE);
        serverBack();
        click(list.getView().findViewById(R.id.all_load_fail));
        waitForRows(list.newsDetailRecycle, 5);
        assertEquals(View.GONE, list.allLoadFailRl.getVisibility());
        stopServer();
        // A failed load-more keeps the five rows and page 1, and only raises the toast.
        pull(list.newsDetailRefresh, -200);
        waitFor(() -> "网络有点问题，请检查后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, list.page);
        assertEquals(5, rows(list.newsDetailRecycle));
        // As HttpManager hands on a reply with "data": null.
        HttpResponse noData = new HttpResponse();
        noData.requestCode = 10001;
        // Fed straight to onSuccess, this reply brings the failure view back even with rows on
        // screen.
        list.onSuccess(noData);
        assertEquals(View.VISIBLE, list.allLoadFailRl.getVisibility());
    }

    @Test
    public void newsTabPostsPagesToTheApiHost() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        SecondFragment news = (SecondFragment) mainPage(activity, 1);
        // This list posts to the API host, whose pages span all news rather than one channel, so
        // page 2 brings five more rows.
        waitForRows(news.newsDetailRecycle, 5);
        pull(news.newsDetailRefresh, -200);
        waitForRows(news.newsDetailRecycle, 10);
        assertEquals(2, news.page);
    }

    @Test
    public void researchButtonOpensItsChannelList() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Intent intent = starts(activity, mainPage(activity, 3).getView().findViewById(R.id.yjs_btn2),
                NewsDetailActivity.class);
        // Robolectric only records started activities, so the intent from the tap is built into
        // the detail screen here.
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        assertEquals("中小银行", detail.getTitle().toString());
        ViewPagerItemFragment list = (ViewPagerItemFragment) detail.getSupportFragmentManager().getFragments().get(0);
        waitForRows(list.newsDetailRecycle, 1);
        assertEquals("中小银行数字化转型观察", firstTitle(list.newsDetailRecycle));
    }
}
