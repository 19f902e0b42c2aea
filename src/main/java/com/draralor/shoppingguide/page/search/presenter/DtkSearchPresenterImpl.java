/*
 * Drives the search page. initData sets the hint from the intent and requests hot words and
 * categories; each list is shown as tags in its section, and a failed request hides that section.
 * initViews wires the search icon, every tag and every related word to the view's searchKeyword,
 * and sends each edit to loadRelated. search records the word in history kept in
 * SharedPreferences, switches to the keyword bar and puts a fresh GoodsListFragment into
 * R.id.search_result. relatedAdapter is created in initViews, so that must run before related-word
 * answers arrive. Requests share one CompositeSubscription that unsubscribe clears.
 */
package com.draralor.shoppingguide.page.search.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1186032.R;
import com.draralor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.draralor.shoppingguide.net.ApiClient;
import com.draralor.shoppingguide.net.ApiParamUtils;
import com.draralor.shoppingguide.net.ApiService;
import com.draralor.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.draralor.shoppingguide.page.index.home.GoodsListFragment;
import com.draralor.shoppingguide.page.search.DtkSearchView;
import com.draralor.shoppingguide.util.common.SoftKeyboardUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 搜索: hot words, categories and history (newest first, on the device) as tags, related words
 * while typing, the matching goods in the activity's R.id.search_result.
 */
public class DtkSearchPresenterImpl implements DtkSearchPresenter {
    private final DtkSearchView view;
    /**
     * relatedAdapter's own list; it is cleared and refilled in place, so the adapter always shows
     * this list.
     */
    private final List<String> related = new ArrayList<>();
    private ArrayAdapter<String> relatedAdapter;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public DtkSearchPresenterImpl(DtkSearchView view) {
        this.view = view;
    }

    @Override
    public void initData() {
        // The extra only sets the hint; it does not start a search.
        Goods_Search_Hot_New item = (Goods_Search_Hot_New) view.getHostIntent()
                .getSerializableExtra("intent_search_data_from");
        if (item != null) {
            view.getEdtSearchKeyword().setHint(item.getName());
        }
        LinearLayout hot = view.getLinearHotList();
        // Only a failed request hides the section; an empty word list hides it through showTags.
        request(api().getHotWords(ApiParamUtils.routeParams(view.getHostActivity(), "search/hot-words")), response -> {
            List<String> names = new ArrayList<>();
            for (Goods_Search_Hot_New word : response.getData()) {
                names.add(word.getName());
            }
            showTags(view.getFlowlayoutSearchHot(), hot, names);
        }, hot);
        LinearLayout category = view.getLinearCategoryList();
        request(api().getCategoryPro(ApiParamUtils.routeParams(view.getHostActivity(), "home/agg-class", "type", "0")), response -> {
            List<String> names = new ArrayList<>();
            for (ResponseCategoryPro.DataBean bean : response.getData()) {
                names.add(bean.getName());
            }
            showTags(view.getFlowlayoutSearchCategory(), category, names);
        }, category);
        // The history section is filled from the stored words at once, without waiting for either
        // request.
        onPageResume();
    }

    @Override
    public void initViews() {
        view.getLinearRightIconSearch().setOnClickListener(v -> view.searchKeyword(view.getKeyword()));
        // One listener serves all three tag sections: it searches the tapped tag's text and
        // returns true.
        TagFlowLayout.OnTagClickListener tagClick = (tag, position, parent) -> {
            view.searchKeyword(((TextView) tag).getText().toString());
            return true;
        };
        view.getFlowlayoutSearchHot().setOnTagClickListener(tagClick);
        view.getFlowlayoutSearchCategory().setOnTagClickListener(tagClick);
        view.getFlowlayoutSearchHistory().setOnTagClickListener(tagClick);
        relatedAdapter = new ArrayAdapter<>(view.getHostActivity(), android.R.layout.simple_list_item_1, related);
        view.getListRelativeSearchWord().setAdapter(relatedAdapter);
        // Positions come from the adapter backed by related, so related.get(position) is the word
        // tapped.
        view.getListRelativeSearchWord().setOnItemClickListener(
                (parent, v, position, id) -> view.searchKeyword(related.get(position)));
        view.getEdtSearchKeyword().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit goes through here, including clearing the box, which hides the list
                // without a request.
                loadRelated(s.toString().trim());
            }
        });
        view.getLinearClearHistory().setOnClickListener(v -> {
            // Joining an empty list stores an empty string, which loadHistory reads back as no
            // words, so the history section hides.
            saveHistory(new ArrayList<>());
            onPageResume();
        });
        view.getLinearSearchTvBac().setOnClickListener(v -> {
            // Returns to editing and hides the results; the result fragment stays until the next
            // search replaces it.
            showKeywordBar(false);
            view.getHostActivity().findViewById(R.id.search_result).setVisibility(View.GONE);
        });
    }

    @Override
    public void onPageResume() {
        // Re-read from preferences on each call, so the section shows the last saved words.
        showTags(view.getFlowlayoutSearchHistory(), view.getLinearHistoryList(), loadHistory());
    }

    @Override
    public void search(Goods_Search_Hot_New item) {
        // The keyword moves to the front without a duplicate, and at most ten words are kept:
        // history [b, a, c] with keyword a becomes [a, b, c], and an eleventh new word drops the
        // oldest.
        String keyword = item.getName();
        List<String> history = loadHistory();
        history.remove(keyword);
        history.add(0, keyword);
        saveHistory(history.subList(0, Math.min(10, history.size())));
        onPageResume();
        showKeywordBar(true);
        // The related list hides so it does not cover the results.
        view.getLayoutSearchWordRelative().setVisibility(View.GONE);
        SoftKeyboardUtil.hide(view.getEdtSearchKeyword(), 0);
        FragmentActivity activity = (FragmentActivity) view.getHostActivity();
        activity.findViewById(R.id.search_result).setVisibility(View.VISIBLE);
        GoodsListFragment fragment = GoodsListFragment.newSearchInstance(keyword);
        // replace swaps out any earlier result fragment, and commitNow attaches the new one at
        // once so setUserVisibleHint reaches an attached fragment.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.search_result, fragment).commitNow();
        fragment.setUserVisibleHint(true);
    }

    // the keyword bar after a search, or the edit box bar while typing
    private void showKeywordBar(boolean show) {
        // Only one of the keyword bar and the edit box's parent is visible at a time.
        view.getLinearSearchTvBac().setVisibility(show ? View.VISIBLE : View.GONE);
        ((View) view.getEdtSearchKeyword().getParent()).setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private void loadRelated(String keyword) {
        View layout = view.getLayoutSearchWordRelative();
        if (keyword.isEmpty()) {
            layout.setVisibility(View.GONE);
            return;
        }
        // The keyword is captured for each request. Passing null as the section means a failed
        // request changes nothing.
        request(api().getRelatedWords(ApiParamUtils.routeParams(view.getHostActivity(), "search/related", "keyword", keyword)), response -> {
            // 只显示仍在输入的词的联想
            if (keyword.equals(view.getKeyword()) && view.getLinearSearchTvBac().getVisibility() != View.VISIBLE) {
                // Besides matching the typed word, the answer is also dropped while the keyword
                // bar shows, since a search has already run. If the answer for a comes after ab is
                // typed, it is ignored.
                related.clear();
                related.addAll(response.getData());
                relatedAdapter.notifyDataSetChanged();
                layout.setVisibility(related.isEmpty() ? View.GONE : View.VISIBLE);
            }
        }, null);
    }

    /**
     * A new adapter is built each time; the section shows only when there is at least one word.
     */
    private void showTags(TagFlowLayout flow, LinearLayout section, List<String> words) {
        flow.setAdapter(new TagAdapter<String>(words) {
            @Override
            public View getView(FlowLayout parent, int position, String word) {
                TextView tag = (TextView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_search_tag, parent, false);
                tag.setText(word);
                return tag;
            }
        });
        section.setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private SharedPreferences prefs() {
        return view.getHostActivity().getSharedPreferences("search_history", Context.MODE_PRIVATE);
    }

    private List<String> loadHistory() {
        // All words are stored as one newline-joined string; an empty string means no history, not
        // one empty word.
        String words = prefs().getString("words", "");
        // Copied into an ArrayList because Arrays.asList is fixed-size, and search removes and
        // inserts.
        return words.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(words.split("\n")));
    }

    private void saveHistory(List<String> words) {
        // apply writes in the background, but the in-memory preferences hold the new value at
        // once, so the onPageResume that follows reads it.
        prefs().edit().putString("words", TextUtils.join("\n", words)).apply();
    }

    private ApiService api() {
        return ApiClient.create(ApiClient.BASE_URL);
    }

    // a failed or refused answer leaves the section without tags: it hides
    private <T> void request(Observable<T> call, Action1<T> onAnswer, View section) {
        subscriptions.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onAnswer, e -> {
                    if (section != null) {
                        section.setVisibility(View.GONE);
                    }
                }));
    }

    @Override
    public void unsubscribe() {
        subscriptions.clear();
    }
}
