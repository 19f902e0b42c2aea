/*
 * Keeps three pieces of state. page is the last page loaded, total is the count the server
 * reports, and loading keeps at most one request in flight. init must run first, because it
 * installs the adapter and a scroll listener that both asks for the next page and updates the
 * float. Every answer arrives on the main thread, clears loading and the refresh spinner, and then
 * either shows a toast or stores page and total and fills the adapter.
 */
package com.draralor.shoppingguide.page.index.home.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1186032.R;
import com.draralor.shoppingguide.model.NormGoodsBean;
import com.draralor.shoppingguide.net.ApiClient;
import com.draralor.shoppingguide.net.ApiParamUtils;
import com.draralor.shoppingguide.net.bean.ApiResponse;
import com.draralor.shoppingguide.page.index.home.RecyclerPageViews;
import com.draralor.shoppingguide.page.index.home.adapter.GoodsListAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads a goods-list page by pages of 20: pull to refresh starts again, the end of the list loads
 * the next page. The parent's float group shows "current / total" while the list scrolls and takes
 * it back to the top.
 */
public class GoodsListPresenter {
    private static final int PAGE_SIZE = 20;
    private final RecyclerPageViews view;
    private final String tag;
    private final String keyword;
    private final GoodsListAdapter adapter = new GoodsListAdapter();
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * page starts at 0 and only changes when a request succeeds, so a failed next-page load
     * retries the same page on the next scroll.
     */
    private int page;
    /**
     * total is 0 until the first answer arrives, which blocks paging on scroll until then.
     */
    private int total;
    private boolean loading;

    public GoodsListPresenter(RecyclerPageViews view, String tag, String keyword) {
        this.view = view;
        this.tag = tag;
        this.keyword = keyword;
    }

    public void init() {
        view.getRecyclerView().setAdapter(adapter);
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int last = view.getLayoutManager().findLastVisibleItemPosition();
                // With 20 goods loaded, a total of 45 and item 19 visible, this loads page 2. Once
                // all 45 are loaded it stops.
                if (last >= adapter.getItemCount() - 1 && adapter.getItemCount() < total) {
                    loadPage(page + 1);
                }
                // The float is updated on every scroll event, including those that trigger a load.
                showFloat(last);
            }
        });
    }

    public void loadFirstPage() {
        loadPage(1);
    }

    private void loadPage(final int pageToLoad) {
        // A pull to refresh during a page load is dropped here, and the answer already on the way
        // turns the spinner off.
        if (loading) {
            return;
        }
        loading = true;
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParamUtils.wrapParam("goods/list"));
        // The tag takes priority: with a tag the keyword is never sent, and without one the
        // keyword is sent even when it is null.
        params.put(tag != null ? "tag" : "keyword", ApiParamUtils.wrapParam(tag != null ? tag : keyword));
        params.put("page", pageToLoad);
        params.put("size", PAGE_SIZE);
        subscriptions.add(ApiClient.create(ApiClient.BASE_URL)
                .getGoodsList(ApiParamUtils.buildParams(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<NormGoodsBean>>>() {
                    @Override
                    public void call(ApiResponse<List<NormGoodsBean>> response) {
                        loading = false;
                        view.getSwipeLayout().setRefreshing(false);
                        if (response.getStatus() != 0) {
                            showError();
                            return;
                        }
                        // page and total are only committed on success, so errors leave the paging
                        // state as it was.
                        page = pageToLoad;
                        total = response.getTotal();
                        // Pages after the first are appended and page 1 replaces the list, so a
                        // refresh drops the older pages.
                        adapter.setData(response.getData(), pageToLoad > 1);
                        // The empty layout shows only when nothing is left after the update.
                        view.getEmptyLayout().setVisibility(adapter.getItemCount() == 0
                                ? View.VISIBLE : View.GONE);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loading = false;
                        view.getSwipeLayout().setRefreshing(false);
                        showError();
                    }
                }));
    }

    // the view is gone: answers still on the way are dropped, and a new view loads again
    public void unsubscribe() {
        subscriptions.clear();
        // Clearing the subscription means its callbacks never run, so the flag is reset here
        // instead; otherwise it would stay true and block every later load.
        loading = false;
    }

    private void showError() {
        Toast.makeText(view.getHostActivity(), R.string.load_error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shown once the list has left its first row: the position of the last visible goods over the
     * total; a tap goes back to the top.
     */
    private void showFloat(int last) {
        RelativeLayout popup = view.getPopupLayout();
        if (popup == null) {
            return;
        }
        // With the two-column grid, positions 0 and 1 form the first row, so the float hides until
        // that row has scrolled off.
        if (view.getLayoutManager().findFirstVisibleItemPosition() <= 1) {
            popup.setVisibility(View.GONE);
            return;
        }
        popup.setVisibility(View.VISIBLE);
        view.getContainerLayout().setVisibility(View.VISIBLE);
        // Shown one-based: a last visible position of 39 with a total of 45 reads 40 over 45.
        view.getTextTop().setText(String.valueOf(last + 1));
        view.getTextBottom().setText(String.valueOf(total));
        // The listener is replaced on every scroll, and each new one captures the same view.
        popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getRecyclerView().scrollToPosition(0);
                // v is the popup group itself, so a tap both scrolls to the top and hides the
                // float.
                v.setVisibility(View.GONE);
            }
        });
    }
}
