/*
 * Tab record read by the pagers. Tag selects the goods to load. State and current carry the tab's
 * status as the server reports it.
 */
package com.draralor.shoppingguide.net.bean;

/**
 * A tab of a goods pager (home, 9.9, a flash-sale session): its title and the tag of its goods.
 */
public class TabBean {
    private String tag;
    private String title;
    private String state;
    private boolean current;

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getState() {
        return state;
    }

    public boolean isCurrent() {
        return current;
    }
}
