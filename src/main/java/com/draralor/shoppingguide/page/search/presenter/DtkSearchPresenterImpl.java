package com.draralor.shoppingguide.page.search.presenter;

import com.draralor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.draralor.shoppingguide.page.search.DtkSearchView;

public class DtkSearchPresenterImpl implements DtkSearchPresenter {
    private final DtkSearchView view;

    public DtkSearchPresenterImpl(DtkSearchView view) {
        this.view = view;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onPageResume() {
    }

    @Override
    public void search(Goods_Search_Hot_New item) {
    }
}
