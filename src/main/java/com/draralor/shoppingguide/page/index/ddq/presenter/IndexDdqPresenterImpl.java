/*
 * Fetches the sessions on the io scheduler and handles the answer on the main thread, either
 * showing the retry panel or passing the list to show. show fills the indicator and the pager and
 * links them both ways: indicator picks move the pager, and page changes move the indicator. Every
 * request joins one CompositeSubscription. clear drops any pending answer and leaves the composite
 * usable for a later loadData.
 */
package com.draralor.shoppingguide.page.index.ddq.presenter;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.draralor.shoppingguide.net.ApiClient;
import com.draralor.shoppingguide.net.ApiParamUtils;
import com.draralor.shoppingguide.net.bean.TabBean;
import com.draralor.shoppingguide.page.index.ddq.IndexDdqView;
import com.draralor.shoppingguide.page.index.home.adapter.GoodsPagerAdapter;
import com.draralor.shoppingguide.ui.widget.HackyViewPager;
import com.draralor.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 咚咚抢: the sessions (r=ddq/sessions) fill the indicator and the pager, starting at the current one.
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {
    private final IndexDdqView view;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public IndexDdqPresenterImpl(IndexDdqView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        // Shows loading and hides any earlier error, so a retry starts from a clean state.
        view.getLinearLoading().setVisibility(View.VISIBLE);
        view.getLinearErrorReload().setVisibility(View.GONE);
        subscriptions.add(ApiClient.create(ApiClient.BASE_URL)
                .getDdqSessions(ApiParamUtils.routeParams(view.getHostActivity(), "ddq/sessions"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    view.getLinearLoading().setVisibility(View.GONE);
                    // Any non-zero status is treated as a failure, the same as a network error.
                    if (response.getStatus() != 0) {
                        showError();
                        return;
                    }
                    show(response.getData());
                }, throwable -> {
                    view.getLinearLoading().setVisibility(View.GONE);
                    showError();
                }));
    }

    @Override
    public void unsubscribe() {
        subscriptions.clear();
    }

    private void show(List<TabBean> sessions) {
        List<String> titles = new ArrayList<>();
        List<String> states = new ArrayList<>();
        // This defaults to the first session. If several sessions are flagged current, the last
        // one wins, so flags at 1 and 3 give 3.
        int current = 0;
        for (int i = 0; i < sessions.size(); i++) {
            titles.add(sessions.get(i).getTitle());
            states.add(sessions.get(i).getState());
            if (sessions.get(i).isCurrent()) {
                current = i;
            }
        }
        final RecyclerIndicatorView indicator = view.getRecIndicator();
        final HackyViewPager pager = view.getViewPager();
        indicator.setItems(titles, states);
        // The indicator's index is used directly as the pager index.
        indicator.setOnItemSelectedListener(pager::setCurrentItem);
        // The pages are built from the same session list that gave the titles, so indicator index
        // i and page i refer to the same session.
        pager.setAdapter(new GoodsPagerAdapter(view.getChildManager(), sessions));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setSelected(position);
            }
        });
        // the listener moves the mark (it starts at 0)
        pager.setCurrentItem(current);
    }

    private void showError() {
        view.getLinearErrorReload().setVisibility(View.VISIBLE);
        // The retry button simply runs the whole load again.
        view.getBtnErrorReload().setOnClickListener(v -> loadData());
    }
}
