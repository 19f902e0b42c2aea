/*
 * Fills the view fields of an IndexCollectFragment from its inflated layout, and clears them
 * again. ButterKnife.bind calls bind with the fragment as target and its root view as source. Each
 * statement in bind looks up one resource id, casts the view to the field's declared type and
 * assigns it. ButterKnife.unbind calls unbind, which sets the same thirty-four fields to null.
 * Each id here must match the @Bind annotation on the matching fragment field, or the field would
 * hold a different view than the fragment expects.
 */
package com.draralor.shoppingguide.page.index.favorite;

/**
 * T is bounded by IndexCollectFragment, so one binder serves the fragment and any subclass, and
 * every field it writes must be visible from this package.
 */
public class IndexCollectFragment$$ViewBinder<T extends com.draralor.shoppingguide.page.index.favorite.IndexCollectFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Runs once per created view hierarchy. Every lookup is required, so the first missing id
     * stops binding with an exception, and the fields after it are left unassigned.
     */
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView searches source for the id and uses the quoted description to name the
        // field in its error. castView then casts to the target field's type, which Java infers
        // from the assignment.
        target.tvGoodsListTitle = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app1186032.R.id.xw, "field 'tvGoodsListTitle'"), com.dataoke.shoppingguide.app1186032.R.id.xw, "field 'tvGoodsListTitle'");
        target.linearRightBack = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app1186032.R.id.nq, "field 'linearRightBack'"), com.dataoke.shoppingguide.app1186032.R.id.nq, "field 'linearRightBack'");
        target.linear_collect_manage = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app1186032.R.id.lj, "field 'linear_collect_manage'"), com.dataoke.shoppingguide.app1186032.R.id.lj, "field 'linear_collect_manage'");
        target.tv_collect_manage = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app1186032.R.id.wp, "field 'tv_collect_manage'"), com.dataoke.shoppingguide.app1186032.R.id.wp, "field 'tv_collect_manage'");
        target.linear_invalid_base = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app1186032.R.id.n_, "field 'linear_invalid_base'"), com.dataoke.shoppingguide.app1186032.R.id.n_, "field 'linear_invalid_base'");
        target.linear_invalid_cbx = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app1186032.R.id.na, "field 'linear_invalid_cbx'"), com.dataoke.shoppingguide.app1186032.R.id.na, "field 'linear_invalid_cbx'");
        // The cast target here is CheckBox, so the layout view with this id must be a CheckBox or
        // castView fails naming 'checkbox_collect_invalid'.
        target.checkbox_collect_invalid = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app1186032.R.id.ax, "field 'checkbox_collect_invalid'"), com.dataoke.shoppingguide.app1186032.R.id.ax, "field 'checkbox_collect_invalid'");
        target.tv_collect_invalid_remind = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app1186032.R.id.wo, "field 'tv_collect_invalid_remind'"), com.dataoke.shoppingguide.app1186032.R.id.wo, "field 'tv_collect_invalid_remind'");
        // The two bracket views and the number view between them are bound as separate TextViews,
        // so the presenter can set the number without rewriting the brackets.
        target.tv_collect_invalid_bracket1 = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app1186032.R.id.wl, "field 'tv_collect_invalid_bracket1'"), com.dataoke.shoppingguide.app1186032.R.id.wl, "field 'tv_collect_invalid_bracket1'");
        target.tv_collect_invalid_num = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app1186032.R.id.wn, "field 'tv_collect_invalid_num'"), com.dataoke.shoppingguide.app1186032.R.id.wn, "field 'tv_collect_invalid_num'");
        target.tv_collect_invalid_bracket2 = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app1186032.R.id.wm, "field 'tv_collect_invalid_bracket2'"), com.dataoke.shoppingguide.app1186032.R.id.wm, "field 'tv_collect_invalid_bracket2'");
        // The 'all' group repeats the 'invalid' group above field for field: a base layout, a
        // checkbox holder, the checkbox, a remind label, two brackets and a number.
        target.linear_all_base = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app1186032.R.id.l9, "field 'linear_all_base'"), com.dataoke.shoppingguide.app1186032.R.id.l9, "field 'linear_all_base'");
        target.linear_all_cbx = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app1186032.R.id.l_, "field 'linear_all_cbx'"), com.dataoke.shoppingguide.app1186032.R.id.l_, "field 'linear_all_cbx'");
        target.checkbox_collect_all = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app1186032.R.id.aw, "field 'checkbox_collect_all'"), com.dataoke.shoppingguide.app1186032.R.id.aw, "field 'checkbox_collect_all'");
        target.tv_collect_all_remind = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app1186032.R.id.wk, "field 'tv_collect_all_remind'"), com.dataoke.shoppingguide.app1186032.R.id.wk, "field 'tv_collect_all_remind'");
        target.tv_collect_all_bracket1 = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app1186032.R.id.wh, "field 'tv_collect_all_bracket1'"), com.dataoke.shoppingguide.app1186032.R.id.wh, "field 'tv_collect_all_bracket1'");
        target.tv_collect_all_num = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app1186032.R.id.wj, "field 'tv_collect_all_num'"), com.dataoke.shoppingguide.app1186032.R.id.wj, "field 'tv_collect_all_num'");
        target.tv_collect_all_bracket2 = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app1186032.R.id.wi, "field 'tv_collect_all_bracket2'"), com.dataoke.shoppingguide.app1186032.R.id.wi, "field 'tv_collect_all_bracket2'");
        // Accessors on the fragment pass linear_collect_delete, the two checkboxes and the remind
        // labels to the presenter.
        target.linear_collect_delete = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app1186032.R.id.li, "field 'linear_collect_delete'"), com.dataoke.shoppingguide.app1186032.R.id.li, "field 'linear_collect_delete'");
        // recyclerGoodsList is cast to the support library RecyclerView, matching the fragment's
        // import.
        target.recyclerGoodsList = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app1186032.R.id.ve, "field 'recyclerGoodsList'"), com.dataoke.shoppingguide.app1186032.R.id.ve, "field 'recyclerGoodsList'");
        // initView registers the refresh listener on this field, so binding must finish before
        // initView runs.
        target.mSwipeToLoadLayout = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app1186032.R.id.vb, "field 'mSwipeToLoadLayout'"), com.dataoke.shoppingguide.app1186032.R.id.vb, "field 'mSwipeToLoadLayout'");
        // Floating button group: the outer RelativeLayout holds a counter block with current and
        // total text views and a separate back-to-top block.
        target.relativeFloatBtn = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app1186032.R.id.sz, "field 'relativeFloatBtn'"), com.dataoke.shoppingguide.app1186032.R.id.sz, "field 'relativeFloatBtn'");
        target.linearFloatBtnNum = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app1186032.R.id.m2, "field 'linearFloatBtnNum'"), com.dataoke.shoppingguide.app1186032.R.id.m2, "field 'linearFloatBtnNum'");
        target.tvFloatBtnNumCurrent = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app1186032.R.id.xg, "field 'tvFloatBtnNumCurrent'"), com.dataoke.shoppingguide.app1186032.R.id.xg, "field 'tvFloatBtnNumCurrent'");
        target.tvFloatBtnNumTotal = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app1186032.R.id.xh, "field 'tvFloatBtnNumTotal'"), com.dataoke.shoppingguide.app1186032.R.id.xh, "field 'tvFloatBtnNumTotal'");
        target.linearFloatBtnToTop = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app1186032.R.id.m3, "field 'linearFloatBtnToTop'"), com.dataoke.shoppingguide.app1186032.R.id.m3, "field 'linearFloatBtnToTop'");
        // Error-state views. The fragment hands only linearErrorReload and btnErrorReload to the
        // presenter through accessors.
        target.imageErrorReminder = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app1186032.R.id.eh, "field 'imageErrorReminder'"), com.dataoke.shoppingguide.app1186032.R.id.eh, "field 'imageErrorReminder'");
        target.tvErrorReminder = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app1186032.R.id.x_, "field 'tvErrorReminder'"), com.dataoke.shoppingguide.app1186032.R.id.x_, "field 'tvErrorReminder'");
        target.btnErrorReload = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app1186032.R.id.ah, "field 'btnErrorReload'"), com.dataoke.shoppingguide.app1186032.R.id.ah, "field 'btnErrorReload'");
        target.linearErrorReload = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app1186032.R.id.ly, "field 'linearErrorReload'"), com.dataoke.shoppingguide.app1186032.R.id.ly, "field 'linearErrorReload'");
        // Loading overlay and its message text, both returned to the presenter through getters.
        target.linearLoading = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app1186032.R.id.nt, "field 'linearLoading'"), com.dataoke.shoppingguide.app1186032.R.id.nt, "field 'linearLoading'");
        target.tvLoadingMessage = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app1186032.R.id.br, "field 'tvLoadingMessage'"), com.dataoke.shoppingguide.app1186032.R.id.br, "field 'tvLoadingMessage'");
        target.linear_not_login = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app1186032.R.id.o1, "field 'linear_not_login'"), com.dataoke.shoppingguide.app1186032.R.id.o1, "field 'linear_not_login'");
        // btn_to_login is typed TextView on the fragment, so any TextView subclass, including a
        // Button, satisfies the cast. initView attaches the click listener to it.
        target.btn_to_login = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app1186032.R.id.am, "field 'btn_to_login'"), com.dataoke.shoppingguide.app1186032.R.id.am, "field 'btn_to_login'");
    }

    /**
     * Called from ButterKnife.unbind in the fragment's onDestroyView, after the base class has
     * torn the view down.
     */
    @Override
    public void unbind(T target) {
        // Nulls the fields in the same order bind set them, so the fragment holds no reference to
        // a destroyed view. Any later use of these fields before the next bind sees null.
        target.tvGoodsListTitle = null;
        target.linearRightBack = null;
        target.linear_collect_manage = null;
        target.tv_collect_manage = null;
        target.linear_invalid_base = null;
        target.linear_invalid_cbx = null;
        target.checkbox_collect_invalid = null;
        target.tv_collect_invalid_remind = null;
        target.tv_collect_invalid_bracket1 = null;
        target.tv_collect_invalid_num = null;
        target.tv_collect_invalid_bracket2 = null;
        target.linear_all_base = null;
        target.linear_all_cbx = null;
        target.checkbox_collect_all = null;
        target.tv_collect_all_remind = null;
        target.tv_collect_all_bracket1 = null;
        target.tv_collect_all_num = null;
        target.tv_collect_all_bracket2 = null;
        target.linear_collect_delete = null;
        target.recyclerGoodsList = null;
        // After this line the fragment no longer reaches the layout whose refresh listener
        // initView set.
        target.mSwipeToLoadLayout = null;
        target.relativeFloatBtn = null;
        target.linearFloatBtnNum = null;
        target.tvFloatBtnNumCurrent = null;
        target.tvFloatBtnNumTotal = null;
        target.linearFloatBtnToTop = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLoading = null;
        target.tvLoadingMessage = null;
        target.linear_not_login = null;
        // Last field cleared. A new view hierarchy needs another bind before the accessors return
        // views again.
        target.btn_to_login = null;
    }
}
