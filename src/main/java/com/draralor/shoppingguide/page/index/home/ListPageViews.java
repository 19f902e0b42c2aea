/*
 * Declares the views, grid layout manager, host activity and page tag that a list screen exposes.
 * Other code can then drive its recycler view, swipe layout, popup, error, empty and ordering
 * controls without knowing the screen's class.
 */
package com.draralor.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.draralor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.draralor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface ListPageViews {
    Activity getHostActivity();

    /**
     * Typed as the project's BetterRecyclerView, unlike the plain RecyclerView that
     * RecyclerPageViews returns.
     */
    BetterRecyclerView getRecyclerView();

    /**
     * The only member that returns plain data rather than a view, activity or layout manager.
     */
    String getPageTag();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getPopupLayout();

    LinearLayout getContainerLayout();

    TextView getTextTop();

    TextView getTextBottom();

    LinearLayout getErrorLayout();

    LinearLayout getEmptyLayout();

    LinearLayout getTopLayout();

    GoodsListOrderByView getOrderByView();

    Button getReloadButton();

    View getHeaderView();

}
