/*
 * Fills the view fields of a DtkSearchFragment from an inflated layout, then clears them again.
 * bind is called with the root view as source. It finds each view by its resource id, casts it to
 * the field's declared type and assigns it directly to the fragment's package-private field.
 * unbind sets the same fields back to null, so bind must come first and the two lists must be kept
 * in step.
 */
package com.draralor.shoppingguide.page.search;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1186032.R;

/**
 * The type bound lets this binder serve DtkSearchFragment or any subclass, since every assignment
 * goes through fields declared on DtkSearchFragment.
 */
public class DtkSearchFragment$$ViewBinder<T extends DtkSearchFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each found view is held only long enough to be
        // cast and stored.
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is not in the
        // tree. A layout missing any of these nineteen ids stops binding at that view instead of
        // leaving a null field, and the fields before it are already set.
        view = finder.findRequiredView(source, R.id.nq, "field 'linear_left_back'");
        // castView casts to the type of the field it is assigned to, so a view of another class
        // fails here. The same id and description are passed again so that the error names the
        // field.
        target.linear_left_back = finder.castView(view, R.id.nq, "field 'linear_left_back'");
        view = finder.findRequiredView(source, R.id.ps, "field 'linearSearchEditBac'");
        target.linearSearchEditBac = finder.castView(view, R.id.ps, "field 'linearSearchEditBac'");
        view = finder.findRequiredView(source, R.id.cr, "field 'edtSearchKeyword'");
        target.edtSearchKeyword = finder.castView(view, R.id.cr, "field 'edtSearchKeyword'");
        view = finder.findRequiredView(source, R.id.pt, "field 'linearSearchTvBac'");
        target.linearSearchTvBac = finder.castView(view, R.id.pt, "field 'linearSearchTvBac'");
        view = finder.findRequiredView(source, R.id.a1j, "field 'tvSearchKeyword'");
        target.tvSearchKeyword = finder.castView(view, R.id.a1j, "field 'tvSearchKeyword'");
        view = finder.findRequiredView(source, R.id.pk, "field 'linearRightIconSearch'");
        target.linearRightIconSearch = finder.castView(view, R.id.pk, "field 'linearRightIconSearch'");
        view = finder.findRequiredView(source, R.id.kt, "field 'layout_search_word_relative'");
        target.layout_search_word_relative = finder.castView(view, R.id.kt, "field 'layout_search_word_relative'");
        view = finder.findRequiredView(source, R.id.rh, "field 'list_relative_search_word'");
        target.list_relative_search_word = finder.castView(view, R.id.rh, "field 'list_relative_search_word'");
        view = finder.findRequiredView(source, R.id.uh, "field 'searchHistoryScrollview'");
        target.searchHistoryScrollview = finder.castView(view, R.id.uh, "field 'searchHistoryScrollview'");
        view = finder.findRequiredView(source, R.id.n6, "field 'linearHotList'");
        target.linearHotList = finder.castView(view, R.id.n6, "field 'linearHotList'");
        view = finder.findRequiredView(source, R.id.a1i, "field 'tvSearchHot'");
        target.tvSearchHot = finder.castView(view, R.id.a1i, "field 'tvSearchHot'");
        view = finder.findRequiredView(source, R.id.di, "field 'flowlayoutSearchHot'");
        target.flowlayoutSearchHot = finder.castView(view, R.id.di, "field 'flowlayoutSearchHot'");
        view = finder.findRequiredView(source, R.id.lg, "field 'linearCategoryList'");
        target.linearCategoryList = finder.castView(view, R.id.lg, "field 'linearCategoryList'");
        view = finder.findRequiredView(source, R.id.a1g, "field 'tvSearchCategory'");
        target.tvSearchCategory = finder.castView(view, R.id.a1g, "field 'tvSearchCategory'");
        view = finder.findRequiredView(source, R.id.dg, "field 'flowlayoutSearchCategory'");
        target.flowlayoutSearchCategory = finder.castView(view, R.id.dg, "field 'flowlayoutSearchCategory'");
        view = finder.findRequiredView(source, R.id.mx, "field 'linearHistoryList'");
        target.linearHistoryList = finder.castView(view, R.id.mx, "field 'linearHistoryList'");
        view = finder.findRequiredView(source, R.id.a1h, "field 'tvSearchHistory'");
        target.tvSearchHistory = finder.castView(view, R.id.a1h, "field 'tvSearchHistory'");
        view = finder.findRequiredView(source, R.id.dh, "field 'flowlayoutSearchHistory'");
        target.flowlayoutSearchHistory = finder.castView(view, R.id.dh, "field 'flowlayoutSearchHistory'");
        view = finder.findRequiredView(source, R.id.lh, "field 'linearClearHistory'");
        target.linearClearHistory = finder.castView(view, R.id.lh, "field 'linearClearHistory'");
    }

    @Override
    public void unbind(T target) {

        // Mirrors bind field for field, in the same order. Dropping the references lets the old
        // view tree be collected once the view is destroyed, and any field added to bind must also
        // be cleared here.
        target.linear_left_back = null;
        target.linearSearchEditBac = null;
        target.edtSearchKeyword = null;
        target.linearSearchTvBac = null;
        target.tvSearchKeyword = null;
        target.linearRightIconSearch = null;
        target.layout_search_word_relative = null;
        target.list_relative_search_word = null;
        target.searchHistoryScrollview = null;
        target.linearHotList = null;
        target.tvSearchHot = null;
        target.flowlayoutSearchHot = null;
        target.linearCategoryList = null;
        target.tvSearchCategory = null;
        target.flowlayoutSearchCategory = null;
        target.linearHistoryList = null;
        target.tvSearchHistory = null;
        target.flowlayoutSearchHistory = null;
        target.linearClearHistory = null;
    }
}
