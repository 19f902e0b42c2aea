/*
 * Gives IndexNinePresenter the 九块九 page's widgets: the loading, error and swipe layouts it shows,
 * hides or stops around each load, the navigation row and pager it fills, and the tab strip it
 * binds to that pager.
 */
package com.draralor.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.draralor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 首页-九块九 View层接口
 */
public interface IndexNineView {
    RecyclerView getRecyclerNavigation();

    FrameLayout getIndicatorBase();

    LinearLayout getLoadingLayout();

    ViewPager getViewPager();

    Activity getHostActivity();

    /**
     * Handed to the pager's GoodsPagerAdapter, so the tab pages are managed by this fragment
     * manager.
     */
    FragmentManager getChildManager();

    SwipeToLoadLayout getSwipeLayout();

    AppBarLayout getAppBarLayout();

    CustomTabLayout getTabLayout();

    LinearLayout getErrorReloadLayout();

    /**
     * Its click listener is set only after a failed load, and it reloads with the loading layout
     * shown.
     */
    Button getErrorReloadButton();
}
