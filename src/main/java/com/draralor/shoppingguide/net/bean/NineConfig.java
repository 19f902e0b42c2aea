/*
 * 9.9 page settings deserialized from r=nine/config. Either list is null when its key is missing.
 */
package com.draralor.shoppingguide.net.bean;

import java.util.List;

/**
 * 9.9 page config: the navigation row and the tabs.
 */
public class NineConfig {
    private List<TabBean> navigation;
    private List<TabBean> tabs;

    public List<TabBean> getNavigation() {
        return navigation;
    }

    public List<TabBean> getTabs() {
        return tabs;
    }
}
