/*
 * Drives the home page through three separate server calls (tabs, hot words and app config). Each
 * runs on the io scheduler, is answered on the main thread and is held in one
 * CompositeSubscription that unsubscribe clears. refresh puts a new GoodsPagerAdapter over the
 * tabs list into the pager, and loadMenuGrid and getFragment read that list and adapter, so they
 * depend on a successful refresh. Hot words go into the static hotSearchList, and both the search
 * bar text and openSearch use the pinned word taken from it. init links the tab layout to the
 * pager and wires the retry and float-close taps.
 */
package com.draralor.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app1186032.R;
import com.draralor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.draralor.shoppingguide.net.ApiClient;
import com.draralor.shoppingguide.net.ApiParamUtils;
import com.draralor.shoppingguide.net.bean.ApiResponse;
import com.draralor.shoppingguide.net.bean.AppConfig;
import com.draralor.shoppingguide.net.bean.TabBean;
import com.draralor.shoppingguide.page.index.home.IndexViewProvider;
import com.draralor.shoppingguide.page.index.home.adapter.GoodsPagerAdapter;
import com.draralor.shoppingguide.page.search.GoodsSearchProActivity;
import com.draralor.shoppingguide.ui.fragment.base.BaseChildFragment;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Home data: tabs and their goods pages, hot words for the search bar, the float entry.
 */
public class HomeDataCache {
    /**
     * Never null: the category tab reads it for the pinned hot word.
     */
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();
    /**
     * Shared error handler that drops failures, so a failed hot-word or config call changes
     * nothing on screen.
     */
    private static final Action1<Throwable> IGNORE = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
        }
    };
    private final IndexViewProvider provider;
    /**
     * The same list is cleared and refilled on each refresh, and the pager adapter holds a
     * reference to it.
     */
    private final List<TabBean> tabs = new ArrayList<>();
    private GoodsPagerAdapter adapter;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public HomeDataCache(IndexViewProvider provider) {
        this.provider = provider;
    }

    public void init() {
        provider.getTabLayout().setupWithViewPager(provider.getViewPager());
        // A tap on the retry view inside the error layout runs the tab request again.
        provider.getErrorReloadLayout().findViewById(R.id.ah).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        provider.getFloatCloseLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing hides the whole draggable float, not just its image.
                provider.getDragFloatView().setVisibility(View.GONE);
            }
        });
    }

    public void refresh() {
        subscriptions.add(ApiClient.create(ApiClient.BASE_URL).getHomeTabs(ApiParamUtils.routeParams(provider.getHostActivity(), "home/tabs"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<TabBean>>>() {
                    @Override
                    public void call(ApiResponse<List<TabBean>> response) {
                        // On failure the error layout shows, while any pager from an earlier
                        // success stays as it was.
                        if (response.getStatus() != 0) {
                            showError(true);
                            return;
                        }
                        showError(false);
                        showTabs(response.getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showError(true);
                    }
                }));
    }

    private void showError(boolean error) {
        provider.getErrorReloadLayout().setVisibility(error ? View.VISIBLE : View.GONE);
    }

    private void showTabs(List<TabBean> data) {
        tabs.clear();
        tabs.addAll(data);
        // A new adapter is built on every success; its instance-based item ids keep the pager from
        // reusing pages from an earlier load.
        adapter = new GoodsPagerAdapter(provider.getPageFragment().getChildFragmentManager(), tabs);
        provider.getViewPager().setAdapter(adapter);
    }

    public void loadData() {
        subscriptions.add(ApiClient.create(ApiClient.BASE_URL).getHotWords(ApiParamUtils.routeParams(provider.getHostActivity(), "search/hot-words"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<Goods_Search_Hot_New>>>() {
                    @Override
                    public void call(ApiResponse<List<Goods_Search_Hot_New>> response) {
                        // On failure the old words and the search bar text stay as they were.
                        if (response.getStatus() != 0) {
                            return;
                        }
                        hotSearchList.clear();
                        hotSearchList.addAll(response.getData());
                        // The search bar text only changes when a pinned word exists.
                        Goods_Search_Hot_New hot = pinnedWord();
                        if (hot != null) {
                            provider.getTitleSearchDesc().setText(hot.getName());
                        }
                    }
                }, IGNORE));
    }

    public void loadConfig() {
        subscriptions.add(ApiClient.create(ApiClient.BASE_URL).getAppConfig(ApiParamUtils.routeParams(provider.getHostActivity(), "app/config"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<AppConfig>>() {
                    @Override
                    public void call(ApiResponse<AppConfig> response) {
                        final AppConfig config = response.getData();
                        // The status is checked first, so the config is only read on success. An
                        // empty image name keeps the float hidden.
                        if (response.getStatus() != 0 || TextUtils.isEmpty(config.getFloat_image())) {
                            return;
                        }
                        // 不取图片: 占位图
                        provider.getFloatContentImage().setImageResource(R.drawable.float_placeholder);
                        provider.getFloatContentImage().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The config is captured when the answer arrives, so a tap opens
                                // the URL from that answer.
                                openUrl(config.getFloat_url());
                            }
                        });
                        // The float only becomes visible after its image and tap handler are in
                        // place.
                        provider.getDragFloatView().setVisibility(View.VISIBLE);
                    }
                }, IGNORE));
    }

    // the view is gone: answers still on the way are dropped
    public void unsubscribe() {
        subscriptions.clear();
    }

    public void loadMenuGrid() {
        List<String> titles = new ArrayList<>();
        for (TabBean tab : tabs) {
            titles.add(tab.getTitle());
        }
        // One menu entry per tab, in tab order; the grid is empty until refresh has filled the
        // tabs.
        provider.getMenuGridView().setAdapter(new ArrayAdapter<>(provider.getHostActivity(),
                R.layout.item_home_menu, titles));
    }

    public void openSearch() {
        Goods_Search_Hot_New hot = pinnedWord();
        // Falls back to a generic search word when there is no pinned word or its name is empty.
        if (hot == null || TextUtils.isEmpty(hot.getName())) {
            hot = new Goods_Search_Hot_New();
            hot.setDescribe("搜索");
            hot.setName("搜索");
            hot.setType(0);
            hot.setAssign(1);
        }
        Bundle bundle = new Bundle();
        // The chosen word is passed to the search screen as a Serializable extra.
        bundle.putSerializable("intent_search_data_from", hot);
        Intent intent = new Intent(provider.getHostActivity(), GoodsSearchProActivity.class);
        intent.putExtras(bundle);
        provider.getHostActivity().startActivity(intent);
    }

    public void openUrl(String url) {
        provider.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public BaseChildFragment getFragment(int position) {
        // adapter stays null until the first successful refresh, so this needs one first; the
        // position indexes the pages in tab order.
        return adapter.getItem(position);
    }

    /**
     * The last hot word with assign == 1, as the category tab picks it; null when none.
     */
    private static Goods_Search_Hot_New pinnedWord() {
        // The last match wins, so assign values [1, 0, 1] pick the third word.
        Goods_Search_Hot_New pinned = null;
        for (Goods_Search_Hot_New hot : hotSearchList) {
            if (hot.getAssign() == 1) {
                pinned = hot;
            }
        }
        return pinned;
    }
}
