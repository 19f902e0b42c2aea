package com.draralor.shoppingguide.page.index.home.presenter;

import com.draralor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.draralor.shoppingguide.page.index.home.IndexViewProvider;
import com.draralor.shoppingguide.ui.fragment.base.BaseChildFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeDataCache {
    /**
     * Never null: the category tab reads it for the pinned hot word.
     */
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();
    private final IndexViewProvider provider;

    public HomeDataCache(IndexViewProvider provider) {
        this.provider = provider;
    }

    public void init() {
    }

    public void refresh() {
    }

    public void loadData() {
    }

    public void loadConfig() {
    }

    public void loadMenuGrid() {
    }

    public void openSearch() {
    }

    public void openUrl(String url) {
    }

    public BaseChildFragment getFragment(int position) {
        return null;
    }
}
