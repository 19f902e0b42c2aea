/*
 * Drives the category tab of IndexActivity against the shop server. The categories fill a vertical
 * tab strip and a vertical pager that select each other. Search and sub class rows open
 * GoodsSearchProActivity. A failed load shows an error layout whose reload button recovers.
 * Destroying the activity clears the static fields of IndexCategoryPro1Fg. Each test builds a
 * fresh activity and waits for the asynchronous loads with TestSupport.waitUntil.
 */
package com.draralor.shoppingguide.page.index.category1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1186032.R;
import com.draralor.shoppingguide.TestSupport;
import com.draralor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.draralor.shoppingguide.page.index.IndexActivity;
import com.draralor.shoppingguide.page.index.category1.widget.VerticalViewPager;
import com.draralor.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.draralor.shoppingguide.page.index.home.presenter.HomeDataCache;
import com.draralor.shoppingguide.page.search.GoodsSearchProActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IndexCategoryPro1FgTest {

    @Before
    public void setUp() {
        // Runs before every test because failureShowsTheErrorLayoutAndReloadRecovers points the
        // property at a dead port.
        TestSupport.startServer();
    }

    /**
     * Clicks the tab, then climbs three parents from the tab strip R.id.vi to reach the category
     * page. Lookups of ids such as a1j, ly and ah are then limited to this page, since other pages
     * reuse them. If the layout nesting around vi changes, this returns the wrong view.
     */
    private View categoryRoot(IndexActivity activity) {
        activity.findViewById(R.id.tab_category).performClick();
        return (View) activity.findViewById(R.id.vi).getParent().getParent().getParent();
    }

    @Test
    public void loadsCategoriesIntoTabsAndPagesThatFollowEachOther() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        TestSupport.waitUntil(() -> !HomeDataCache.hotSearchList.isEmpty());
        View root = categoryRoot(activity);
        VerticalTabLayout tabs = (VerticalTabLayout) root.findViewById(R.id.vi);
        VerticalViewPager pager = (VerticalViewPager) root.findViewById(R.id.a38);
        // Both counts are checked in one condition because the tabs and the pager are filled from
        // the same load and must stay the same length.
        TestSupport.waitUntil(() -> tabs.getTabCount() == 7 && pager.getAdapter().getCount() == 7);
        assertEquals("女装", tabs.getTabAt(0).getTitleView().getText().toString());
        assertEquals("连衣裙", ((TextView) root.findViewById(R.id.a1j)).getText().toString());
        // The first page is the pager's first child. Of its 7 rows, positions 0 to 2 have view
        // types 4, 2 and 1. Position 2 is the sub class row clicked near the end.
        RecyclerView rows = (RecyclerView) pager.getChildAt(0);
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 7);
        assertEquals(4, rows.getAdapter().getItemViewType(0));
        assertEquals(2, rows.getAdapter().getItemViewType(1));
        assertEquals(1, rows.getAdapter().getItemViewType(2));

        // Both directions are checked synchronously. A tab click moves the pager to 2, and moving
        // the pager to 4 selects tab 4.
        tabs.getTabAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(4);
        assertEquals(4, tabs.getSelectedTabPosition());

        root.findViewById(R.id.qj).performClick();
        // The search button passes the hint word "连衣裙" as a Goods_Search_Hot_New extra under
        // "intent_search_data_from".
        Intent search = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("连衣裙", ((Goods_Search_Hot_New) search.getSerializableExtra("intent_search_data_from")).getName());

        // a sub class row opens the search page, which lists its goods at once
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Robolectric only records started activities, so the search page is built by hand from
        // the recorded intent.
        GoodsSearchProActivity page = Robolectric.buildActivity(GoodsSearchProActivity.class,
                Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView goods = page.findViewById(R.id.search_result).findViewById(R.id.goods_recycler);
        TestSupport.waitUntil(() -> goods.getAdapter().getItemCount() == 3);
        assertEquals("连衣裙", ((TextView) page.findViewById(R.id.a1j)).getText().toString());
    }

    @Test
    public void failureShowsTheErrorLayoutAndReloadRecovers() {
        // Set before the activity is built, so the first category load fails and the error layout
        // ly appears.
        TestSupport.useDeadServer();
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        View root = categoryRoot(activity);
        View error = root.findViewById(R.id.ly);
        TestSupport.waitUntil(() -> error.getVisibility() == View.VISIBLE);
        // The server comes back before reload ah is clicked, so the retry succeeds. Afterwards ly
        // is gone and the content le is shown.
        TestSupport.startServer();
        root.findViewById(R.id.ah).performClick();
        VerticalTabLayout tabs = (VerticalTabLayout) root.findViewById(R.id.vi);
        TestSupport.waitUntil(() -> tabs.getTabCount() == 7);
        assertEquals(View.GONE, error.getVisibility());
        assertTrue(root.findViewById(R.id.le).isShown());
    }

    @Test
    public void closingTheScreenLetsGoOfTheSharedViews() {
        // After the full pause, stop and destroy sequence, all four static fields must be null.
        // Otherwise they would keep the destroyed activity and its views reachable.
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        categoryRoot(controller.get());
        controller.pause().stop().destroy();
        assertNull(IndexCategoryPro1Fg.tabLayout);
        assertNull(IndexCategoryPro1Fg.viewPager);
        assertNull(IndexCategoryPro1Fg.activity);
        assertNull(IndexCategoryPro1Fg.adapter);
    }
}
