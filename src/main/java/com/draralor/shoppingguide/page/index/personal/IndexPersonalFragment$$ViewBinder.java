package com.draralor.shoppingguide.page.index.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1186032.R;
import com.draralor.shoppingguide.ui.widget.NotifyingScrollView;

/**
 * Writes straight into the target's fields. Those fields must therefore stay non-private and in
 * this package.
 */
public class IndexPersonalFragment$$ViewBinder<T extends IndexPersonalFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for each lookup. Each pair of lines is independent, so
        // their order has no effect.
        View view;
        view = (View) finder.findRequiredView(source, R.id.on, "field 'linear_personal_title_base'");
        target.linear_personal_title_base = (LinearLayout) finder.castView(view, R.id.on, "field 'linear_personal_title_base'");
        view = (View) finder.findRequiredView(source, R.id.oo, "field 'linear_personal_to_setting'");
        target.linear_personal_to_setting = (LinearLayout) finder.castView(view, R.id.oo, "field 'linear_personal_to_setting'");
        view = (View) finder.findRequiredView(source, R.id.u7, "field 'scrollPersonal'");
        target.scrollPersonal = (NotifyingScrollView) finder.castView(view, R.id.u7, "field 'scrollPersonal'");
        view = (View) finder.findRequiredView(source, R.id.fv, "field 'img_personal_user_logo'");
        target.img_personal_user_logo = (ImageView) finder.castView(view, R.id.fv, "field 'img_personal_user_logo'");
        view = (View) finder.findRequiredView(source, R.id.z7, "field 'tv_personal_login_register'");
        target.tv_personal_login_register = (TextView) finder.castView(view, R.id.z7, "field 'tv_personal_login_register'");
        view = (View) finder.findRequiredView(source, R.id.z9, "field 'tv_personal_user_name'");
        target.tv_personal_user_name = (TextView) finder.castView(view, R.id.z9, "field 'tv_personal_user_name'");
        view = (View) finder.findRequiredView(source, R.id.oj, "field 'linear_personal_save_money_base'");
        target.linear_personal_save_money_base = (LinearLayout) finder.castView(view, R.id.oj, "field 'linear_personal_save_money_base'");
        view = (View) finder.findRequiredView(source, R.id.z8, "field 'tv_personal_save_money_value'");
        target.tv_personal_save_money_value = (TextView) finder.castView(view, R.id.z8, "field 'tv_personal_save_money_value'");
        // qo and qn are also the shopping cases in onClick. Changing an id here means changing it
        // there too.
        view = (View) finder.findRequiredView(source, R.id.qo, "field 'linearToMyOrder'");
        target.linearToMyOrder = (LinearLayout) finder.castView(view, R.id.qo, "field 'linearToMyOrder'");
        view = (View) finder.findRequiredView(source, R.id.qn, "field 'linearToMyCar'");
        target.linearToMyCar = (LinearLayout) finder.castView(view, R.id.qn, "field 'linearToMyCar'");
        view = (View) finder.findRequiredView(source, R.id.of, "field 'linear_personal_favorite'");
        target.linear_personal_favorite = (LinearLayout) finder.castView(view, R.id.of, "field 'linear_personal_favorite'");
        view = (View) finder.findRequiredView(source, R.id.og, "field 'linearPersonalFoot'");
        target.linearPersonalFoot = (LinearLayout) finder.castView(view, R.id.og, "field 'linearPersonalFoot'");
        view = (View) finder.findRequiredView(source, R.id.om, "field 'linearPersonalSuggestion'");
        target.linearPersonalSuggestion = (LinearLayout) finder.castView(view, R.id.om, "field 'linearPersonalSuggestion'");
        view = (View) finder.findRequiredView(source, R.id.ok, "field 'linearPersonalService'");
        target.linearPersonalService = (LinearLayout) finder.castView(view, R.id.ok, "field 'linearPersonalService'");
        view = (View) finder.findRequiredView(source, R.id.oh, "field 'linear_personal_help'");
        target.linear_personal_help = (LinearLayout) finder.castView(view, R.id.oh, "field 'linear_personal_help'");
        view = (View) finder.findRequiredView(source, R.id.ol, "field 'linearPersonalShare'");
        target.linearPersonalShare = (LinearLayout) finder.castView(view, R.id.ol, "field 'linearPersonalShare'");
        view = (View) finder.findRequiredView(source, R.id.op, "field 'linearPersonalUpdateOld'");
        target.linearPersonalUpdateOld = (LinearLayout) finder.castView(view, R.id.op, "field 'linearPersonalUpdateOld'");
        view = (View) finder.findRequiredView(source, R.id.r8, "field 'linearVersionNameOld'");
        target.linearVersionNameOld = (LinearLayout) finder.castView(view, R.id.r8, "field 'linearVersionNameOld'");
        view = (View) finder.findRequiredView(source, R.id.zd, "field 'tvPersonalVersionNameRemindOld'");
        target.tvPersonalVersionNameRemindOld = (TextView) finder.castView(view, R.id.zd, "field 'tvPersonalVersionNameRemindOld'");
        view = (View) finder.findRequiredView(source, R.id.zb, "field 'tvPersonalVersionNameOld'");
        target.tvPersonalVersionNameOld = (TextView) finder.castView(view, R.id.zb, "field 'tvPersonalVersionNameOld'");
        view = (View) finder.findRequiredView(source, R.id.z_, "field 'tvPersonalVersionNameNotificationOld'");
        target.tvPersonalVersionNameNotificationOld = (TextView) finder.castView(view, R.id.z_, "field 'tvPersonalVersionNameNotificationOld'");
        view = (View) finder.findRequiredView(source, R.id.oq, "field 'linearPersonalUpdatePro'");
        target.linearPersonalUpdatePro = (LinearLayout) finder.castView(view, R.id.oq, "field 'linearPersonalUpdatePro'");
        view = (View) finder.findRequiredView(source, R.id.r9, "field 'linearVersionNamePro'");
        target.linearVersionNamePro = (LinearLayout) finder.castView(view, R.id.r9, "field 'linearVersionNamePro'");
        view = (View) finder.findRequiredView(source, R.id.ze, "field 'tvPersonalVersionNameRemindPro'");
        target.tvPersonalVersionNameRemindPro = (TextView) finder.castView(view, R.id.ze, "field 'tvPersonalVersionNameRemindPro'");
        view = (View) finder.findRequiredView(source, R.id.zc, "field 'tvPersonalVersionNamePro'");
        target.tvPersonalVersionNamePro = (TextView) finder.castView(view, R.id.zc, "field 'tvPersonalVersionNamePro'");
        view = (View) finder.findRequiredView(source, R.id.za, "field 'tvPersonalVersionNameNotificationPro'");
        target.tvPersonalVersionNameNotificationPro = (TextView) finder.castView(view, R.id.za, "field 'tvPersonalVersionNameNotificationPro'");
        view = (View) finder.findRequiredView(source, R.id.lv, "field 'linearDownloadStatusPro'");
        target.linearDownloadStatusPro = (LinearLayout) finder.castView(view, R.id.lv, "field 'linearDownloadStatusPro'");
        view = (View) finder.findRequiredView(source, R.id.z5, "field 'tv_personal_app_update_download_status'");
        target.tv_personal_app_update_download_status = (TextView) finder.castView(view, R.id.z5, "field 'tv_personal_app_update_download_status'");
        // Adding a field needs a lookup pair here and a matching null assignment in unbind.
        view = (View) finder.findRequiredView(source, R.id.oc, "field 'linearPersonalAboutUs'");
        target.linearPersonalAboutUs = (LinearLayout) finder.castView(view, R.id.oc, "field 'linearPersonalAboutUs'");
    }

    @Override
    public void unbind(T target) {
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
