/*
 * Declares what the presenter may touch on the personal page: the individual widgets of the login,
 * saved-money, share and version-update areas, and the host activity. IndexPersonalFragment
 * implements it by returning its bound fields.
 */
package com.draralor.shoppingguide.page.index.personal;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 个人中心View层布局关联接口
 */


public interface PersonalView {

    //登录信息布局配置
    ImageView getUserLogoView();

    TextView getLoginRegisterView();

    TextView getUserNameView();

    //已省金额布局配置
    LinearLayout getSaveMoneyBaseLayout();

    TextView getSaveMoneyValueView();

    //分享好友布局
    LinearLayout getShareLayout();

    //app最新版本显示相关控件配置
    //旧款式
    LinearLayout getUpdateOldLayout();

    TextView getVersionNameRemindOldView();

    TextView getVersionNameOldView();

    TextView getVersionNameNotificationOldView();

    //新款式
    LinearLayout getUpdateProLayout();

    /**
     * The new-style group exposes two more layouts than the old style, version name and download
     * status. The old style has neither getter.
     */
    LinearLayout getVersionNameProLayout();

    TextView getVersionNameRemindProView();

    TextView getVersionNameProView();

    TextView getVersionNameNotificationProView();

    LinearLayout getDownloadStatusProLayout();

    TextView getDownloadStatusView();

    //宿主Activity
    Activity getHostActivity();
}
