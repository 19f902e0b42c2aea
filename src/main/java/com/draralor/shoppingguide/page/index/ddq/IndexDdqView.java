/*
 * Gives the flash-sale presenter the views it drives: the loading panel, the error panel with its
 * retry button, the tab background, and the pager with its indicator. It also supplies the host
 * activity and the fragment manager used to create the pages.
 */
package com.draralor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.draralor.shoppingguide.ui.widget.HackyViewPager;
import com.draralor.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

/**
 * 首页-咚咚抢 View层接口
 */
public interface IndexDdqView {
    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();

    RelativeLayout getRelativeTabBac();

    HackyViewPager getViewPager();

    Activity getHostActivity();

    FragmentManager getChildManager();

    RecyclerIndicatorView getRecIndicator();

    LinearLayout getLinearLoading();
}
