/*
 * Tests the home page of IndexActivity. Six tabs follow TITLES, and a pager and a grid menu select
 * pages. The search bar shows a pinned word and opens search and footprint pages. A floating item
 * opens its URL and can be closed. Push intents are delivered through newIntent. A failed load is
 * recovered by reload. launch() builds the activity and keeps its pager. launchLoaded() also waits
 * for the pager's adapter, which is set only once the home tabs have loaded.
 */
package com.draralor.shoppingguide.page.index.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1186032.R;
import com.draralor.shoppingguide.TestSupport;
import com.draralor.shoppingguide.aapush.bean.IntentDataBean;
import com.draralor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.draralor.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.draralor.shoppingguide.page.index.IndexActivity;
import com.draralor.shoppingguide.page.search.GoodsSearchProActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class IndexHomeFragmentTest {
    /**
     * Tab titles in the order the server returns them; index 2, "男装", is the one picked from the
     * menu grid.
     */
    private static final String[] TITLES = {"精选", "女装", "男装", "美食", "美妆", "数码"};
    /**
     * Kept so pushOpensUrlOrShowsFirstPage can deliver further intents to the same activity with
     * newIntent.
     */
    private ActivityController<IndexActivity> controller;
    private IndexActivity activity;
    private ViewPager pager;

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    private void launch() {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
        pager = (ViewPager) activity.findViewById(R.id.a3u);
    }

    private void launchLoaded() {
        launch();
        TestSupport.waitUntil(() -> pager.getAdapter() != null);
    }

    @Test
    public void tabsPagesAndMenuFollowTheHomeTabs() {
        launchLoaded();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.bt);
        assertEquals(TITLES.length, tabs.getTabCount());
        for (int i = 0; i < TITLES.length; i++) {
            assertEquals(TITLES[i], tabs.getTabAt(i).getText().toString());
        }
        assertEquals(TITLES.length, pager.getAdapter().getCount());
        RecyclerView list = (RecyclerView) pager.findViewById(R.id.goods_recycler);
        // Waits for the first page's goods list to fill before using the menu, so page loading
        // does not overlap the menu steps.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() > 0);

        // qs opens the menu grid dy, whose item 2 is "男装". Clicking that item and advancing the
        // main looper by one second lets delayed work run. The pager is then on page 2 and the
        // menu panel kx is no longer visible. qc returns the pager to page 0.
        activity.findViewById(R.id.qs).performClick();
        GridView grid = (GridView) activity.findViewById(R.id.dy);
        assertEquals("男装", grid.getAdapter().getItem(2));
        grid.performItemClick(null, 2, 2);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(2, pager.getCurrentItem());
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.kx).getVisibility());
        activity.findViewById(R.id.qc).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void searchBarShowsPinnedWordAndOpensSearchAndFootprint() {
        launch();
        TextView desc = (TextView) activity.findViewById(R.id.a1j);
        // The hint arrives with the asynchronous load, so the test waits for it instead of reading
        // it at once.
        TestSupport.waitUntil(() -> "连衣裙".equals(desc.getText().toString()));
        ShadowActivity shadow = Shadows.shadowOf(activity);
        activity.findViewById(R.id.qj).performClick();
        // getNextStartedActivity hands out recorded intents one at a time, in start order, so each
        // start is read exactly once.
        Intent search = shadow.getNextStartedActivity();
        assertEquals(GoodsSearchProActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("连衣裙", ((Goods_Search_Hot_New) search
                .getSerializableExtra("intent_search_data_from")).getName());
        activity.findViewById(R.id.qg).performClick();
        assertEquals(BrowseGoodsActivity.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void floatShowsOpensItsUrlAndCloses() {
        launch();
        View drag = activity.findViewById(R.id.c_);
        // The float c_ becomes visible only after its data loads. ei opens its URL with
        // ACTION_VIEW, and m4 hides it.
        TestSupport.waitUntil(() -> drag.getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.ei).performClick();
        Intent view = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://www.shop.example/activity/redpacket", view.getDataString());
        activity.findViewById(R.id.m4).performClick();
        assertEquals(View.GONE, drag.getVisibility());
    }

    @Test
    public void pushOpensUrlOrShowsFirstPage() {
        launchLoaded();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        // A push whose bean has type 6 opens the bean's URL.
        controller.newIntent(push(6));
        Intent view = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://www.shop.example/push", view.getDataString());
        // The pager is moved to page 3 first so that the type 13 push visibly returns it to page
        // 0.
        pager.setCurrentItem(3);
        controller.newIntent(push(13));
        assertEquals(0, pager.getCurrentItem());
        // A push with no "intentBean" extra starts no activity.
        controller.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push"));
        assertNull(shadow.getNextStartedActivity());
    }

    /**
     * Builds the intent shape the push path reads: INTENT_FROM_TYPE set to "push" and an
     * IntentDataBean under "intentBean", with a fixed URL.
     */
    private static Intent push(int type) {
        IntentDataBean bean = new IntentDataBean();
        bean.setType(type);
        bean.setUrl("http://www.shop.example/push");
        return new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean);
    }

    @Test
    public void failedLoadShowsErrorAndReloadRetries() {
        // The dead port is set before launch(), so the first home load fails and the error layout
        // ly shows.
        TestSupport.useDeadServer();
        launch();
        View error = activity.findViewById(R.id.ly);
        TestSupport.waitUntil(() -> error.getVisibility() == View.VISIBLE);
        TestSupport.startServer();
        activity.findViewById(R.id.ah).performClick();
        TestSupport.waitUntil(() -> error.getVisibility() == View.GONE);
        assertEquals(TITLES.length, pager.getAdapter().getCount());
    }
}
