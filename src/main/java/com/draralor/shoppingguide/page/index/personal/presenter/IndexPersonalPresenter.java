/*
 * Lists what the personal page asks of its presenter: setting up views, loading the saving,
 * reacting to visibility, and opening items, sharing and checking for updates.
 */
package com.draralor.shoppingguide.page.index.personal.presenter;

public interface IndexPersonalPresenter {
    void initViews();

    void loadData();

    void onPageVisible();

    void openPersonalItem(int code);

    void onShareClicked();

    void onUpdateOldClicked();

    void onUpdateProClicked();

    void openShoppingItem(int code);

    // the view is gone: answers still on the way are dropped
    void unsubscribe();
}
