/*
 * Exposes the home screen's views, pager, tab layout, fragment and host activity to other code.
 * IndexHomeFragment implements it by returning its own fields. Values that fragment binds, or
 * finds in createRootView, are null before its views exist and after its onDestroyView.
 */
package com.draralor.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draralor.shoppingguide.ui.widget.DragFloatView;
import com.draralor.shoppingguide.ui.widget.HackyViewPager;
import com.draralor.shoppingguide.ui.widget.MyGridView;
import com.draralor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexViewProvider {
    MyGridView getMenuGridView();

    TextView getTitleSearchDesc();

    ImageView getFloatContentImage();

    DragFloatView getDragFloatView();

    View getCutLineIndicator();

    Activity getHostActivity();

    Fragment getPageFragment();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getFloatCloseLayout();

}
