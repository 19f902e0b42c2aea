/*
 * Shows the personal-centre tab and hands its logic to a presenter in a View/Presenter split.
 * initPresenter creates the presenter with this fragment as its PersonalView. onCreateView binds
 * the widget fields, and initView wires click listeners, asks the presenter to set up views,
 * attaches the title-fade scroll listener, then marks the page prepared and tries a lazy load.
 * onClick maps each tapped row's id to a presenter call, except settings, which this fragment
 * opens itself. onVisible and onInvisible report page statistics and run a one-time login check,
 * and onDestroyView unbinds the fields and unsubscribes the presenter.
 */
package com.draralor.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1186032.R;
import com.draralor.shoppingguide.page.index.personal.presenter.IndexPersonalPresenter;
import com.draralor.shoppingguide.page.index.personal.presenter.IndexPersonalPresenterImpl;
import com.draralor.shoppingguide.page.personal.login.UserLoginActivity;
import com.draralor.shoppingguide.page.personal.setting.UserSettingActivity;
import com.draralor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.draralor.shoppingguide.ui.widget.NotifyingScrollView;
import com.draralor.shoppingguide.util.PageStatUtil;
import com.draralor.shoppingguide.util.TitleFadeUtil;
import com.draralor.shoppingguide.util.common.AppLog;
import com.draralor.shoppingguide.util.common.LoginChecker;
import com.xckj.stat.sdk.tracker.StatPageTracker;

/**
 * 首页-个人中心页面实现类
 */


public class IndexPersonalFragment extends BaseChildFragment implements View.OnClickListener, PersonalView {

    // MVP View与Persenter层连接桥梁
    private IndexPersonalPresenter presenter;

    // 监听用户登录情况
    private boolean loginChecked = false;

    /**
     * Stores the tag under the key "tag" in a new Bundle handed to setArguments(). Any code
     * reading this argument back must use the same "tag" key.
     */
    public static IndexPersonalFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads only keyCode and ignores event. For example, KEYCODE_MENU gives true and KEYCODE_BACK
     * gives false. It is static and touches no fragment state.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return KeyEvent.KEYCODE_BACK != keyCode;
    }


    /**
     * The presenter is created only here. initView, lazyLoad, onVisible and onClick all use it
     * without a null check, so this must run before any of them.
     */
    @Override
    public void initPresenter() {
        // Passing this as the PersonalView lets the presenter reach the bound widgets through the
        // getters below, and the activity through getHostActivity, without depending on the
        // fragment class.
        presenter = new IndexPersonalPresenterImpl(this);
    }

    /**
     * Loads only when both isVisible and isPrepared are true. isPrepared is set at the end of
     * initView, so a call before the views are wired does nothing.
     */
    @Override
    protected void lazyLoad() {
        // 加载数据
        if (isVisible && isPrepared) {
            // Any exception thrown by presenter.loadData is logged as an error rather than allowed
            // to escape lazyLoad.
            try {
                presenter.loadData();
                isVisible = true;
            } catch (Exception e) {
                AppLog.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Runs only once the base class reports the view as created. Otherwise this visibility
        // change skips presenter.onPageVisible, the page-start statistics and the login check.
        if (isViewCreated) {
            // 信息设置
            presenter.onPageVisible();
            AppLog.debug("IndexPersonalFragment-onVisible->");
            // Opens the page timing that onInvisible closes with StatService.onPageEnd under the
            // same page label. The two strings must stay identical for the start and end to pair.
            StatService.onPageStart(getActivity(), "我的页面");
            // The tracker page name is the class's simple name, "_" and the label. For this class
            // that gives "IndexPersonalFragment_我的页面". StatPageTracker.onPageEnd in onInvisible
            // takes no name.
            StatPageTracker.onPageStart(this.getClass().getSimpleName() + "_" + "我的页面");
            //检查用户登录状态
            checkLogin();
            //页面Tag应用
            PageStatUtil.onPageStart(getContext(), "我的");
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isViewCreated) {
            AppLog.debug("IndexPersonalFragment-onInvisible->");
            // The end calls are wrapped so that a failure in either statistics library is only
            // logged at debug level.
            try {
                StatService.onPageEnd(getActivity(), "我的页面");
                StatPageTracker.onPageEnd();
            } catch (Exception e) {
                AppLog.debug("IndexPersonalFragment-->" + e.toString());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isViewCreated) {
        }
        AppLog.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLog.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public Activity getHostActivity() {
        // Fragment.getActivity returns null while the fragment is detached, so callers of this
        // getter can receive null.
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class's onCreateView supplies the view. ButterKnife.bind then fills every @Bind
        // field from it, and a missing required id fails here rather than at first use.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //局部绑定view
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        // Exactly twelve rows get this listener, and each has its own case in onClick. The other
        // bound views, such as the title bar or the user name, receive no click listener here.
        linear_personal_to_setting.setOnClickListener(this);
        linearToMyOrder.setOnClickListener(this);
        linearToMyCar.setOnClickListener(this);
        linear_personal_favorite.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linear_personal_help.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdateOld.setOnClickListener(this);
        linearPersonalUpdatePro.setOnClickListener(this);
        // 事件
        presenter.initViews();
        // 滚动事件监听
        initScrollListener();
        // Set only after the listeners, presenter.initViews and the scroll listener are in place,
        // so lazyLoad never loads into a half-wired page. If the page is not yet visible, this
        // lazyLoad call does nothing.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: container only supplies layout parameters, and the inflated view
        // is stored in the base class's rootView.
        rootView = inflater.inflate(R.layout.bo, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every @Bind field back to null. Nothing may touch those fields after this
        // call, so presenter answers still on the way are dropped.
        ButterKnife.unbind(this);
        presenter.unsubscribe();
    }

    @Override
    public void onClick(View v) {

        // Dispatch goes by view id. openPersonalItem and openShoppingItem receive plain numeric
        // codes whose meaning lies with the presenter. Share and the two update rows have
        // dedicated presenter methods.
        switch (v.getId()) {
            case R.id.of://我的收藏
                presenter.openPersonalItem(20005);
                break;
            case R.id.om://意见反馈
                presenter.openPersonalItem(20007);
                break;
            case R.id.ok://在线客服
                presenter.openPersonalItem(20008);
                break;
            case R.id.oc://关于我们
                presenter.openPersonalItem(20009);
                break;
            case R.id.oh://使用帮助
                presenter.openPersonalItem(20010);
                break;
            case R.id.og://我的足迹
                presenter.openPersonalItem(20006);
                break;
            case R.id.ol://分享好友
                presenter.onShareClicked();
                break;
            case R.id.op://版本更新
                presenter.onUpdateOldClicked();
                break;
            case R.id.oq://版本更新（新款式）
                presenter.onUpdateProClicked();
                break;
            case R.id.qn://购物车
                presenter.openShoppingItem(30001);
                break;
            case R.id.qo://查看订单
                presenter.openShoppingItem(30002);
                break;
            case R.id.oo://跳转设置页面
                // Settings is the one row this fragment handles itself, without the presenter.
                openSettings();
                break;
            // Any other id is ignored. Only the twelve rows registered in initView reach this
            // method.
            default:
                break;
        }
    }

    /**
     * These getters return the bound fields as they are. They are null before onCreateView binds and
     * after onDestroyView unbinds.
     */
    @Override
    public ImageView getUserLogoView() {
        return this.img_personal_user_logo;
    }

    @Override
    public TextView getLoginRegisterView() {
        return this.tv_personal_login_register;
    }

    @Override
    public TextView getUserNameView() {
        return this.tv_personal_user_name;
    }

    @Override
    public LinearLayout getSaveMoneyBaseLayout() {
        return this.linear_personal_save_money_base;
    }

    @Override
    public TextView getSaveMoneyValueView() {
        return this.tv_personal_save_money_value;
    }

    @Override
    public LinearLayout getShareLayout() {
        return this.linearPersonalShare;
    }

    @Override
    public LinearLayout getUpdateOldLayout() {
        return this.linearPersonalUpdateOld;
    }

    @Override
    public TextView getVersionNameRemindOldView() {
        return this.tvPersonalVersionNameRemindOld;
    }

    @Override
    public TextView getVersionNameOldView() {
        return this.tvPersonalVersionNameOld;
    }

    @Override
    public TextView getVersionNameNotificationOldView() {
        return this.tvPersonalVersionNameNotificationOld;
    }

    @Override
    public LinearLayout getUpdateProLayout() {
        return this.linearPersonalUpdatePro;
    }

    @Override
    public LinearLayout getVersionNameProLayout() {
        return this.linearVersionNamePro;
    }

    @Override
    public TextView getVersionNameRemindProView() {
        return this.tvPersonalVersionNameRemindPro;
    }

    @Override
    public TextView getVersionNameProView() {
        return this.tvPersonalVersionNamePro;
    }

    @Override
    public TextView getVersionNameNotificationProView() {
        return this.tvPersonalVersionNameNotificationPro;
    }

    @Override
    public LinearLayout getDownloadStatusProLayout() {
        return this.linearDownloadStatusPro;
    }

    @Override
    public TextView getDownloadStatusView() {
        return this.tv_personal_app_update_download_status;
    }

    // ButterKnife绑定
    @Bind(R.id.on)
    LinearLayout linear_personal_title_base;//标题栏
    @Bind(R.id.oo)
    LinearLayout linear_personal_to_setting;//设置
    /**
     * The type must be NotifyingScrollView, because initScrollListener calls
     * setOnScrollChangedListener, which belongs to that class.
     */
    @Bind(R.id.u7)
    NotifyingScrollView scrollPersonal;//可滚动View

    //登录
    @Bind(R.id.fv)
    ImageView img_personal_user_logo;//个人头像
    @Bind(R.id.z7)
    TextView tv_personal_login_register;//登录、注册
    @Bind(R.id.z9)
    TextView tv_personal_user_name;//登录名

    /**
     * No click listener is set on the saved-money layout; the presenter reaches it only through
     * getSaveMoneyBaseLayout.
     */
    @Bind(R.id.oj)
    LinearLayout linear_personal_save_money_base;//已节省金额
    @Bind(R.id.z8)
    TextView tv_personal_save_money_value;//节省金额

    //订单
    @Bind(R.id.qo)
    LinearLayout linearToMyOrder;//查看订单
    @Bind(R.id.qn)
    LinearLayout linearToMyCar;//购物车

    //常规项
    @Bind(R.id.of)
    LinearLayout linear_personal_favorite;//我的收藏
    @Bind(R.id.og)
    LinearLayout linearPersonalFoot;//我的足迹
    @Bind(R.id.om)
    LinearLayout linearPersonalSuggestion;//意见反馈
    @Bind(R.id.ok)
    LinearLayout linearPersonalService;//在线客服
    @Bind(R.id.oh)
    LinearLayout linear_personal_help;//使用帮助
    @Bind(R.id.ol)
    LinearLayout linearPersonalShare;//分享好友
    @Bind(R.id.oc)
    LinearLayout linearPersonalAboutUs;//关于我们

    //版本更新
    @Bind(R.id.op)
    LinearLayout linearPersonalUpdateOld;//版本更新（旧款式）
    /**
     * linearVersionNameOld is bound but has no PersonalView getter, unlike its Pro counterpart,
     * which is exposed through getVersionNameProLayout.
     */
    @Bind(R.id.r8)
    LinearLayout linearVersionNameOld;//版本名称（旧款式）
    @Bind(R.id.zd)
    TextView tvPersonalVersionNameRemindOld;//版本提醒（旧款式）
    @Bind(R.id.zb)
    TextView tvPersonalVersionNameOld;//版本名称（旧款式）
    @Bind(R.id.z_)
    TextView tvPersonalVersionNameNotificationOld;//版本通知（旧款式）

    @Bind(R.id.oq)
    LinearLayout linearPersonalUpdatePro;//版本更新（新款式）
    @Bind(R.id.r9)
    LinearLayout linearVersionNamePro;//版本名称（新款式）
    @Bind(R.id.ze)
    TextView tvPersonalVersionNameRemindPro;//版本提醒（新款式）
    @Bind(R.id.zc)
    TextView tvPersonalVersionNamePro;//新版本名称
    @Bind(R.id.za)
    TextView tvPersonalVersionNameNotificationPro;//版本通知（新款式）
    /**
     * The download status layout and text exist only for the Pro update group and reach the
     * presenter through getDownloadStatusProLayout and getDownloadStatusView.
     */
    @Bind(R.id.lv)
    LinearLayout linearDownloadStatusPro;//下载状态
    @Bind(R.id.z5)
    TextView tv_personal_app_update_download_status;//下载状态文字

    /**
     * 登录状态检查，未登录时跳转登录页面（只检查一次）
     */
    private void checkLogin() {
        // The check runs at most once per fragment instance, because loginChecked becomes true in
        // both branches. The login screen is launched only on the first visible pass, and only
        // when LoginChecker reports no login. Later passes do not check again, whatever happened
        // on the login screen.
        if (!loginChecked) {
            if (!LoginChecker.isLoggedIn(getContext())) {
                // The login activity is started through the host activity and no result is
                // requested, so this fragment is not told how the login ended.
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent);
                loginChecked = true;
            } else {
                loginChecked = true;
            }
        }
    }

    /**
     * 滚动事件监听
     */
    private void initScrollListener() {
        // Registered once from initView, before isPrepared is set. The listener lives as long as
        // scrollPersonal does.
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                // Only the vertical offsets t and oldt are passed on, together with the title bar;
                // the horizontal values l and oldl are ignored. For example, a scroll from 0 to
                // 120 hands t=120 and oldt=0 to TitleFadeUtil.
                TitleFadeUtil.updateTitleOnScroll(getContext(), t, oldt, linear_personal_title_base);
            }
        });
    }

    /**
     * 跳转设置页面
     */
    private void openSettings() {
        // Started through the host activity with no result requested, like the login launch in
        // checkLogin.
        Intent intent = new Intent(getActivity(), UserSettingActivity.class);
        getActivity().startActivity(intent);
    }
}
