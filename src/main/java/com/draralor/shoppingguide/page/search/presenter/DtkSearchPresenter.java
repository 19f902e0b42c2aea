/*
 * Lists what the search page asks of its presenter: first data, view wiring, refreshing on resume,
 * running a search and dropping pending requests.
 */
package com.draralor.shoppingguide.page.search.presenter;

import com.draralor.shoppingguide.model.db.Goods_Search_Hot_New;

public interface DtkSearchPresenter {
    void initData();

    void initViews();

    void onPageResume();

    /**
     * The item's name is the keyword searched.
     */
    void search(Goods_Search_Hot_New item);

    // the view is gone: answers still on the way are dropped
    void unsubscribe();
}
