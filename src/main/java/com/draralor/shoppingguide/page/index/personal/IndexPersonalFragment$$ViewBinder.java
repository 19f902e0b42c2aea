/*
 * Connects IndexPersonalFragment's widget fields to the views of an inflated layout, and later
 * releases them. bind walks a fixed list of resource ids. For each id it asks the ButterKnife
 * Finder for the required view inside source, casts it to the field's declared type and stores it
 * directly in the target's field. unbind sets those same fields back to null. The fragment calls
 * ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView, so its fields are
 * non-null only between those two calls.
 */
package com.draralor.shoppingguide.page.index.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1186032.R;

/**
 * The type parameter is T extends IndexPersonalFragment, so the same binder also serves a
 * subclass. It writes the fields directly, which works only because they are package-private and
 * this class sits in the same package.
 */
public class IndexPersonalFragment$$ViewBinder<T extends IndexPersonalFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One View local is reused for every lookup. Each lookup overwrites it before its cast, so
        // no earlier view is held past its own assignment.
        View view;
        // findRequiredView fails on an id missing from source instead of returning null, and the
        // quoted description names the field in that failure. castView likewise reports a view of
        // the wrong type. A layout lacking any of these ids therefore stops binding at that point,
        // and every later field stays unset.
        view = finder.findRequiredView(source, R.id.on, "field 'linear_personal_title_base'");
        // castView takes its return type from the target field, so the title layout lands in a
        // LinearLayout field. The fragment's scroll listener later fades this same view.
        target.linear_personal_title_base = finder.castView(view, R.id.on, "field 'linear_personal_title_base'");
        view = finder.findRequiredView(source, R.id.oo, "field 'linear_personal_to_setting'");
        target.linear_personal_to_setting = finder.castView(view, R.id.oo, "field 'linear_personal_to_setting'");
        view = finder.findRequiredView(source, R.id.u7, "field 'scrollPersonal'");
        // This cast must yield a NotifyingScrollView, because the fragment registers its
        // scroll-changed listener on this view.
        target.scrollPersonal = finder.castView(view, R.id.u7, "field 'scrollPersonal'");
        view = finder.findRequiredView(source, R.id.fv, "field 'img_personal_user_logo'");
        target.img_personal_user_logo = finder.castView(view, R.id.fv, "field 'img_personal_user_logo'");
        view = finder.findRequiredView(source, R.id.z7, "field 'tv_personal_login_register'");
        target.tv_personal_login_register = finder.castView(view, R.id.z7, "field 'tv_personal_login_register'");
        view = finder.findRequiredView(source, R.id.z9, "field 'tv_personal_user_name'");
        target.tv_personal_user_name = finder.castView(view, R.id.z9, "field 'tv_personal_user_name'");
        view = finder.findRequiredView(source, R.id.oj, "field 'linear_personal_save_money_base'");
        target.linear_personal_save_money_base = finder.castView(view, R.id.oj, "field 'linear_personal_save_money_base'");
        view = finder.findRequiredView(source, R.id.z8, "field 'tv_personal_save_money_value'");
        target.tv_personal_save_money_value = finder.castView(view, R.id.z8, "field 'tv_personal_save_money_value'");
        view = finder.findRequiredView(source, R.id.qo, "field 'linearToMyOrder'");
        target.linearToMyOrder = finder.castView(view, R.id.qo, "field 'linearToMyOrder'");
        view = finder.findRequiredView(source, R.id.qn, "field 'linearToMyCar'");
        target.linearToMyCar = finder.castView(view, R.id.qn, "field 'linearToMyCar'");
        view = finder.findRequiredView(source, R.id.of, "field 'linear_personal_favorite'");
        target.linear_personal_favorite = finder.castView(view, R.id.of, "field 'linear_personal_favorite'");
        view = finder.findRequiredView(source, R.id.og, "field 'linearPersonalFoot'");
        target.linearPersonalFoot = finder.castView(view, R.id.og, "field 'linearPersonalFoot'");
        view = finder.findRequiredView(source, R.id.om, "field 'linearPersonalSuggestion'");
        target.linearPersonalSuggestion = finder.castView(view, R.id.om, "field 'linearPersonalSuggestion'");
        view = finder.findRequiredView(source, R.id.ok, "field 'linearPersonalService'");
        target.linearPersonalService = finder.castView(view, R.id.ok, "field 'linearPersonalService'");
        view = finder.findRequiredView(source, R.id.oh, "field 'linear_personal_help'");
        target.linear_personal_help = finder.castView(view, R.id.oh, "field 'linear_personal_help'");
        view = finder.findRequiredView(source, R.id.ol, "field 'linearPersonalShare'");
        target.linearPersonalShare = finder.castView(view, R.id.ol, "field 'linearPersonalShare'");
        // The Old and Pro version-update groups are both required here. The layout must therefore
        // hold both sets of ids, whichever group the page displays.
        view = finder.findRequiredView(source, R.id.op, "field 'linearPersonalUpdateOld'");
        target.linearPersonalUpdateOld = finder.castView(view, R.id.op, "field 'linearPersonalUpdateOld'");
        view = finder.findRequiredView(source, R.id.r8, "field 'linearVersionNameOld'");
        target.linearVersionNameOld = finder.castView(view, R.id.r8, "field 'linearVersionNameOld'");
        view = finder.findRequiredView(source, R.id.zd, "field 'tvPersonalVersionNameRemindOld'");
        target.tvPersonalVersionNameRemindOld = finder.castView(view, R.id.zd, "field 'tvPersonalVersionNameRemindOld'");
        view = finder.findRequiredView(source, R.id.zb, "field 'tvPersonalVersionNameOld'");
        target.tvPersonalVersionNameOld = finder.castView(view, R.id.zb, "field 'tvPersonalVersionNameOld'");
        view = finder.findRequiredView(source, R.id.z_, "field 'tvPersonalVersionNameNotificationOld'");
        target.tvPersonalVersionNameNotificationOld = finder.castView(view, R.id.z_, "field 'tvPersonalVersionNameNotificationOld'");
        view = finder.findRequiredView(source, R.id.oq, "field 'linearPersonalUpdatePro'");
        target.linearPersonalUpdatePro = finder.castView(view, R.id.oq, "field 'linearPersonalUpdatePro'");
        view = finder.findRequiredView(source, R.id.r9, "field 'linearVersionNamePro'");
        target.linearVersionNamePro = finder.castView(view, R.id.r9, "field 'linearVersionNamePro'");
        view = finder.findRequiredView(source, R.id.ze, "field 'tvPersonalVersionNameRemindPro'");
        target.tvPersonalVersionNameRemindPro = finder.castView(view, R.id.ze, "field 'tvPersonalVersionNameRemindPro'");
        view = finder.findRequiredView(source, R.id.zc, "field 'tvPersonalVersionNamePro'");
        target.tvPersonalVersionNamePro = finder.castView(view, R.id.zc, "field 'tvPersonalVersionNamePro'");
        view = finder.findRequiredView(source, R.id.za, "field 'tvPersonalVersionNameNotificationPro'");
        target.tvPersonalVersionNameNotificationPro = finder.castView(view, R.id.za, "field 'tvPersonalVersionNameNotificationPro'");
        // The download status row and its text are looked up only for the Pro group; the Old group
        // has no matching views.
        view = finder.findRequiredView(source, R.id.lv, "field 'linearDownloadStatusPro'");
        target.linearDownloadStatusPro = finder.castView(view, R.id.lv, "field 'linearDownloadStatusPro'");
        view = finder.findRequiredView(source, R.id.z5, "field 'tv_personal_app_update_download_status'");
        target.tv_personal_app_update_download_status = finder.castView(view, R.id.z5, "field 'tv_personal_app_update_download_status'");
        view = finder.findRequiredView(source, R.id.oc, "field 'linearPersonalAboutUs'");
        target.linearPersonalAboutUs = finder.castView(view, R.id.oc, "field 'linearPersonalAboutUs'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same fields that bind assigned, in the same order, so the fragment drops its
        // references to the destroyed view hierarchy. Any fragment code that reads a field after
        // this sees null.
        target.linear_personal_title_base = null;
        target.linear_personal_to_setting = null;
        target.scrollPersonal = null;
        target.img_personal_user_logo = null;
        target.tv_personal_login_register = null;
        target.tv_personal_user_name = null;
        target.linear_personal_save_money_base = null;
        target.tv_personal_save_money_value = null;
        target.linearToMyOrder = null;
        target.linearToMyCar = null;
        target.linear_personal_favorite = null;
        target.linearPersonalFoot = null;
        target.linearPersonalSuggestion = null;
        target.linearPersonalService = null;
        target.linear_personal_help = null;
        target.linearPersonalShare = null;
        target.linearPersonalUpdateOld = null;
        target.linearVersionNameOld = null;
        target.tvPersonalVersionNameRemindOld = null;
        target.tvPersonalVersionNameOld = null;
        target.tvPersonalVersionNameNotificationOld = null;
        target.linearPersonalUpdatePro = null;
        target.linearVersionNamePro = null;
        target.tvPersonalVersionNameRemindPro = null;
        target.tvPersonalVersionNamePro = null;
        target.tvPersonalVersionNameNotificationPro = null;
        target.linearDownloadStatusPro = null;
        target.tv_personal_app_update_download_status = null;
        target.linearPersonalAboutUs = null;
    }
}
