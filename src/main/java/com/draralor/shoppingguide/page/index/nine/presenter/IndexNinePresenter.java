/*
 * Loads the 九块九 page config and spreads it over the view: a horizontal row of navigation items, a
 * GoodsPagerAdapter built from the tabs, and the tab strip bound to that pager. loadData runs the
 * request on the io scheduler and handles the answer on the main thread. Success and failure both
 * pass through done, which ends the loading layout and the swipe refresh and sets the error
 * layout. Navigation items call jumpToPage on click. Every request is kept in one
 * CompositeSubscription that unsubscribe clears.
 */
package com.draralor.shoppingguide.page.index.nine.presenter;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1186032.R;
import com.draralor.shoppingguide.net.ApiClient;
import com.draralor.shoppingguide.net.ApiParamUtils;
import com.draralor.shoppingguide.net.bean.NineConfig;
import com.draralor.shoppingguide.net.bean.TabBean;
import com.draralor.shoppingguide.page.index.home.adapter.GoodsPagerAdapter;
import com.draralor.shoppingguide.page.index.nine.IndexNineView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 九块九: the page config (r=nine/config) fills the navigation row, the tab strip and the pager.
 */
public class IndexNinePresenter {
    private final IndexNineView view;
    /**
     * Holds each config request; clear() drops them all but stays usable, so later loadData calls
     * can still add to it.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public IndexNinePresenter(IndexNineView view) {
        this.view = view;
    }

    // 70002 first load with the loading layout, 70001 without it
    public void loadData(int type) {
        if (type == 70002) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
            view.getErrorReloadLayout().setVisibility(View.GONE);
        }
        subscriptions.add(ApiClient.create(ApiClient.BASE_URL)
                .getNineConfig(ApiParamUtils.routeParams(view.getHostActivity(), "nine/config"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A non-zero status is handled the same as a thrown error, so the error layout
                    // shows in both cases.
                    if (response.getStatus() != 0) {
                        showError();
                        return;
                    }
                    // Hides the error layout before filling, so a retry that succeeds clears the
                    // earlier error.
                    done(View.GONE);
                    show(response.getData());
                }, throwable -> showError()));
    }

    // the view is gone: answers still on the way are dropped
    public void unsubscribe() {
        subscriptions.clear();
    }

    public void refresh() {
        // No loading layout and no hiding of the error layout; the swipe layout's refreshing state
        // is ended by done when the answer comes.
        loadData(70001);
    }

    // a tab's tag shows its page, anything else is opened as a url
    public void jumpToPage(String url) {
        ViewPager pager = view.getViewPager();
        // With no adapter the index is -1. Any index below zero opens the string through
        // ACTION_VIEW. If indexOf finds the tag at position 2, the pager moves to page 2.
        int index = pager.getAdapter() == null ? -1 : ((GoodsPagerAdapter) pager.getAdapter()).indexOf(url);
        if (index >= 0) {
            pager.setCurrentItem(index);
        } else {
            view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    /**
     * Every call replaces all three adapters, so a refresh rebuilds the navigation row and the
     * pages from the new config.
     */
    private void show(NineConfig config) {
        final List<TabBean> items = config.getNavigation();
        RecyclerView navigation = view.getRecyclerNavigation();
        navigation.setLayoutManager(new LinearLayoutManager(view.getHostActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        navigation.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_nine_nav, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Each row binds its own TabBean, so a click jumps to that item's tag; items is
                // the list read when show ran.
                final TabBean item = items.get(position);
                ((TextView) holder.itemView).setText(item.getTitle());
                holder.itemView.setOnClickListener(v -> jumpToPage(item.getTag()));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        // The pager gets its adapter first, so the tab strip is bound to a pager that already
        // holds the new pages.
        view.getViewPager().setAdapter(new GoodsPagerAdapter(view.getChildManager(), config.getTabs()));
        view.getTabLayout().setupWithViewPager(view.getViewPager());
    }

    private void showError() {
        done(View.VISIBLE);
        // The listener is set again on each failure. It reloads with 70002, which shows the
        // loading layout and hides the error layout until the answer comes.
        view.getErrorReloadButton().setOnClickListener(v -> loadData(70002));
    }

    // the answer came: loading and refreshing end, the error layout shows or hides
    private void done(int error) {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
        view.getErrorReloadLayout().setVisibility(error);
    }
}
