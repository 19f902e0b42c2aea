/*
 * Connects the eight @Bind fields of IndexNineNewFragment to views. bind looks each one up by its
 * resource id in source, requires the view to be present, casts it to the field's type and writes
 * it onto the target. unbind writes null back into the same eight fields. Because the fields are
 * package-private, the binder must stay in the same package as the fragment to assign them.
 */
package com.draralor.shoppingguide.page.index.nine;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1186032.R;

public class IndexNineNewFragment$$ViewBinder<T extends IndexNineNewFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * T is limited to IndexNineNewFragment and its subclasses, so each assignment below can write
     * the fragment's fields directly.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the id is absent from source, and the quoted text names the
        // field in that failure. castView then converts the found view to the field's declared
        // type. For example, the view found under R.id.st becomes a RecyclerView.
        target.recyclerNineNewNavigation = finder.castView(finder.findRequiredView(source, R.id.st, "field 'recyclerNineNewNavigation'"), R.id.st, "field 'recyclerNineNewNavigation'");
        target.indicatorBase = finder.castView(finder.findRequiredView(source, R.id.vf, "field 'indicatorBase'"), R.id.vf, "field 'indicatorBase'");
        target.viewpager = finder.castView(finder.findRequiredView(source, R.id.a3u, "field 'viewpager'"), R.id.a3u, "field 'viewpager'");
        target.linearLoading = finder.castView(finder.findRequiredView(source, R.id.nt, "field 'linearLoading'"), R.id.nt, "field 'linearLoading'");
        target.imageErrorReminder = finder.castView(finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'"), R.id.eh, "field 'imageErrorReminder'");
        target.tvErrorReminder = finder.castView(finder.findRequiredView(source, R.id.x_, "field 'tvErrorReminder'"), R.id.x_, "field 'tvErrorReminder'");
        target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.ah, "field 'btnErrorReload'"), R.id.ah, "field 'btnErrorReload'");
        target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'"), R.id.ly, "field 'linearErrorReload'");
    }

    @Override
    public void unbind(T target) {
        // Clears only the fields set in bind. tabLayout and the looked-up views are left
        // untouched.
        target.recyclerNineNewNavigation = null;
        target.indicatorBase = null;
        target.viewpager = null;
        target.linearLoading = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }
}
