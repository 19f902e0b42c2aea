/*
 * Tests GoodsSearchProActivity. Clicking a hot or history tag lists goods and puts that word first
 * in the history, moving an existing word up instead of adding it twice. Typing shows related
 * words and an empty box hides them. An empty box searches nothing even when a hint is shown.
 * Clearing the history empties it, and the back button finishes the page. open() builds the page
 * with an optional word as its hint. waitForGoods checks that the result panel is already visible
 * before waiting for the goods count.
 */
package com.draralor.shoppingguide.page.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1186032.R;
import com.draralor.shoppingguide.TestSupport;
import com.draralor.shoppingguide.model.db.Goods_Search_Hot_New;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoodsSearchProActivityTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        // Clears the "search_history" preferences so every test starts with an empty history.
        RuntimeEnvironment.getApplication().getSharedPreferences("search_history", 0).edit().clear().commit();
    }

    /**
     * A null word leaves out the "intent_search_data_from" extra, so the page opens without a hint
     * word.
     */
    private static GoodsSearchProActivity open(String word) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsSearchProActivity.class);
        if (word != null) {
            Goods_Search_Hot_New item = new Goods_Search_Hot_New();
            item.setName(word);
            intent.putExtra("intent_search_data_from", item);
        }
        return Robolectric.buildActivity(GoodsSearchProActivity.class, intent).setup().get();
    }

    /**
     * Assumes every child of the group is a TextView; any other child throws ClassCastException.
     */
    private static List<String> texts(ViewGroup group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            texts.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /**
     * indexOf gives -1 for a missing word. getChildAt(-1) then returns null and the click throws,
     * which fails the test.
     */
    private static void clickTag(ViewGroup flow, String word) {
        flow.getChildAt(texts(flow).indexOf(word)).performClick();
    }

    private static void waitForGoods(GoodsSearchProActivity activity, int count) {
        View result = activity.findViewById(R.id.search_result);
        // Checked immediately, not awaited: the result panel must become visible synchronously
        // when the search starts.
        assertEquals(View.VISIBLE, result.getVisibility());
        RecyclerView list = result.findViewById(R.id.goods_recycler);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == count);
    }

    @Test
    public void tagSearchListsGoodsAndJoinsHistoryFront() {
        GoodsSearchProActivity activity = open("连衣裙");
        assertEquals("连衣裙", ((EditText) activity.findViewById(R.id.cr)).getHint().toString());
        ViewGroup hot = activity.findViewById(R.id.di);
        ViewGroup category = activity.findViewById(R.id.dg);
        ViewGroup history = activity.findViewById(R.id.dh);
        // Waits for 8 hot words and at least one category tag, which load asynchronously.
        TestSupport.waitUntil(() -> hot.getChildCount() == 8 && category.getChildCount() > 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lg).getVisibility());

        // Searching "T恤" lists 4 goods and makes the history ["T恤"]. It also shows pt, hides ps
        // and puts the word into a1j.
        clickTag(hot, "T恤");
        waitForGoods(activity, 4);
        assertEquals(Arrays.asList("T恤"), texts(history));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pt).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ps).getVisibility());
        assertEquals("T恤", ((TextView) activity.findViewById(R.id.a1j)).getText().toString());

        // back to editing; a new word comes first, an old one moves up
        activity.findViewById(R.id.pt).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ps).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.search_result).getVisibility());
        // A new word goes to the front: "零食", which lists 6 goods, comes before "T恤". Clicking
        // "T恤" in the history then moves it to the front without adding a copy.
        clickTag(hot, "零食");
        waitForGoods(activity, 6);
        assertEquals(Arrays.asList("零食", "T恤"), texts(history));
        clickTag(history, "T恤");
        assertEquals(Arrays.asList("T恤", "零食"), texts(history));
    }

    @Test
    public void typingShowsRelatedWordsAndEmptyBoxHidesThem() {
        GoodsSearchProActivity activity = open("连衣裙");
        EditText edit = activity.findViewById(R.id.cr);
        View related = activity.findViewById(R.id.kt);
        // Suggestions load asynchronously, so the test waits for kt. Every suggestion in rh must
        // contain the typed "耳".
        edit.setText("耳");
        TestSupport.waitUntil(() -> related.getVisibility() == View.VISIBLE);
        ListView list = activity.findViewById(R.id.rh);
        assertTrue(list.getCount() > 0);
        for (int i = 0; i < list.getCount(); i++) {
            assertTrue(((String) list.getItemAtPosition(i)).contains("耳"));
        }
        // Clearing the box hides the suggestions synchronously, with no wait.
        edit.setText("");
        assertEquals(View.GONE, related.getVisibility());
    }

    @Test
    public void emptyKeywordSearchesNothingClearAndBack() {
        // "搜索" is only the hint. Clicking pk while the box is empty starts no search, so the
        // result panel and mx stay hidden.
        GoodsSearchProActivity activity = open("搜索");
        activity.findViewById(R.id.pk).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.search_result).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.mx).getVisibility());

        ((EditText) activity.findViewById(R.id.cr)).setText("口红");
        activity.findViewById(R.id.pk).performClick();
        waitForGoods(activity, 3);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mx).getVisibility());
        activity.findViewById(R.id.lh).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.mx).getVisibility());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.dh)).getChildCount());

        // nq finishes the page.
        activity.findViewById(R.id.nq).performClick();
        assertTrue(activity.isFinishing());
    }
}
