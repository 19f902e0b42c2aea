/*
 * Shows a tab indicator over a view pager, plus a navigation list and loading and error views, and
 * hands loading, refreshing and url jumps to an IndexNinePresenter. createRootView inflates the
 * root and finds the swipe, coordinator and app bar views. initView then needs those: it inflates
 * the tab indicator, finds the remaining views, registers an app bar offset listener, sets
 * isPrepared and calls lazyLoad. lazyLoad asks the presenter for data only when the fragment is
 * visible and prepared and the pager still has no adapter. Pull-to-refresh is on only while the
 * app bar sits fully expanded. onDestroyView unbinds the views and unsubscribes the presenter.
 */
package com.draralor.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1186032.R;
import com.draralor.shoppingguide.aapush.bean.IntentDataBean;
import com.draralor.shoppingguide.page.index.nine.presenter.IndexNinePresenter;
import com.draralor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.draralor.shoppingguide.ui.widget.HackyViewPager;
import com.draralor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.draralor.shoppingguide.util.PageStatUtil;
import com.draralor.shoppingguide.util.common.AppLog;
import com.xckj.stat.sdk.tracker.StatPageTracker;

/**
 * Description: 首页：九块九-标签配置入口
 */

public class IndexNineNewFragment extends BaseChildFragment
        implements View.OnClickListener, OnRefreshListener, IndexNineView {

    /**
     * These views belong to this instance. createRootView and initView set them, and the getters
     * return null before the first inflation.
     */
    public SwipeToLoadLayout swipeToLoadLayout;
    public AppBarLayout appBarLayout;
    public CoordinatorLayout coordinatorLayout;
    /**
     * This field is static, so every instance shares it. It holds the offset last reported by
     * whichever instance's listener fired most recently, and starts at 0.
     */
    public static int verticalOffset = 0;
    /**
     * Created by this instance's initPresenter.
     */
    private IndexNinePresenter presenter;
    private LinearLayout headerLayout;
    private LinearLayout footerLayout;
    private RelativeLayout relativeLayout;
    private TextView titleView;
    private TextView subtitleView;
    private CustomTabLayout tabLayout;
    @Bind(R.id.st)
    RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.vf)
    FrameLayout indicatorBase;
    @Bind(R.id.a3u)
    HackyViewPager viewpager;
    @Bind(R.id.nt)
    LinearLayout linearLoading;
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.x_)
    TextView tvErrorReminder;
    @Bind(R.id.ah)
    Button btnErrorReload;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;
    /**
     * jumpUrl keeps the url from the latest push intent. hasPendingJump is set and cleared within
     * the same onNewIntent call.
     */
    private String jumpUrl = "";
    private boolean hasPendingJump = false;

    /********************** 生命周期-start ***********************/
    public LinearLayout getHeaderLayout() {
        return headerLayout;
    }

    public RelativeLayout getRelativeLayout() {
        return relativeLayout;
    }

    public LinearLayout getFooterLayout() {
        return footerLayout;
    }

    /**
     * Returns false only for KEYCODE_BACK and ignores event. For example, KEYCODE_MENU returns
     * true.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return true;
    }

    /**
     * The url is stored under the key "tag" in the argument bundle handed to setArguments.
     */
    public static IndexNineNewFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("tag", url);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /********************** 生命周期-end ***********************/
    /********************** implement-实现方法集合-start ***********************/
    @Override
    public void initPresenter() {
        // The presenter receives this fragment as its view. lazyLoad, onNewIntent, onRefresh and
        // onDestroyView all call presenter, so it must exist before any of them runs.
        presenter = new IndexNinePresenter(this);
    }

    @Override
    protected void lazyLoad() {
        // isVisible and isPrepared are inherited flags. isPrepared becomes true only in initView,
        // so any call that comes before initView returns without loading.
        if (!isVisible || !isPrepared) {
            return;
        }
        try {
            // Data is requested only while the pager has no adapter, so later visibility changes
            // after an adapter is set do not reload. Any exception thrown inside this block is
            // caught and ignored, so lazyLoad itself does not throw from here.
            if (viewpager.getAdapter() == null) {
                presenter.loadData(70002);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The page start is reported to two trackers: one with the class's simple name plus a
        // suffix, the other with the page label.
        StatPageTracker.onPageStart(getClass().getSimpleName() + "_九块九");
        PageStatUtil.onPageStart(getContext(), "9块9");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // hasBeenVisible is inherited. Checking it means onPageEnd is sent only once the page has
        // been shown, pairing it with the onPageStart call in onVisible.
        if (hasBeenVisible) {
            StatPageTracker.onPageEnd();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    //  处理 Push-接收意图
    @Override
    public void onNewIntent(Intent intent) {
        AppLog.log("IndexNineNewFragment---onNewIntent--push--intent-->" + intent);
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean bean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        AppLog.log("IndexNineNewFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);
        // Both extras are required. If either "INTENT_FROM_TYPE" or "intentBean" is missing, the
        // method returns and nothing changes.
        if (intent_from_type == null || bean == null) {
            return;
        }
        // The url is stored, the flag is raised, and then presenter.jumpToPage runs straight away
        // and the flag is cleared, all in this one call.
        jumpUrl = bean.getUrl();
        hasPendingJump = true;
        AppLog.log("IndexNineNewFragment--onNewIntent-push-jumpPage-->" + jumpUrl);
        if (hasPendingJump) {
            presenter.jumpToPage(jumpUrl);
            hasPendingJump = false;
        }
    }

    /********************** implement-实现方法集合-end ***********************/
    /********************** ImplView-实现的视图集合-start ***********************/
    @Override
    public RecyclerView getRecyclerNavigation() {
        return recyclerNineNewNavigation;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }
    /********************** ImplView-实现的视图集合-end ***********************/
    /********************** ImplSwipeLayout-SwipeLayout接口-start ***********************/

    @Override
    protected void initView() {
//        初始化指示器
        indicatorBase.addView(LayoutInflater.from(getActivity())
                .inflate(R.layout.gp, indicatorBase, false));
        // tabLayout is searched for inside indicatorBase. The inflate-and-add step above must
        // therefore come first, or the lookup finds nothing.
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.bt);
        tabLayout.setTextSizes(14.0F, 14.0F);
        tabLayout.setScrollOffset(5);
        // swipeToLoadLayout is assigned in createRootView, which must run before this. Refresh stays
        // disabled until the offset listener reports a fully expanded bar.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setRefreshEnabled(false);

        // These lookups fill the fields that the getters return.
        relativeLayout = (RelativeLayout) rootView.findViewById(R.id.sz);
        headerLayout = (LinearLayout) rootView.findViewById(R.id.m2);
        footerLayout = (LinearLayout) rootView.findViewById(R.id.m3);
        titleView = (TextView) rootView.findViewById(R.id.xg);
        subtitleView = (TextView) rootView.findViewById(R.id.xh);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // AppBarLayout reports 0 when fully expanded and negative values as it collapses.
                // An offset of 0 enables refresh, while -120 disables it. Each report also
                // overwrites the shared static field.
                IndexNineNewFragment.verticalOffset = verticalOffset;
                if (IndexNineNewFragment.verticalOffset >= 0) {
//                    完全展开时-可以下拉刷新
                    swipeToLoadLayout.setRefreshEnabled(true);
                } else {
//                    收缩时-禁止下拉刷新
                    swipeToLoadLayout.setRefreshEnabled(false);
                }
            }
        });

//            请求数据
        isPrepared = true;
        // isPrepared is set on the line above before this call. Without it, lazyLoad's guard would
        // return and no first load would be requested.
        lazyLoad();
    }

    @Override
    public Activity getHostActivity() {
        // activity is an inherited field and is returned as is, so this can be null whenever that
        // field is.
        return activity;
    }

    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to container and is stored in the inherited
        // rootView. All the findViewById calls in initView search this view.
        rootView = inflater.inflate(R.layout.bk, container, false);
        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.vb);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.b7);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.y);
    }

    @Override
    public FragmentManager getChildManager() {
        // The child fragment manager is returned, so fragments added through it are nested inside
        // this fragment rather than placed in its host activity.
        return getChildFragmentManager();
    }

    /********************** ImplSwipeLayout-SwipeLayout接口-end ***********************/
    /********************** ButterKnifeViewClick-绑定的点击事件集合-start ***********************/
    @Override
    public void onClick(View v) {

    }

    /********************** ButterKnifeViewClick-绑定的点击事件集合-end ***********************/
    /********************** 其他-start ***********************/

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // super.onDestroyView runs first, then the bound fields are set to null and answers
        // still on the way are dropped. tabLayout and the looked-up views keep their references.
        ButterKnife.unbind(this);
        presenter.unsubscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /********************** 其他-end ***********************/
    /********************** ImplSwipeLayout-SwipeLayout接口-start ***********************/

    @Override
    public void onRefresh() {
//        下拉-刷新
        presenter.refresh();
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        // This returns the same SwipeToLoadLayout whose refresh switch the offset listener in
        // initView turns on and off. That listener is what decides when onRefresh can fire.
        return swipeToLoadLayout;
    }
    /********************** ImplSwipeLayout-SwipeLayout接口-end ***********************/

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        // The error layout and reload button come from the ButterKnife binding, so both getters
        // return null after onDestroyView has unbound the fields.
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

}
