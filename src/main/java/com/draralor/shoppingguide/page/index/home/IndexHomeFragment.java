/*
 * Runs the home screen: a pager of child pages with a tab strip, a search bar and a drop-down menu
 * grid that jumps to a page. createRootView stores most views in static fields, onCreateView binds
 * the rest, and initPresenter creates the static HomeDataCache. initView then drives that cache
 * and wires the listeners. The menu is opened and closed through setMenuOpen, with menuState
 * tracking it. It can be closed from the overlay, the back key, a page choice, the search or
 * footprint entries, or a push intent. onDestroyView clears every view reference, and onDestroy
 * drops the cache.
 */
package com.draralor.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1186032.R;
import com.draralor.shoppingguide.aapush.bean.IntentDataBean;
import com.draralor.shoppingguide.data.holder.SelectedIdHolder;
import com.draralor.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.draralor.shoppingguide.page.index.home.presenter.HomeDataCache;
import com.draralor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.draralor.shoppingguide.ui.widget.DragFloatView;
import com.draralor.shoppingguide.ui.widget.HackyViewPager;
import com.draralor.shoppingguide.ui.widget.MyGridView;
import com.draralor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.draralor.shoppingguide.util.PageStatUtil;
import com.draralor.shoppingguide.util.common.AppLog;
import com.draralor.shoppingguide.util.common.DensityUtil;
import com.xckj.stat.sdk.tracker.StatPageTracker;

/**
 * Home screen fragment with a pager, a tab strip and a drop-down menu grid. Most views and the
 * menu state are static, so every instance shares them and they hold whatever the latest
 * createRootView inflated, until onDestroyView lets go of them.
 */
public class IndexHomeFragment extends BaseChildFragment implements View.OnClickListener,
        IndexViewProvider {
    /**
     * Public and static, so other classes can reach the pager as IndexHomeFragment.viewPager. It
     * is null before createRootView and after onDestroyView.
     */
    public static HackyViewPager viewPager;
    private static LinearLayout linearMenu;
    private static RelativeLayout relativePopupLayout;
    private static View viewPopupBg;
    private static LinearLayout linearOverlay;
    private static ImageView imageArrow;
    private static MyGridView gridMenu;
    /**
     * These are reused across setMenuOpen calls. Both branches of setMenuOpen call reset on
     * animDeploy first, so animDeploy must be non-null before either branch runs.
     */
    private static Animation animDeploy, animGrid, animFade;
    private static TextView textTitleHint;
    private static View viewOverlayClose;
    /**
     * 0 while the menu is closed and 1 while it is open. initView sets it to 0, and setMenuOpen
     * updates it.
     */
    private static int menuState;
    private static LinearLayout linearHeader;
    public static boolean isHomeShown = false;
    private OnVisibilityListener visibilityListener;
    @Bind(R.id.qj)
    LinearLayout linearTitleSearchBac;
    @Bind(R.id.a1j)
    TextView tvTitleSearchDesc;
    @Bind(R.id.qg)
    LinearLayout linearTitleFoot;
    @Bind(R.id.qs)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.vf)
    FrameLayout tab;
    @Bind(R.id.qb)
    LinearLayout linearTab;
    @Bind(R.id.qc)
    LinearLayout linear_tab_pick;
    @Bind(R.id.a24)
    TextView tv_tab_pick;
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.x_)
    TextView tvErrorReminder;
    @Bind(R.id.ah)
    Button btnErrorReload;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;
    @Bind(R.id.c_)
    DragFloatView dragFloatViewBase;
    @Bind(R.id.m4)
    LinearLayout linearFloatClose;
    @Bind(R.id.ei)
    ImageView imageFloatContent;
    private static LinearLayout linearTabContainer;
    @Bind(R.id.a3e)
    View viewCutLineIndicator;

    private static TextView textLeft;
    private static TextView textRight;
    /**
     * Set only when initView finds it inside the tab frame after inflating the strip, so it is
     * null before then.
     */
    private CustomTabLayout tabLayout;
    /**
     * Created in initPresenter and let go in onDestroy. refreshHomeData, the menu and every click
     * handler need it to be set first.
     */
    private static HomeDataCache homeDataCache;

    /**
     * These static getters return the views found by the latest createRootView. They return null
     * once onDestroyView has cleared them.
     */
    public static View getViewPopupBg() {
        return viewPopupBg;
    }

    public static RelativeLayout getRelativePopupLayout() {
        return relativePopupLayout;
    }

    public static LinearLayout getLinearTabContainer() {
        return linearTabContainer;
    }


    public static TextView getTextLeft() {
        return textLeft;
    }

    public static TextView getTextRight() {
        return textRight;
    }

    public static LinearLayout getLinearMenu() {
        return linearMenu;
    }

    public static void refreshHomeData() {
        homeDataCache.refresh();
    }

    /**
     * Closes the menu before switching, then scrolls smoothly. position is a pager index, so the
     * grid and the pick button both depend on item positions matching page order.
     */
    private void selectPage(int position) {
        setMenuOpen(false);
        viewPager.setCurrentItem(position, true);
    }

    /**
     * Keys other than back are reported as handled.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        // Only the back key can produce false. The back key is consumed, and the menu closed, when
        // the menu overlay is on screen; otherwise it is left for the caller.
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (linearOverlay.isShown()) {
                setMenuOpen(false);
            } else {
                handled = false;
            }
        }
        return handled;
    }


    @Override
    public TextView getTitleSearchDesc() {
        return tvTitleSearchDesc;
    }


    /**
     * Runs every time the menu is about to open. It reloads the grid contents through the cache
     * and replaces the item listener. A tapped position is used directly as the pager index:
     * tapping item 2 shows page 2 and also hides the popup layout.
     */
    private void bindMenuItemClick() {

        homeDataCache.loadMenuGrid();

        gridMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPage(position);
                relativePopupLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Records the tap and closes the menu before the cache starts the search.
     */
    private void onSearchClick() {
        StatPageTracker.onEvent(activity, "linear_click_index_to_search", "index_to_search");
        setMenuOpen(false);
        homeDataCache.openSearch();
    }

    /**
     * Follows the same steps as onSearchClick, but starts BrowseGoodsActivity directly from the
     * host activity.
     */
    private void onFootClick() {
        StatPageTracker.onEvent(activity, "linear_click_index_to_foot", "index_to_foot");
        setMenuOpen(false);
        Intent intent = new Intent(getContext(), BrowseGoodsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The tag goes into the fragment's arguments under the key "tag".
     */
    public static IndexHomeFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexHomeFragment fragment = new IndexHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        // In initView, only the search bar (qj) and the footprint entry (qg) use this listener.
        // Any other id is ignored.
        switch (v.getId()) {
            case R.id.qj:
                onSearchClick();
                break;
            case R.id.qg:
                onFootClick();
                break;
            default:
                break;
        }
    }

    /**
     * 设置布局弹出或隐藏 细节动画 等
     */
    private static void setMenuOpen(boolean open) {
        // Opening shows the overlay immediately. Closing keeps the overlay until the grid
        // animation ends. A close call while the overlay is not shown does nothing, and in that
        // case menuState is left unchanged.
        if (open) {
            animDeploy.reset();
            animDeploy = AnimationUtils.loadAnimation(activity, R.anim.a4);
            imageArrow.startAnimation(animDeploy);
            linearOverlay.setVisibility(View.VISIBLE);
            animGrid = AnimationUtils.loadAnimation(activity, R.anim.a1);
            gridMenu.startAnimation(animGrid);
            textTitleHint.setVisibility(View.VISIBLE);
            menuState = 1;
            relativePopupLayout.setVisibility(View.GONE);
        } else if (linearOverlay.isShown()) {
            animDeploy.reset();
            animDeploy = AnimationUtils.loadAnimation(activity, R.anim.a6);
            imageArrow.startAnimation(animDeploy);
            animGrid = AnimationUtils.loadAnimation(activity, R.anim.a0);
            gridMenu.startAnimation(animGrid);
            animFade = AnimationUtils.loadAnimation(activity, R.anim.y);
            // The overlay is hidden only in onAnimationEnd, so the grid stays on screen while it
            // animates out. The close view is made clickable again at that same point.
            animGrid.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    textTitleHint.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    viewOverlayClose.setClickable(true);
                    linearOverlay.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // menuState returns to 0 straight away, before the closing animation finishes. A
            // deploy tap during that animation therefore takes the open path.
            menuState = 0;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.log("IndexTodayNewsFragment_onResume---->");
    }

    @Override
    public void initPresenter() {
        homeDataCache = new HomeDataCache(this);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        StatPageTracker.onPageStart(getClass().getSimpleName() + "_首页");
        PageStatUtil.onPageStart(getContext(), "首页");
        AppLog.log("IndexTodayNewsFragment_onVisible--START-->tab_today");
        if (null != visibilityListener) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (null != visibilityListener) {
            visibilityListener.onVisibilityChanged(false);
        }
        // If a listener is set, it is told before the prepared check, so it hears about hiding
        // even before initView has run. Page end is reported only once isPrepared is set.
        if (isPrepared) {
            StatPageTracker.onPageEnd();
            AppLog.log("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    @Override
    public MyGridView getMenuGridView() {
        return gridMenu;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view returned by super.onCreateView, so every @Bind id must exist
        // in that view.
        ButterKnife.bind(this, view);
        AppLog.log("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent intent) {
        AppLog.log("IndexHomeFragment---onNewIntent--push--intent-->" + intent);
        // The intent is ignored unless both the source type extra and the IntentDataBean are
        // present. Type 6 closes the menu and has the cache open the bean's URL. Type 13 jumps to
        // page 0 and forwards the intent. Any other type does nothing.
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        AppLog.log("IndexHomeFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);
        if (intent_from_type != null && intentDataBean != null) {
            int type = intentDataBean.getType();
            if (type == 6) {
                String url = intentDataBean.getUrl();
                setMenuOpen(false);
                homeDataCache.openUrl(url);
            } else if (type == 13) {
                // The jump happens without animation and before forwarding, so page 0 is already
                // current when its fragment handles the intent.
                viewPager.setCurrentItem(0, false);
                homeDataCache.getFragment(0).onNewIntent(intent);
            }
        }
    }


    @Override
    public ImageView getFloatContentImage() {
        return imageFloatContent;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return this.dragFloatViewBase;
    }

    @Override
    public View getCutLineIndicator() {
        return viewCutLineIndicator;
    }

    @Override
    protected void initView() {
        // The strip is inflated with the tab frame as parent but not attached, then added by hand.
        // tabLayout can only be found after this step.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.gm, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.bt);
        tabLayout.setTextSizes(14.0f, 14.0f);
        tabLayout.setScrollOffset(-DensityUtil.dip2px(28.0));


        // homeDataCache is static and set in initPresenter. These four calls run in this order,
        // after tabLayout is set, and would hit a null cache if initPresenter had not run first.
        homeDataCache.init();

        homeDataCache.refresh();

        homeDataCache.loadData();

        homeDataCache.loadConfig();

        // menuState is static, so resetting it to 0 below clears any state left by an earlier
        // instance.
        linearTitleSearchBac.setOnClickListener(this);
        linearTitleFoot.setOnClickListener(this);

        // 初始化menu
        menuState = 0;

        // 覆盖层点击关闭Menu
        viewOverlayClose.setOnClickListener(new View.OnClickListener() {

            // Both the close view and the overlay end up in setMenuOpen(false), which does nothing
            // if the overlay is already hidden.
            @Override
            public void onClick(View v) {
                setMenuOpen(false);
            }
        });

        // popup层点击关闭Menu
        linearOverlay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setMenuOpen(false);
            }
        });

        //点击打开  隐藏 弹框
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // animDeploy is assigned here, before either branch. This gives setMenuOpen a
                // non-null animation to reset even on the very first tap.
                animDeploy = AnimationUtils.loadAnimation(activity, R.anim.a4);
                imageArrow.setAnimation(animDeploy);

                // bindMenuItemClick runs before the open animation, so the grid contents and item
                // listener are refreshed every time the menu opens.
                if (menuState == 0) {
                    bindMenuItemClick();
                    setMenuOpen(true);
                } else if (menuState == 1) {
                    setMenuOpen(false);
                    viewPager.setFocusable(false);
                }
            }
        });

        //改变tab字体颜色
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                          int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The idle state gives the pick label color bl, and any other state gives aj.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    tv_tab_pick.setTextColor(getActivity().getResources()
                            .getColor(R.color.bl));
                } else {
                    tv_tab_pick.setTextColor(getActivity().getResources()
                            .getColor(R.color.aj));
                }
            }
        });

        // 精选按钮
        linear_tab_pick.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Scrolls the tab strip back to its start, then selects page 0, which also closes
                // the menu.
                tabLayout.scrollTo(0, 0);
                selectPage(0);
            }
        });

        // Set last, so onInvisible reports page end only after every listener above is in place.
        isPrepared = true;

    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }


    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container,
                      Bundle savedInstanceState) {
        // Every field filled here is static. Each new root view replaces the references seen by
        // all instances, including ones created earlier.
        rootView = inflater.inflate(R.layout.bj,
                container, false);
        viewPager = (HackyViewPager) rootView
                .findViewById(R.id.a3u);
        linearOverlay = (LinearLayout) rootView
                .findViewById(R.id.kx);
        imageArrow = (ImageView) rootView
                .findViewById(R.id.ge);
        gridMenu = (MyGridView) rootView
                .findViewById(R.id.dy);
        textTitleHint = (TextView) rootView.findViewById(R.id.a2a);
        viewOverlayClose = rootView
                .findViewById(R.id.a3m);
        textLeft = (TextView) rootView.findViewById(R.id.xg);
        textRight = (TextView) rootView.findViewById(R.id.xh);
        linearTabContainer = (LinearLayout) rootView.findViewById(R.id.m2);
        linearMenu = (LinearLayout) rootView.findViewById(R.id.m3);
        relativePopupLayout = (RelativeLayout) rootView.findViewById(R.id.sz);
        linearHeader = (LinearLayout) rootView.findViewById(R.id.qk);
        viewPopupBg = rootView.findViewById(R.id.a3d);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this every @Bind field and static view is null, and answers still on the way are
        // dropped.
        ButterKnife.unbind(this);
        // Unsubscribe runs here while homeDataCache is still set. The cache itself is dropped
        // later, in onDestroy, which follows onDestroyView.
        homeDataCache.unsubscribe();
        viewPager = null;
        linearOverlay = null;
        imageArrow = null;
        gridMenu = null;
        textTitleHint = null;
        viewOverlayClose = null;
        textLeft = null;
        textRight = null;
        linearTabContainer = null;
        linearMenu = null;
        relativePopupLayout = null;
        linearHeader = null;
        viewPopupBg = null;
        // Resets the shared selected id to "-1" and isHomeShown to false, so this static state no
        // longer describes the destroyed view.
        SelectedIdHolder.setId("-1");
        isHomeShown = false;
        AppLog.log("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        homeDataCache = null;
    }

    @Override
    public Fragment getPageFragment() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getFloatCloseLayout() {
        return linearFloatClose;
    }

    /**
     * Gets true from onVisible and false from onInvisible, but only when visibilityListener is
     * non-null.
     */
    public interface OnVisibilityListener {
        void onVisibilityChanged(boolean visible);
    }


}
