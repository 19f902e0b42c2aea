/*
 * Exercises the favorites tab of IndexActivity. A logged out user sees a login prompt that opens
 * the login page once. A logged in user sees seven favorites, two marked invalid, which edit mode
 * can delete. A failed load shows an error layout that reload clears. setUp clears the "user_info"
 * preferences so every test starts logged out. login() logs in through the API and stores the
 * result with LoginChecker, so it must run before showTab() for the tab to load as that user.
 */
package com.draralor.shoppingguide.page.index.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1186032.R;
import com.draralor.shoppingguide.TestSupport;
import com.draralor.shoppingguide.model.NormGoodsBean;
import com.draralor.shoppingguide.net.ApiClient;
import com.draralor.shoppingguide.net.ApiParamUtils;
import com.draralor.shoppingguide.net.bean.UserBean;
import com.draralor.shoppingguide.page.index.IndexActivity;
import com.draralor.shoppingguide.page.personal.login.UserLoginActivity;
import com.draralor.shoppingguide.util.common.LoginChecker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class IndexCollectFragmentTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private IndexActivity activity;
    private View root;

    @Before
    public void setUp() {
        TestSupport.startServer();
        // commit writes synchronously, so the logged out state is in place before any activity is
        // built.
        context.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().clear().commit();
    }

    /**
     * Builds request parameters the same way the app does. "r" carries the route, and
     * ApiParamUtils.buildParams turns the map into the string map the ApiClient calls take.
     */
    private Map<String, String> params(String route, String key, String value) {
        Map<String, Object> params = new HashMap<>();
        params.put("r", route);
        params.put(key, value);
        return ApiParamUtils.buildParams(params, context);
    }

    /**
     * Blocks on the first response, so the user is stored before the call returns. A failed
     * request throws here and fails the test.
     */
    private void login(String phone) {
        UserBean user = ApiClient.create(ApiClient.BASE_URL).getUser(params("user/login", "phone", phone))
                .toBlocking().first().getData();
        LoginChecker.login(context, user.getName(), user.getToken());
    }

    private void showTab() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        click(R.id.tab_collect);
        root = (View) activity.findViewById(R.id.vb).getParent().getParent(); // ly, x_, ah recur in other tabs
    }

    private View view(int id) {
        return root.findViewById(id);
    }

    /**
     * Looks the id up in the whole activity, not only under root, so it also reaches the bottom
     * tabs. It idles the looper so clicks that post work finish before the next step.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private RecyclerView.Adapter rows() {
        return ((RecyclerView) view(R.id.ve)).getAdapter();
    }

    @Test
    public void loggedOutOpensLoginOnce() {
        showTab();
        assertEquals(View.VISIBLE, view(R.id.o1).getVisibility());
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(R.id.tab_home);
        click(R.id.tab_collect);
        assertNull(shadowOf(activity).getNextStartedActivity());
        view(R.id.am).performClick();
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listsAndDeletesExpired() {
        // This user is used by no other test. The server keeps state for the whole JVM, and
        // deleting two rows here would otherwise change the seven rows that
        // failureShowsErrorReloadLoads expects.
        login("13800080002");
        showTab();
        TestSupport.waitUntil(() -> rows().getItemCount() == 7);
        int marked = 0;
        // Each position is bound into a new holder because the RecyclerView only keeps holders for
        // rows that are laid out. Exactly 2 of the 7 rows must show collect_invalid.
        for (int i = 0; i < 7; i++) {
            RecyclerView.ViewHolder row = rows().createViewHolder((RecyclerView) view(R.id.ve), 0);
            rows().bindViewHolder(row, i);
            marked += row.itemView.findViewById(R.id.collect_invalid).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(2, marked);
        // After lj enters edit mode, wp reads "完成", wj shows the total of 7 and wn shows the 2
        // invalid rows. The clicks on na and li then remove those two, leaving 5.
        click(R.id.lj);
        assertEquals("完成", text(R.id.wp));
        assertEquals("7", text(R.id.wj));
        assertEquals("2", text(R.id.wn));
        click(R.id.na);
        click(R.id.li);
        TestSupport.waitUntil(() -> rows().getItemCount() == 5);
        String ids = "";
        // Reads the list back from the server to prove the deletion happened there too, not only
        // in the adapter. Ids are compared in server order.
        for (NormGoodsBean bean : ApiClient.create(ApiClient.BASE_URL).getCollect(params("collect/list",
                "token", LoginChecker.getToken(context))).toBlocking().first().getData()) {
            ids += bean.getId() + " ";
        }
        assertEquals("10001 10014 10022 10029 10036 ", ids);
    }

    @Test
    public void failureShowsErrorReloadLoads() {
        login("13800080003");
        // Logs in while the server is still up, because login() needs a live server.
        TestSupport.useDeadServer();
        showTab();
        TestSupport.waitUntil(() -> view(R.id.ly).getVisibility() == View.VISIBLE);
        assertEquals("网络加载失败", text(R.id.x_));
        TestSupport.startServer();
        view(R.id.ah).performClick();
        TestSupport.waitUntil(() -> rows().getItemCount() == 7);
        assertEquals(View.GONE, view(R.id.ly).getVisibility());
    }
}
