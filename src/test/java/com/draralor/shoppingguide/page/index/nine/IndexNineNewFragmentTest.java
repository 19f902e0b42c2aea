/*
 * Covers the nine tab of IndexActivity. Navigation tabs, a TabLayout and a ViewPager of
 * GoodsListFragment pages are loaded and selected together. Pull-to-refresh is allowed only while
 * the app bar is expanded. Each fragment instance keeps its own bar and refresh state. Push URLs
 * either pick a tab or open the URL, and a failed load recovers through reload. open() stores the
 * controller and fragment in fields, so later steps and push deliveries use the most recently
 * opened screen.
 */
package com.draralor.shoppingguide.page.index.nine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dataoke.shoppingguide.app1186032.R;
import com.draralor.shoppingguide.TestSupport;
import com.draralor.shoppingguide.aapush.bean.IntentDataBean;
import com.draralor.shoppingguide.page.index.IndexActivity;
import com.draralor.shoppingguide.page.index.home.GoodsListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class IndexNineNewFragmentTest {
    private ActivityController<IndexActivity> controller;
    private IndexNineNewFragment fragment;

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /**
     * The loop keeps the last IndexNineNewFragment it finds. A second call replaces both fields,
     * which is why the two-instance test saves the first fragment beforehand. With wait false it
     * returns before any adapter is set, for the error test.
     */
    private ViewPager open(boolean wait) {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        controller.get().findViewById(R.id.tab_nine).performClick();
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexNineNewFragment) {
                fragment = (IndexNineNewFragment) f;
            }
        }
        ViewPager pager = fragment.getViewPager();
        if (wait) {
            TestSupport.waitUntil(() -> pager.getAdapter() != null);
        }
        return pager;
    }

    @Test
    public void loadsNavigationTabsAndPages() {
        ViewPager pager = open(true);
        TabLayout tabs = fragment.getTabLayout();
        String[] titles = {"全部", "居家", "服饰", "零食"};
        assertEquals(4, pager.getAdapter().getCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText());
        }
        // Only the visible child page loads its goods, so only that page is waited on for 20
        // items.
        for (Fragment f : fragment.getChildFragmentManager().getFragments()) {
            if (f.getUserVisibleHint()) {
                TestSupport.waitUntil(() -> ((GoodsListFragment) f).getRecyclerView().getAdapter().getItemCount() == 20);
            }
        }
        // Clicking navigation position 2 must move the pager and select the tab to position 2.
        fragment.getRecyclerNavigation().findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, tabs.getSelectedTabPosition());
        assertTrue(fragment.getSwipeLayout().isRefreshEnabled());
        // Collapsing without animation and then idling the looper lets the offset change reach the
        // listener, which turns refresh off.
        fragment.getAppBarLayout().setExpanded(false, false);
        ShadowLooper.idleMainLooper();
        assertFalse(fragment.getSwipeLayout().isRefreshEnabled());
    }

    @Test
    public void refreshEndsAndKeepsThePages() {
        ViewPager pager = open(true);
        // The refreshing state is set by hand as a swipe gesture would, then onRefresh is called
        // directly. The fragment must end the refresh itself and keep all 4 pages.
        fragment.getSwipeLayout().setRefreshing(true);
        fragment.onRefresh();
        TestSupport.waitUntil(() -> !fragment.getSwipeLayout().isRefreshing());
        assertEquals(4, pager.getAdapter().getCount());
    }

    @Test
    public void aSecondInstanceLeavesTheFirstItsOwnBarAndRefresh() {
        open(true);
        IndexNineNewFragment first = fragment;
        open(true);
        first.getAppBarLayout().setExpanded(false, false);
        ShadowLooper.idleMainLooper();
        assertFalse(first.getSwipeLayout().isRefreshEnabled());
        assertTrue(fragment.getSwipeLayout().isRefreshEnabled());
        first.getSwipeLayout().setRefreshing(true);
        first.onRefresh();
        TestSupport.waitUntil(() -> !first.getSwipeLayout().isRefreshing());
    }

    @Test
    public void pushUrlShowsItsTabOrOpensTheUrl() {
        ViewPager pager = open(true);
        // A push URL "nine_snack" selects tab 3. An http URL is opened with ACTION_VIEW instead.
        controller.newIntent(push("nine_snack"));
        assertEquals(3, pager.getCurrentItem());
        controller.newIntent(push("http://shop.example/a"));
        Intent started = Shadows.shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://shop.example/a", started.getDataString());
    }

    private Intent push(String url) {
        IntentDataBean bean = new IntentDataBean();
        bean.setUrl(url);
        return new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean);
    }

    @Test
    public void errorShowsReloadWhichLoadsTheTabs() {
        // With the dead port the tabs never load, so the pager is taken without waiting for an
        // adapter.
        TestSupport.useDeadServer();
        ViewPager pager = open(false);
        View error = fragment.getErrorReloadLayout();
        TestSupport.waitUntil(() -> error.getVisibility() == View.VISIBLE);
        TestSupport.startServer();
        fragment.getErrorReloadButton().performClick();
        TestSupport.waitUntil(() -> pager.getAdapter() != null);
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(4, fragment.getTabLayout().getTabCount());
    }
}
