/*
 * Tests the personal tab of IndexActivity. When logged out, it opens the login page once. Logging
 * in through UserLoginActivity shows the user's name and saving. Each menu row opens its target, a
 * pro update check downloads a new version, and the title fades in on scroll. setUp clears the
 * stored user, opens the tab and waits for oq to show. Because the user is logged out, that visit
 * also records a start of the login page, which the tests read or discard first.
 */
package com.draralor.shoppingguide.page.index.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1186032.R;
import com.draralor.shoppingguide.TestSupport;
import com.draralor.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.draralor.shoppingguide.page.index.IndexActivity;
import com.draralor.shoppingguide.page.personal.login.UserLoginActivity;
import com.draralor.shoppingguide.page.personal.setting.UserSettingActivity;
import com.draralor.shoppingguide.util.common.LoginChecker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IndexPersonalFragmentTest {
    private IndexActivity activity;

    @Before
    public void setUp() {
        TestSupport.startServer();
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE)
                .edit().clear().commit();
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        click(R.id.tab_personal);
        TestSupport.waitUntil(() -> view(R.id.oq).getVisibility() == View.VISIBLE);
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void click(int id) {
        view(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Reads and consumes the next recorded start, so each call sees a different intent; it throws
     * if nothing was started.
     */
    private String started() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loggedOutOpensLoginOnce() {
        // The automatic login start happens only on the first visit. After switching away and back
        // nothing is started, the logged out header z7 shows and oj stays hidden.
        assertEquals(UserLoginActivity.class.getName(), started());
        click(R.id.tab_home);
        click(R.id.tab_personal);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.VISIBLE, view(R.id.z7).getVisibility());
        assertEquals(View.GONE, view(R.id.oj).getVisibility());
    }

    @Test
    public void loginShowsNameAndSaving() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        View button = login.findViewById(R.id.login_button);
        // An empty phone number shows a toast and keeps the login page open. With a number, the
        // page finishes once the server answers.
        button.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        ((EditText) login.findViewById(R.id.login_phone)).setText("13700070002");
        button.performClick();
        TestSupport.waitUntil(login::isFinishing);
        assertTrue(LoginChecker.isLoggedIn(login));
        // Switching away and back makes the tab load again for the new user. It then shows
        // "190.00" in z8 and "用户0002" in z9.
        click(R.id.tab_home);
        click(R.id.tab_personal);
        TestSupport.waitUntil(() -> view(R.id.oj).getVisibility() == View.VISIBLE);
        assertEquals("190.00", text(R.id.z8));
        assertEquals("用户0002", text(R.id.z9));
        assertEquals(View.GONE, view(R.id.z7).getVisibility());
    }

    @Test
    public void eachRowOpensItsTarget() {
        // Discards the login page start from setUp, so the reads below see the rows' own intents.
        started();
        int[] rows = {R.id.om, R.id.ok, R.id.oc, R.id.oh, R.id.qn, R.id.qo};
        String[] urls = {"feedback", "service", "about", "help", "cart", "order"};
        for (int i = 0; i < 6; i++) {
            click(rows[i]);
            assertTrue(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.shop.example/" + urls[i]))
                    .filterEquals(shadowOf(activity).getNextStartedActivity()));
        }
        click(R.id.og);
        assertEquals(BrowseGoodsActivity.class.getName(), started());
        click(R.id.oo);
        assertEquals(UserSettingActivity.class.getName(), started());
        // ol shares through a chooser. The wrapped intent's text must start with "我在好物导购".
        click(R.id.ol);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT))
                .getStringExtra(Intent.EXTRA_TEXT).startsWith("我在好物导购"));
        // of must bring xw into view and take the scroll view u7 out of view.
        click(R.id.of);
        assertTrue(view(R.id.xw).isShown());
        assertFalse(view(R.id.u7).isShown());
    }

    @Test
    public void proUpdateDownloadsNewVersion() {
        // Clicking oq checks for an update. The server offers version "2.0.0", the status ze reads
        // "发现新版本", and exactly one download request reaches the DownloadManager.
        click(R.id.oq);
        TestSupport.waitUntil(() -> "2.0.0".equals(text(R.id.zc)));
        assertEquals("发现新版本", text(R.id.ze));
        assertEquals(1, shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE))
                .getRequestCount());
    }

    @Test
    public void titleFadesInOnScroll() {
        // Scrolls u7 far past its content. Any positive scroll must give the title bar on a
        // ColorDrawable background with alpha above 0.
        view(R.id.u7).scrollTo(0, 10000);
        assertTrue(((ColorDrawable) view(R.id.on).getBackground()).getAlpha() > 0);
    }
}
