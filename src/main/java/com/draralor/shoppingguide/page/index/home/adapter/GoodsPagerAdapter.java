/*
 * Creates every goods page up front, one GoodsListFragment per tab built from its tag, and hands
 * them out by index. The tab list is kept by reference, so the count and the titles are read from
 * it at call time. The pages stay as they were built in the constructor.
 */
package com.draralor.shoppingguide.page.index.home.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.draralor.shoppingguide.net.bean.TabBean;
import com.draralor.shoppingguide.page.index.home.GoodsListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One goods page per tab (home tabs, 9.9 tabs, flash-sale sessions), titled by the tab.
 */
public class GoodsPagerAdapter extends FragmentPagerAdapter {
    private final List<TabBean> tabs;
    private final List<GoodsListFragment> pages = new ArrayList<>();

    public GoodsPagerAdapter(FragmentManager manager, List<TabBean> tabs) {
        super(manager);
        this.tabs = tabs;
        for (TabBean tab : tabs) {
            // Pages are keyed by tag, so GoodsListFragment loads that tag's goods.
            pages.add(GoodsListFragment.newInstance(tab.getTag()));
        }
    }

    @Override
    public GoodsListFragment getItem(int position) {
        return pages.get(position);
    }

    // Ids of these instances, so a reload never reuses the pages of an earlier load.
    @Override
    public long getItemId(int position) {
        return pages.get(position).hashCode();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTitle();
    }

    /**
     * Searches the tabs in order and returns the first tab whose tag equals the argument, or -1
     * when no tab has it.
     */
    public int indexOf(String tag) {
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getTag().equals(tag)) {
                return i;
            }
        }
        return -1;
    }
}
