/*
 * Loads the flash-sale sessions and cancels that load when the view goes away.
 */
package com.draralor.shoppingguide.page.index.ddq.presenter;

public interface IndexDdqPresenter {
    void loadData();

    // the view is gone: answers still on the way are dropped
    void unsubscribe();
}
