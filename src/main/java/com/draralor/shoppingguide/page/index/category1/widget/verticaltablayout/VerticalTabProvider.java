/*
 * Supplies the tab count and, for each position, its badge, item, height and item type.
 */
package com.draralor.shoppingguide.page.index.category1.widget.verticaltablayout;

public interface VerticalTabProvider {

    int getCount();

    TabView.TabBadge getTabView(int position);

    TabView.TabItem getTab(int position);

    int getTabHeight(int position);

    int getItemType(int position);
}
