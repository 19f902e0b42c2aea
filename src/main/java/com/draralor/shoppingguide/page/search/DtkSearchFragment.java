/*
 * Shows the search page: a keyword box, a related-words list and tag groups for hot, category and
 * history searches, with the logic delegated to a DtkSearchPresenter. The fragment inflates its
 * root view, lets ButterKnife fill the view fields and hands them to the presenter through the
 * DtkSearchView getters. On its first visible load it asks the presenter to set up data and views,
 * then searches the category tag given to newInstance. When the view goes away, the fields are
 * cleared and the presenter is unsubscribed.
 */
package com.draralor.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1186032.R;
import com.draralor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.draralor.shoppingguide.page.search.presenter.DtkSearchPresenter;
import com.draralor.shoppingguide.page.search.presenter.DtkSearchPresenterImpl;
import com.draralor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.draralor.shoppingguide.ui.widget.CleanableEditText;
import com.draralor.shoppingguide.util.common.SoftKeyboardUtil;
import com.xckj.stat.sdk.b.i;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 搜索
 */

public class DtkSearchFragment extends BaseChildFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, DtkSearchView {

    private static String TAG = DtkSearchFragment.class.getSimpleName();
    /**
     * Null until initPresenter runs. onResume, lazyLoad, searchKeyword and onDestroyView all use
     * it without a check, so initPresenter must come before any of them.
     */
    private DtkSearchPresenter presenter;
    /**
     * These fields are package-private, not private, because the generated binder in this package
     * assigns them directly.
     */
    @Bind(R.id.nq)
    LinearLayout linear_left_back;
    @Bind(R.id.ps)
    LinearLayout linearSearchEditBac;
    @Bind(R.id.cr)
    CleanableEditText edtSearchKeyword;
    @Bind(R.id.pt)
    LinearLayout linearSearchTvBac;
    @Bind(R.id.a1j)
    TextView tvSearchKeyword;
    @Bind(R.id.pk)
    LinearLayout linearRightIconSearch;
    @Bind(R.id.kt)
    RelativeLayout layout_search_word_relative;
    @Bind(R.id.rh)
    ListView list_relative_search_word;
    @Bind(R.id.uh)
    ScrollView searchHistoryScrollview;
    @Bind(R.id.n6)
    LinearLayout linearHotList;
    @Bind(R.id.a1i)
    TextView tvSearchHot;
    @Bind(R.id.di)
    TagFlowLayout flowlayoutSearchHot;
    @Bind(R.id.lg)
    LinearLayout linearCategoryList;
    @Bind(R.id.a1g)
    TextView tvSearchCategory;
    @Bind(R.id.dg)
    TagFlowLayout flowlayoutSearchCategory;
    @Bind(R.id.mx)
    LinearLayout linearHistoryList;
    @Bind(R.id.a1h)
    TextView tvSearchHistory;
    @Bind(R.id.dh)
    TagFlowLayout flowlayoutSearchHistory;
    @Bind(R.id.lh)
    LinearLayout linearClearHistory;
    /**
     * Makes lazyLoad a one-time step: once true, later visibility changes do not repeat initData,
     * initViews or the initial search.
     */
    private boolean dataLoaded = false;

    /**
     * Stores the tag under category_tag, where lazyLoad reads it back; a null or empty tag is
     * stored as is and makes searchKeyword skip the search.
     */
    public static DtkSearchFragment newInstance(String category_tag) {
        Bundle bundle = new Bundle();
        bundle.putString("category_tag", category_tag);
        DtkSearchFragment fragment = new DtkSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onPageResume();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The stat call is made only when isViewCreated is set.
        if (isViewCreated) {
            i.d();
        }
    }

    @Override
    protected void lazyLoad() {
        // 视图可见且已准备好时只加载一次
        if (isVisible && isPrepared && !dataLoaded) {
            presenter.initData();
            presenter.initViews();
            // a category row's word is searched at once
            searchKeyword(getArguments().getString("category_tag"));
            dataLoaded = true;
        }
    }

    @Override
    protected void initView() {
        // Hides the keyboard only while the field is still bound, then finishes the host activity,
        // which closes the whole page, not just this fragment.
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtSearchKeyword != null) {
                    SoftKeyboardUtil.hide(edtSearchKeyword, 0);
                }
                activity.finish();
            }
        });
        // isPrepared is set only after the listener is in place. lazyLoad is called right away
        // because the fragment may already be visible when its view is ready.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new DtkSearchPresenterImpl(this);
    }

    /**
     * Trims the box's text, so "  shoes " gives "shoes". Returns an empty string while the field
     * is unbound, before bind or after unbind.
     */
    public String getKeyword() {
        return edtSearchKeyword != null
                ? ("" + edtSearchKeyword.getText().toString()).trim() : "";
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public Intent getHostIntent() {
        return activity.getIntent();
    }

    @Override
    public CleanableEditText getEdtSearchKeyword() {
        return edtSearchKeyword;
    }

    @Override
    public LinearLayout getLinearSearchTvBac() {
        return linearSearchTvBac;
    }

    @Override
    public TextView getTvSearchKeyword() {
        return tvSearchKeyword;
    }

    @Override
    public LinearLayout getLinearRightIconSearch() {
        return linearRightIconSearch;
    }

    @Override
    public LinearLayout getLinearHotList() {
        return linearHotList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView because it needs the root view that call returns.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public LinearLayout getLinearCategoryList() {
        return linearCategoryList;
    }

    @Override
    public LinearLayout getLinearHistoryList() {
        return linearHistoryList;
    }

    @Override
    public TagFlowLayout getFlowlayoutSearchHot() {
        return flowlayoutSearchHot;
    }

    @Override
    public TagFlowLayout getFlowlayoutSearchCategory() {
        return flowlayoutSearchCategory;
    }

    @Override
    public TagFlowLayout getFlowlayoutSearchHistory() {
        return flowlayoutSearchHistory;
    }

    @Override
    public LinearLayout getLinearClearHistory() {
        return linearClearHistory;
    }

    @Override
    public RelativeLayout getLayoutSearchWordRelative() {
        return layout_search_word_relative;
    }

    @Override
    public ListView getListRelativeSearchWord() {
        return list_relative_search_word;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        i.b(TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, the container only supplies layout parameters; the inflated
        // tree is kept in the inherited rootView.
        rootView = inflater.inflate(R.layout.bs, container, false);
    }

    public void searchKeyword(String keyword) {
        // Null or empty keywords return at once, so a fragment made without a category tag shows
        // its page with no search. A blank such as " " is not caught here.
        if (keyword == null || keyword.equals("") || keyword.length() <= 0) {
            return;
        }
        // The search item carries the keyword as both name and describe, with act set to 1.
        Goods_Search_Hot_New goods_search_hot = new Goods_Search_Hot_New();
        goods_search_hot.setAct(1);
        goods_search_hot.setName(keyword);
        goods_search_hot.setDescribe(keyword);
        // 搜索框赋值
        edtSearchKeyword.setText(keyword);
        tvSearchKeyword.setText(keyword);
        // Moves the cursor to the end of the text, for example to offset 5 for "shoes". Like the
        // two setText calls, it needs the views bound, so this method must run between bind and
        // unbind.
        edtSearchKeyword.setSelection(keyword.length());
        // 搜索
        presenter.search(goods_search_hot);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView(). From here on, every bound field is null, and the
        // getters return null, so presenter answers still on the way are dropped.
        ButterKnife.unbind(this);
        // Unsubscribing comes after the unbind.
        presenter.unsubscribe();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
