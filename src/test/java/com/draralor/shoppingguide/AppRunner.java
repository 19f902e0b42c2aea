/*
 * Clicks each of IndexActivity's six tab views in turn and lets the main looper and other threads
 * run for about a second. It then walks the visible view tree and prints every non-empty text
 * under the tab's own label. The server is started only when no shop.api.url property is given.
 */
package com.draralor.shoppingguide;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1186032.R;
import com.draralor.shoppingguide.page.index.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric (its host here) against the shop API stand-in, or the server
 * that -Dshop.api.url names, and prints the texts that each of the six tabs shows.
 * Not a test: run it with `mvn -q test -Dtest=AppRunner`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {
    private static final int[] TABS = {R.id.tab_home, R.id.tab_category, R.id.tab_nine, R.id.tab_ddq,
            R.id.tab_collect, R.id.tab_personal};

    @Test
    public void run() throws InterruptedException {
        if (System.getProperty("shop.api.url") == null) {
            TestSupport.startServer();
        }
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        for (int tab : TABS) {
            activity.findViewById(tab).performClick();
            // Runs 100 rounds of looper idling with 10 ms sleeps, about a second in all, so
            // results from other threads get posted and shown before the texts are read.
            for (int i = 0; i < 100; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            StringBuilder texts = new StringBuilder();
            collect(activity.getWindow().getDecorView(), texts);
            System.out.println("== " + ((TextView) activity.findViewById(tab)).getText() + " ==\n" + texts);
        }
    }

    private static void collect(View view, StringBuilder texts) {
        // isShown is false if this view or any ancestor is hidden, so hidden tabs' texts and whole
        // subtrees are skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Texts are joined with a bar separator in tree order, depth first.
            texts.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
