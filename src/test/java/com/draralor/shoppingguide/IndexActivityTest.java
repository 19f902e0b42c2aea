/*
 * Robolectric tests of IndexActivity against a server started before each test. Switching through
 * the six tabs shows exactly one BaseChildFragment at a time, each with its own view. Page
 * analytics record start and end events in order when pages change or another screen covers the
 * main one. Back closes the home menu first and finishes the activity second. Destroying the
 * screen while replies are held must neither crash nor log HTTP errors, and must leave the static
 * references null.
 */
package com.draralor.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1186032.R;
import com.draralor.shoppingguide.page.index.IndexActivity;
import com.draralor.shoppingguide.page.index.home.IndexHomeFragment;
import com.draralor.shoppingguide.page.search.GoodsSearchProActivity;
import com.draralor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.draralor.shoppingguide.util.common.LoginChecker;

import com.xckj.stat.sdk.tracker.StatPageTracker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @Test
    public void walksTheSixTabsEachWithItsOwnLayout() {
        // Cleared so the subList check at the end starts from this launch's first event.
        StatPageTracker.EVENTS.clear();
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        int[] tabs = {R.id.tab_home, R.id.tab_category, R.id.tab_nine, R.id.tab_ddq, R.id.tab_collect,
                R.id.tab_personal};
        // own[i] is the id that the fragment shown for tabs[i] must contain; the two arrays are
        // paired by index.
        int[] own = {R.id.qs, R.id.vi, R.id.st, R.id.sq, R.id.wp, R.id.u7};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            // Idling runs the fragment transaction that the click posted before the fragments are
            // checked.
            ShadowLooper.idleMainLooper();
            List<Fragment> shown = new ArrayList<>();
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // Only visible BaseChildFragment instances count, so other fragments the manager
                // holds do not affect the one-shown check.
                if (fragment instanceof BaseChildFragment && fragment.isVisible()) {
                    shown.add(fragment);
                }
            }
            assertEquals(1, shown.size());
            assertNotNull(shown.get(0).getView().findViewById(own[i]));
        }
        // Page starts and ends reach the analytics stand-ins.
        assertTrue(StatService.EVENTS.containsAll(Arrays.asList("start:超级分类", "end:超级分类")));
        // The first three tracker events must be the home page's start, the page_start event that
        // PageStatUtil sends, and an end, in that order.
        assertEquals(Arrays.asList("start:IndexHomeFragment_首页", "event:page_start:首页", "end"),
                StatPageTracker.EVENTS.subList(0, 3));
    }

    @Test
    public void anotherPageInFrontEndsTheTabAndLeavesTheMainScreenInFront() {
        ActivityController<IndexActivity> main = Robolectric.buildActivity(IndexActivity.class).setup();
        main.get().findViewById(R.id.qj).performClick();
        // Robolectric records the started intent without launching it, so the search page is built
        // by hand from that intent.
        Intent search = shadowOf(main.get()).getNextStartedActivity();
        StatPageTracker.EVENTS.clear();
        // The lifecycle calls follow the order Android uses when one activity covers another: main
        // pauses, the new page is created and resumed, then main stops. Coming back reverses this.
        main.pause();
        ActivityController<GoodsSearchProActivity> page = Robolectric.buildActivity(GoodsSearchProActivity.class, search).setup();
        main.stop();
        page.pause();
        main.start().resume();
        page.stop().destroy();
        // Covering the main screen ends the tab's page, and coming back starts it again.
        assertEquals(Arrays.asList("end", "start:IndexHomeFragment_首页"), StatPageTracker.EVENTS.subList(0, 2));
        // home's footprint, search bar, float entry and pushes start their pages from here
        assertSame(main.get(), ((IndexHomeFragment) main.get().getSupportFragmentManager().getFragments().get(0))
                .getHostActivity());
    }

    @Test
    public void homeMenuOpensAndClosesAndBackEndsTheActivity() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        View overlay = activity.findViewById(R.id.kx);
        activity.findViewById(R.id.qs).performClick();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Advances the main looper by a second so posted or delayed work from the back press runs
        // before the visibility check.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.GONE, overlay.getVisibility());
        assertFalse(activity.isFinishing());
        // With the menu already closed, a second back press finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closingTheMainScreenDropsAnswersOnTheWayAndLetsGoOfItsViews() throws Exception {
        // holdAnswers is called before any page loads, and its Runnable runs only after destroy
        // below, so whatever it holds is released once the screen is gone.
        Runnable dropAnswers = TestSupport.holdAnswers();
        // Stores a non-empty token so LoginChecker.isLoggedIn is true for every page built below.
        LoginChecker.login(RuntimeEnvironment.getApplication(), "user", "token");
        ActivityController<IndexActivity> main = Robolectric.buildActivity(IndexActivity.class).setup();
        // Clicking the other five tabs makes each create its fragment; home is taken below as the
        // first fragment in the manager.
        for (int tab : new int[]{R.id.tab_category, R.id.tab_nine, R.id.tab_ddq, R.id.tab_collect, R.id.tab_personal}) {
            main.get().findViewById(tab).performClick();
        }
        IndexHomeFragment home = (IndexHomeFragment) main.get().getSupportFragmentManager().getFragments().get(0);
        List<Throwable> crashes = new ArrayList<>();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler before = thread.getUncaughtExceptionHandler();
        // Uncaught exceptions on this thread are collected into crashes, and the previous handler
        // is restored before the assertions.
        thread.setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        main.pause().stop().destroy();
        dropAnswers.run();
        // The sleep lets work on other threads finish and post back, and idling then runs those
        // posts after the screen is destroyed.
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
        thread.setUncaughtExceptionHandler(before);
        assertEquals(new ArrayList<Throwable>(), crashes);
        // AppLog writes under this tag, and no entry may mention HTTP_ERROR.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ShoppingGuide")) {
            assertFalse(item.msg, item.msg.contains("HTTP_ERROR"));
        }
        // IndexHomeFragment's static getter and the fragment's host activity must both be null
        // once the screen is destroyed, so neither keeps the closed screen.
        assertNull(IndexHomeFragment.getRelativePopupLayout());
        assertNull(home.getHostActivity());
    }
}
