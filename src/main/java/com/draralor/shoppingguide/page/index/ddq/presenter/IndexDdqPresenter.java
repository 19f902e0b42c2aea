package com.draralor.shoppingguide.page.index.ddq.presenter;

public interface IndexDdqPresenter {
    void loadData();
}
