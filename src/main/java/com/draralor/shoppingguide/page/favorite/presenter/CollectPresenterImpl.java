/*
 * Presenter of the favourites screen. init wires the list and click listeners once. loadData
 * checks login and fetches the list. request sends list or delete calls and passes every answer to
 * show, which updates the panels, counts and adapter. It owns the adapter and keeps it and the
 * header check boxes in step through setManage. Pending requests live in one CompositeSubscription
 * that unsubscribe clears.
 */
package com.draralor.shoppingguide.page.favorite.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1186032.R;
import com.draralor.shoppingguide.model.NormGoodsBean;
import com.draralor.shoppingguide.net.ApiClient;
import com.draralor.shoppingguide.net.ApiParamUtils;
import com.draralor.shoppingguide.page.favorite.CollectView;
import com.draralor.shoppingguide.page.favorite.adapter.CollectAdapter;
import com.draralor.shoppingguide.util.common.LoginChecker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CollectPresenterImpl implements CollectPresenter {
    private final CollectView view;
    private final CollectAdapter adapter = new CollectAdapter();
    /**
     * Holds every in-flight request so unsubscribe can drop them all at once.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getRecyclerGoodsList().setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        view.getRecyclerGoodsList().setAdapter(adapter);
        // The manage button flips the adapter's mode; setManage also updates the header and clears
        // both check boxes.
        view.getLinearCollectManage().setOnClickListener(v -> setManage(!adapter.isManage()));
        view.getLinearAllCbx().setOnClickListener(v -> toggle(view.getCheckboxCollectAll(), false));
        view.getLinearInvalidCbx().setOnClickListener(v -> toggle(view.getCheckboxCollectInvalid(), true));
        view.getLinearCollectDelete().setOnClickListener(v -> {
            // With nothing checked, no request is sent. Otherwise a delete request goes out, and
            // its answer is shown as the new favourites list.
            if (!adapter.checkedIds().isEmpty()) {
                request("collect/delete", adapter.checkedIds());
            }
        });
        // Reload passes 70002, the one type that brings the loading panel back.
        view.getBtnErrorReload().setOnClickListener(v -> loadData(70002));
    }

    @Override
    public void loadData(int type) {
        // Logged out, the not-logged-in panel replaces the list and no request is made.
        boolean in = LoginChecker.isLoggedIn(view.getHostActivity());
        view.getLinearNotLogin().setVisibility(in ? View.GONE : View.VISIBLE);
        view.getSwipeToLoadLayout().setVisibility(in ? View.VISIBLE : View.GONE);
        if (!in) {
            view.getLinearCollectManage().setVisibility(View.GONE);
            return;
        }
        // Only type 70002 swaps the error panel for the loading panel. Other types fetch with the
        // current panels unchanged.
        if (type == 70002) {
            view.getLinearErrorReload().setVisibility(View.GONE);
            view.getTvLoadingMessage().setText(R.string.loading);
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        request("collect/list", null);
    }

    private void request(String route, String ids) {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParamUtils.wrapParam(route));
        // A missing token is sent as an empty string rather than left out.
        params.put("token", ApiParamUtils.wrapParam(LoginChecker.getToken(view.getHostActivity())));
        if (ids != null) {
            params.put("ids", ids);
        }
        // Each request builds a new service, runs on the io scheduler and delivers on the main
        // thread. A non-zero status and a thrown error both reach show as null.
        subscriptions.add(ApiClient.create(ApiClient.BASE_URL).getCollect(ApiParamUtils.buildParams(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> show(response.getStatus() == 0 ? response.getData() : null), e -> show(null)));
    }

    @Override
    public void unsubscribe() {
        // In RxJava 1, clear unsubscribes the held requests but keeps the composite usable, so
        // later loads still work.
        subscriptions.clear();
    }

    /** The loaded favourites, or null after a failure. */
    private void show(List<NormGoodsBean> list) {
        // Both the loading panel and the pull-to-refresh spinner stop on every answer, success or
        // failure.
        view.getLinearLoading().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
        ((TextView) view.getLinearErrorReload().findViewById(R.id.x_))
                .setText(list == null ? R.string.load_error : R.string.collect_empty);
        // The error panel doubles as the empty state: null shows the load error text, and an empty
        // list shows the empty-favourites text.
        view.getLinearErrorReload().setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
        if (list == null) {
            return;
        }
        // Counts expired offers against the current clock. For example, three goods with one past
        // its end_time give 1.
        int invalid = 0;
        for (NormGoodsBean bean : list) {
            invalid += bean.isInvalid() ? 1 : 0;
        }
        adapter.setData(list);
        // Manage mode survives a reload only if goods remain. An empty list always returns to
        // normal mode.
        setManage(adapter.isManage() && !list.isEmpty());
        view.getTvCollectAllNum().setText(String.valueOf(list.size()));
        view.getTvCollectInvalidNum().setText(String.valueOf(invalid));
        view.getLinearCollectManage().setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Unticks both header boxes because the adapter has just cleared every row check.
     */
    private void setManage(boolean manage) {
        adapter.setManage(manage);
        view.getTvCollectManage().setText(manage ? R.string.done : R.string.manage);
        int visibility = manage ? View.VISIBLE : View.GONE;
        view.getLinearAllBase().setVisibility(visibility);
        view.getLinearInvalidBase().setVisibility(visibility);
        view.getLinearCollectDelete().setVisibility(visibility);
        view.getCheckboxCollectAll().setChecked(false);
        view.getCheckboxCollectInvalid().setChecked(false);
    }

    private void toggle(CheckBox box, boolean onlyInvalid) {
        // The box flips first, so its new state decides whether the rows are checked or unchecked.
        box.toggle();
        adapter.check(onlyInvalid, box.isChecked());
    }
}
