package com.draralor.shoppingguide.page.index.personal.presenter;

import com.draralor.shoppingguide.page.index.personal.PersonalView;

public class IndexPersonalPresenterImpl implements IndexPersonalPresenter {
    private final PersonalView view;

    public IndexPersonalPresenterImpl(PersonalView view) {
        this.view = view;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onPageVisible() {
    }

    @Override
    public void openPersonalItem(int code) {
    }

    @Override
    public void onShareClicked() {
    }

    @Override
    public void onUpdateOldClicked() {
    }

    @Override
    public void onUpdateProClicked() {
    }

    @Override
    public void openShoppingItem(int code) {
    }
}
