/*
 * The favourites screen's presenter contract, called by its view.
 */
package com.draralor.shoppingguide.page.favorite.presenter;

public interface CollectPresenter {
    void init();

    void loadData(int type);

    // the view is gone: answers still on the way are dropped
    void unsubscribe();
}
