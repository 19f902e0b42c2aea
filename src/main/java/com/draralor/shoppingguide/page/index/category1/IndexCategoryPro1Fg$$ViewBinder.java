/*
 * Binds the fragment's eight annotated view fields to views in a given source and clears them
 * again. bind repeats the same two steps for each field: find the required view by its id, then
 * cast it to the field's type. The fragment's tabLayout and viewPager are not handled here; the
 * fragment looks them up itself.
 */
package com.draralor.shoppingguide.page.index.category1;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1186032.R;

public class IndexCategoryPro1Fg$$ViewBinder<T extends IndexCategoryPro1Fg> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup, and each cast result goes straight into
        // its field.
        View view;
        view = finder.findRequiredView(source, R.id.qj, "field 'linearSearchKeywordBac'");
        target.linearSearchKeywordBac = finder.castView(view, R.id.qj, "field 'linearSearchKeywordBac'");
        view = finder.findRequiredView(source, R.id.a1j, "field 'tvSearch'");
        target.tvSearch = finder.castView(view, R.id.a1j, "field 'tvSearch'");
        view = finder.findRequiredView(source, R.id.nt, "field 'linearLoading'");
        target.linearLoading = finder.castView(view, R.id.nt, "field 'linearLoading'");
        view = finder.findRequiredView(source, R.id.le, "field 'linearCategoryBase'");
        target.linearCategoryBase = finder.castView(view, R.id.le, "field 'linearCategoryBase'");
        view = finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'");
        target.imageErrorReminder = finder.castView(view, R.id.eh, "field 'imageErrorReminder'");
        view = finder.findRequiredView(source, R.id.x_, "field 'tvErrorReminder'");
        target.tvErrorReminder = finder.castView(view, R.id.x_, "field 'tvErrorReminder'");
        view = finder.findRequiredView(source, R.id.ah, "field 'btnErrorReload'");
        target.btnErrorReload = finder.castView(view, R.id.ah, "field 'btnErrorReload'");
        view = finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'");
        target.linearErrorReload = finder.castView(view, R.id.ly, "field 'linearErrorReload'");
    }

    @Override
    public void unbind(T target) {
        target.linearSearchKeywordBac = null;
        target.tvSearch = null;
        target.linearLoading = null;
        target.linearCategoryBase = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;

    }
}
