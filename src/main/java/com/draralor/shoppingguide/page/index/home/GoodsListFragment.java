/*
 * Shows a two-column grid of goods inside a pull-to-refresh layout and leaves all loading to
 * GoodsListPresenter, which reads the views back through the getters below. initPresenter builds
 * the presenter from the arguments, createRootView finds the views, and initView wires the grid,
 * lets the presenter install its adapter and tries the lazy first load. The float views are looked
 * up in the hosting parent fragment's layout, so what the presenter sees depends on which tab
 * holds the page.
 */
package com.draralor.shoppingguide.page.index.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1186032.R;
import com.draralor.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.draralor.shoppingguide.page.index.home.presenter.GoodsListPresenter;
import com.draralor.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.draralor.shoppingguide.ui.fragment.base.BaseChildFragment;

/**
 * One page of goods: those of a tab tag (home, 9.9, flash-sale session) or of a search keyword.
 */
public class GoodsListFragment extends BaseChildFragment implements RecyclerPageViews, OnRefreshListener {
    private GoodsListPresenter presenter;
    private SwipeToLoadLayout swipeLayout;
    private RecyclerView recyclerView;
    private LinearLayout emptyLayout;
    private GridLayoutManager layoutManager;

    public static GoodsListFragment newInstance(String tag) {
        return create("tag", tag);
    }

    public static GoodsListFragment newSearchInstance(String keyword) {
        return create("keyword", keyword);
    }

    /**
     * Only one key is set, so the other reads null later; the presenter uses the tag when it is
     * non-null and the keyword otherwise.
     */
    private static GoodsListFragment create(String key, String value) {
        Bundle args = new Bundle();
        args.putString(key, value);
        GoodsListFragment fragment = new GoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
        // This depends on the arguments set by the factory methods, because getArguments() is read
        // without a null check.
        presenter = new GoodsListPresenter(this, getArguments().getString("tag"),
                getArguments().getString("keyword"));
    }

    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.goods_list, container, false);
        swipeLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.goods_swipe);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.goods_recycler);
        emptyLayout = (LinearLayout) rootView.findViewById(R.id.goods_empty);
    }

    @Override
    protected void initView() {
        // Two columns, which the presenter's float logic assumes when it treats positions 0 and 1
        // as the first row.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        swipeLayout.setOnRefreshListener(this);
        // This must come before lazyLoad, which reads recyclerView.getAdapter(); before init
        // installs the adapter that call gives null.
        presenter.init();
        // lazyLoad needs isPrepared as well as isVisible, so setting it here lets the call below
        // load at once if the page is already visible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Loads only while the list is empty, so coming back to a page that already holds 20 goods
        // sends no request.
        if (isVisible && isPrepared && recyclerView.getAdapter().getItemCount() == 0) {
            presenter.loadFirstPage();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending answers and resets the presenter's loading flag, so a recreated view can
        // load again.
        presenter.unsubscribe();
    }

    @Override
    public void onRefresh() {
        // Pulling starts again from page 1, and its answer replaces the list instead of appending
        // to it.
        presenter.loadFirstPage();
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return swipeLayout;
    }

    /**
     * The float group of the parent tab, or null on a page of its own (search results).
     */
    @Override
    public RelativeLayout getPopupLayout() {
        Fragment parent = getParentFragment();
        if (parent instanceof IndexHomeFragment) {
            // The home tab's group is read through a static getter, not from the parent instance.
            return IndexHomeFragment.getRelativePopupLayout();
        } else if (parent instanceof IndexNineNewFragment) {
            return ((IndexNineNewFragment) parent).getRelativeLayout();
        } else if (parent instanceof IndexDdqNewFragment) {
            return ((IndexDdqNewFragment) parent).getRelativeTabLayout();
        }
        // Any other parent, or no parent, gives null, which the presenter takes to mean there is
        // no float.
        return null;
    }

    @Override
    public LinearLayout getContainerLayout() {
        return (LinearLayout) findFloatView(R.id.m2);
    }

    @Override
    public TextView getTextTop() {
        return (TextView) findFloatView(R.id.xg);
    }

    @Override
    public TextView getTextBottom() {
        return (TextView) findFloatView(R.id.xh);
    }

    /**
     * Each float view is found by id inside the parent's group, and is null when there is no
     * group.
     */
    private View findFloatView(int id) {
        RelativeLayout popup = getPopupLayout();
        return popup == null ? null : popup.findViewById(id);
    }

    @Override
    public LinearLayout getEmptyLayout() {
        return emptyLayout;
    }

    @Override
    public View getHeaderView() {
        // Goods pages have no header.
        return null;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }
}
