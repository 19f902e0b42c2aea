/*
 * Checks the ddq tab of IndexActivity. It shows five sessions in a RecyclerIndicatorView and a
 * HackyViewPager that start at the current session and select each other. When the server is down,
 * an error layout appears and its reload button loads the sessions once the server is back. open()
 * clicks the tab and finds the fragment among the activity's support fragments.
 */
package com.draralor.shoppingguide.page.index.ddq;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.View;

import com.dataoke.shoppingguide.app1186032.R;
import com.draralor.shoppingguide.TestSupport;
import com.draralor.shoppingguide.page.index.IndexActivity;
import com.draralor.shoppingguide.ui.widget.HackyViewPager;
import com.draralor.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalTime;

@RunWith(RobolectricTestRunner.class)
public class IndexDdqNewFragmentTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /**
     * Returns null if no IndexDdqNewFragment is attached; the tests would then fail with a
     * NullPointerException.
     */
    private IndexDdqNewFragment open() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.tab_ddq).performClick();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexDdqNewFragment) {
                return (IndexDdqNewFragment) f;
            }
        }
        return null;
    }

    @Test
    public void sessionsStartAtTheCurrentOneAndFollowThePager() {
        IndexDdqNewFragment fragment = open();
        RecyclerIndicatorView indicator = fragment.getRecIndicator();
        HackyViewPager pager = fragment.getViewPager();
        // The pager's adapter stays null until the sessions arrive, so a non-null adapter means
        // the load has finished.
        TestSupport.waitUntil(() -> pager.getAdapter() != null);
        // the server's rule: the latest session whose hour has come, else the first
        int[] hours = {8, 10, 12, 15, 20};
        // Worked example: at hour 13 the hours 8, 10 and 12 pass the check, so current is 2.
        // Before 8 none pass, so current stays 0. At 20 or later current is 4.
        int current = 0;
        for (int i = 0; i < hours.length; i++) {
            if (hours[i] <= LocalTime.now().getHour()) {
                current = i;
            }
        }
        assertEquals(5, indicator.getAdapter().getItemCount());
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(current, indicator.getSelectedPosition());
        assertEquals(current, pager.getCurrentItem());
        // Picks the next session, wrapping around: if current is 4, other is 0.
        int other = (current + 1) % 5;
        indicator.findViewHolderForAdapterPosition(other).itemView.performClick();
        assertEquals(other, pager.getCurrentItem());
        pager.setCurrentItem(current);
        assertEquals(current, indicator.getSelectedPosition());
    }

    @Test
    public void errorShowsReloadWhichLoadsTheSessions() {
        // The dead port is set before open(), so the first session load fails.
        TestSupport.useDeadServer();
        IndexDdqNewFragment fragment = open();
        View error = fragment.getLinearErrorReload();
        TestSupport.waitUntil(() -> error.getVisibility() == View.VISIBLE);
        TestSupport.startServer();
        fragment.getBtnErrorReload().performClick();
        TestSupport.waitUntil(() -> fragment.getViewPager().getAdapter() != null);
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(5, fragment.getRecIndicator().getAdapter().getItemCount());
    }
}
