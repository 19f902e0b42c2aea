/*
 * Declares a smaller set than ListPageViews: recycler, swipe, popup, container, text, empty and
 * header views plus the host activity. It has no page tag, error, top, order-by or reload members,
 * and it types the recycler view as plain RecyclerView.
 */
package com.draralor.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface RecyclerPageViews {
    Activity getHostActivity();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getPopupLayout();

    LinearLayout getContainerLayout();

    TextView getTextTop();

    TextView getTextBottom();

    LinearLayout getEmptyLayout();

    View getHeaderView();

    GridLayoutManager getLayoutManager();

}
