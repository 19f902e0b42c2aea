/*
 * Shows a page whose header, tab and app-bar views are found in createRootView, and hands data
 * loading to a presenter built with this fragment as its view, which the IndexDdqView getters
 * expose views to. initView records the app bar's scroll offset in a static field, marks the page
 * ready and tries to load. lazyLoad asks the presenter to load only while the page is visible and
 * ready and the view pager has no adapter. Becoming visible starts page tracking in three
 * statistics services, and becoming invisible ends it in two.
 */
package com.draralor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1186032.R;
import com.draralor.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.draralor.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.draralor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.draralor.shoppingguide.ui.widget.HackyViewPager;
import com.draralor.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.draralor.shoppingguide.util.PageStatUtil;
import com.draralor.shoppingguide.util.common.AppLog;
import com.xckj.stat.sdk.tracker.StatPageTracker;

public class IndexDdqNewFragment extends BaseChildFragment implements
        IndexDdqView {


    // ------------- 咚咚抢用的标识
    private RelativeLayout relativeTabLayout;

    private LinearLayout linearHeader;

    private LinearLayout linearTabLayout;

    public CoordinatorLayout coordinatorLayout;

    public AppBarLayout appBarLayout;

    // Header 偏移量
    public static int scrollOffset = 0;

    private TextView tvTopTitle, tvBottomTitle;

    public RelativeLayout getRelativeTabLayout() {
        return relativeTabLayout;
    }

    public LinearLayout getLinearTabLayout() {
        return linearTabLayout;
    }

    public CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    public LinearLayout getLinearHeader() {
        return linearHeader;
    }

    // ------------- 咚咚抢用的标识

    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Ignores event and tests only the code: KEYCODE_BACK gives false, and any other key, such
        // as KEYCODE_MENU, gives true.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * Passes tag through the arguments bundle under the key "tag", which Android restores when it
     * re-creates the fragment, unlike a constructor argument.
     */
    public static IndexDdqNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Annotated fields are set by the view binder and nulled again in onDestroyView; they must not
     * be private, because the binder assigns them directly.
     */
    @Bind(R.id.tl)
    RelativeLayout relativeTabBac;

    @Bind(R.id.sq)
    RecyclerIndicatorView recIndicator;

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

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    private IndexDdqPresenter presenter;

    /**
     * The presenter keeps this fragment as its view; lazyLoad and onDestroyView both call through
     * presenter, so this has to run before either.
     */
    @Override
    public void initPresenter() {
        presenter = new IndexDdqPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        // Loads only once both flags hold. initView sets isPrepared and calls this again, so a page
        // that became visible before its views were ready still loads.
        if (isVisible && isPrepared) {
            try {
                // An adapter already on the pager is taken to mean data was loaded, so later
                // visibility changes do not load again; a null pager, as after unbinding, skips
                // loading too.
                if (viewpager != null && viewpager.getAdapter() == null) {
                    presenter.loadData();
                }
            } catch (Exception e) {
                // Any exception while loading is logged and dropped, leaving the page as it was.
                AppLog.log("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // All three services get the same page name; the StatService start pairs by that name with
        // the onPageEnd in onInvisible.
        StatService.onPageStart(getActivity(), "\u549a\u549a\u62a2");
        StatPageTracker.onPageStart(this.getClass().getSimpleName() + "_\u549a\u549a\u62a2");
        PageStatUtil.onPageStart(getContext(), "\u549a\u549a\u62a2");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Only ends tracking when hasBeenVisible is set.
        if (hasBeenVisible) {
            StatService.onPageEnd(getActivity(), "\u549a\u549a\u62a2");
            StatPageTracker.onPageEnd();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void initView() {

        // 设置Header布局偏移量监听
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Static, so readers see the last offset from any instance; AppBarLayout reports 0
                // when fully expanded and negative values as it collapses, such as -120 after 120
                // px.
                scrollOffset = verticalOffset;
            }
        });
        // Must be set before lazyLoad, or that call does nothing.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout parameters and the view is
        // returned unattached.
        rootView = inflater.inflate(R.layout.bg, container, false);

        // 咚咚抢 TopTab
        relativeTabLayout = (RelativeLayout) rootView.findViewById(R.id.sz);
        linearHeader = (LinearLayout) rootView.findViewById(R.id.m2);
        linearTabLayout = (LinearLayout) rootView.findViewById(R.id.m3);

        // 咚咚抢 Header
        tvTopTitle = (TextView) rootView.findViewById(R.id.xg);
        tvBottomTitle = (TextView) rootView.findViewById(R.id.xh);

        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.b7);
        // initView dereferences appBarLayout, so this lookup must have run first and the layout
        // must hold R.id.y.
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.y);

    }

    @Override
    public void onDestroyView() {
        // Runs after super.onDestroyView(). Unbinding nulls every bound field, including
        // viewpager, and answers still on the way are dropped.
        super.onDestroyView();
        ButterKnife.unbind(this);
        presenter.unsubscribe();
    }

    @Override
    public RelativeLayout getRelativeTabBac() {
        return relativeTabBac;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public FragmentManager getChildManager() {
        // Fragments added through the child manager are nested in this one and follow its
        // lifecycle.
        return getChildFragmentManager();
    }

    @Override
    public RecyclerIndicatorView getRecIndicator() {
        return recIndicator;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

}
