/*
 * Supplies the vertical tab layout with one tab per first-level category, titled from the list.
 * Every position gets the same fixed answers for badge, height and item type.
 */
package com.draralor.shoppingguide.page.index.category1.adapter;

import android.app.Activity;

import com.draralor.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.draralor.shoppingguide.page.index.category1.widget.verticaltablayout.TabView;
import com.draralor.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabProvider;

import java.util.List;

/**
 * The vertical tabs of the category page: one per first-level category, titled with its name.
 */
public class CategoryLevel1Adapter implements VerticalTabProvider {
    private final List<CategoryLevel1> data;

    /**
     * The activity is accepted but never stored. Only the list is kept, and the adapter uses it
     * without copying.
     */
    public CategoryLevel1Adapter(Activity activity, List<CategoryLevel1> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public TabView.TabBadge getTabView(int position) {
        // No badge for any position.
        return null;
    }

    @Override
    public TabView.TabItem getTab(int position) {
        return new TabView.TabItem(data.get(position).getTitle());
    }

    @Override
    public int getTabHeight(int position) {
        // Returns 0 for every tab; what 0 means is up to TabView.
        return 0;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }
}
