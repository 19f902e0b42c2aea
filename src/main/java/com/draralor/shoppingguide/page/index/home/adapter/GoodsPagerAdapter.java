package com.draralor.shoppingguide.page.index.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.draralor.shoppingguide.net.bean.TabBean;
import com.draralor.shoppingguide.page.index.home.GoodsListFragment;

import java.util.List;

/**
 * One goods page per tab (9.9 tabs, flash-sale sessions), titled by the tab.
 */
public class GoodsPagerAdapter extends FragmentPagerAdapter {
    private final List<TabBean> tabs;

    public GoodsPagerAdapter(FragmentManager manager, List<TabBean> tabs) {
        super(manager);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        return GoodsListFragment.newInstance(tabs.get(position).getTag());
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTitle();
    }

    public int indexOf(String tag) {
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getTag().equals(tag)) {
                return i;
            }
        }
        return -1;
    }
}
