/*
 * Lists tabs in one vertical LinearLayout inside a ScrollView and keeps exactly one of them
 * checked. setTabAdapter rebuilds every TabView from the provider and quietly checks the first
 * one. After that, each click goes to setTabSelected, which rechecks all tabs, scrolls the chosen
 * tab towards the middle and tells every listener whether the choice was new or repeated.
 * selectedPosition is the state that tells those two cases apart.
 */
package com.draralor.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

// Vertical, scrollable column of TabViews built from a VerticalTabProvider; one tab is selected.
public class VerticalTabLayout extends ScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(CheckableTabItemView tab, int position);

        void onTabReselected(CheckableTabItemView tab, int position);
    }

    private final LinearLayout tabContainer;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    /**
     * This is the fallback height for tabs whose provider height is not positive. Heights are
     * fixed when the tabs are built, so set it before setTabAdapter.
     */
    private int tabHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * -1 means no tab is selected, for example before any tabs are built or when the provider has
     * none.
     */
    private int selectedPosition = -1;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.VERTICAL);
        addView(tabContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void setTabHeight(int px) {
        tabHeight = px;
    }

    public void setTabAdapter(VerticalTabProvider provider) {
        tabContainer.removeAllViews();
        // Clearing the position means the first click after a rebuild counts as a new selection,
        // not a reselection.
        selectedPosition = -1;
        for (int i = 0; i < provider.getCount(); i++) {
            final int position = i;
            TabView tab = new TabView(getContext());
            tab.setTab(provider.getTab(i));
            // The provider's getTabView result is used as the badge, and null hides it.
            tab.setBadge(provider.getTabView(i));
            tab.setOnClickListener(v -> setTabSelected(position));
            // A provider height of 0 or less falls back to tabHeight. For example, 0 with the
            // default tabHeight gives a wrap-content tab, while 120 gives a 120px tab.
            int height = provider.getTabHeight(i) > 0 ? provider.getTabHeight(i) : tabHeight;
            tabContainer.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, height));
        }
        if (getTabCount() > 0) {
            getTabAt(0).setChecked(true); // no listener call for the initial tab
            selectedPosition = 0;
        }
    }

    public void setTabSelected(int position) {
        // This must be computed before selectedPosition is overwritten below, or every click would
        // count as a reselection.
        boolean reselected = position == selectedPosition;
        for (int i = 0; i < getTabCount(); i++) {
            getTabAt(i).setChecked(i == position);
        }
        selectedPosition = position;
        // The position must lie in 0..getTabCount()-1; otherwise getChildAt returns null and
        // tab.getTop() throws.
        TabView tab = getTabAt(position);
        // centre the tab in the visible area; ScrollView clamps the range
        smoothScrollTo(0, tab.getTop() - (getHeight() - tab.getHeight()) / 2);
        for (OnTabSelectedListener listener : listeners) {
            if (reselected) {
                listener.onTabReselected(tab, position);
            } else {
                listener.onTabSelected(tab, position);
            }
        }
    }

    public int getSelectedTabPosition() {
        return selectedPosition;
    }

    public TabView getTabAt(int position) {
        // The cast holds because setTabAdapter puts only TabViews into the container.
        return (TabView) tabContainer.getChildAt(position);
    }

    public int getTabCount() {
        return tabContainer.getChildCount();
    }
}
