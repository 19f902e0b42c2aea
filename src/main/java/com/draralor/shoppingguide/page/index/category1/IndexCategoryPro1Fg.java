/*
 * Shows a category screen: a vertical tab list of top-level categories, linked to a vertical pager
 * with one page of entries per category, and a search bar filled with a pinned hot keyword.
 * createRootView inflates the layout, puts the tab layout, pager and activity into static fields,
 * marks the view prepared and calls lazyLoad. lazyLoad fills the search hint and, the first time,
 * requests the categories. The request runs on an IO thread and its answer, delivered on the main
 * thread, becomes tab entries plus one item list per tab, which go to showTabs and
 * updateCategoryItems. Listeners keep the selected tab and the current page equal, and
 * onDestroyView unbinds views, drops pending requests and clears the statics.
 */
package com.draralor.shoppingguide.page.index.category1;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1186032.R;
import com.draralor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.draralor.shoppingguide.net.ApiClient;
import com.draralor.shoppingguide.net.ApiParamUtils;
import com.draralor.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.draralor.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.draralor.shoppingguide.page.index.category1.adapter.CategoryLevel1Adapter;
import com.draralor.shoppingguide.page.index.category1.adapter.CategoryLevel2FgAdapter;
import com.draralor.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.draralor.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.draralor.shoppingguide.page.index.category1.widget.VerticalViewPager;
import com.draralor.shoppingguide.page.index.category1.widget.verticaltablayout.CheckableTabItemView;
import com.draralor.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.draralor.shoppingguide.page.index.home.presenter.HomeDataCache;
import com.draralor.shoppingguide.page.search.GoodsSearchProActivity;
import com.draralor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.draralor.shoppingguide.util.common.AppLog;
import com.draralor.shoppingguide.util.common.DensityUtil;
import com.xckj.stat.sdk.tracker.StatPageTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Desc：首页-超级分类
 */
public class IndexCategoryPro1Fg extends BaseChildFragment implements OnRefreshListener, View.OnClickListener {
    @Bind(R.id.qj)
    LinearLayout linearSearchKeywordBac;
    @Bind(R.id.a1j)
    TextView tvSearch;

    /**
     * Static and reassigned in every initView, so the static helpers showTabs and
     * updateCategoryItems always act on the most recently inflated view. onDestroyView lets go
     * of them, with the activity and the adapter.
     */
    static VerticalTabLayout tabLayout;
    static VerticalViewPager viewPager;

    @Bind(R.id.nt)
    LinearLayout linearLoading;
    @Bind(R.id.le)
    LinearLayout linearCategoryBase;
    /**
     * Serves as the Context for the search intent, the fragment manager, the page-margin colour
     * and the tab adapter.
     */
    static FragmentActivity activity;
    /**
     * Created anew by each loadCategories call; updateCategoryItems does nothing while it is null.
     */
    static CategoryLevel2FgAdapter adapter;
    //加载错误相关
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.x_)
    TextView tvErrorReminder;
    @Bind(R.id.ah)
    Button btnErrorReload;//重新加载按钮
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;//加载错误的根布局


    /**
     * The keyword shown in the search bar and sent to the search page. loadHotSearch replaces it,
     * and the search-bar click may replace it with a placeholder.
     */
    Goods_Search_Hot_New hotSearch;
    /**
     * Holds each category request so onDestroyView can cancel it. clear cancels and removes the
     * requests but, unlike unsubscribe, leaves the composite usable for a later load.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * The arguments bundle stays empty, and nothing shown reads it.
     */
    public static IndexCategoryPro1Fg newInstance() {
        Bundle args = new Bundle();
        IndexCategoryPro1Fg fragment = new IndexCategoryPro1Fg();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void lazyLoad() {//懒加载
        if (isVisible && isPrepared) {
            /**
             * 1.热词
             */
            loadHotSearch();

            /**
             * 2.分类
             */
            try {
                // loadCategories attaches an adapter before it sends its request, so this check is
                // true only on the first call. Later retries come from the reload button or
                // onRefresh.
                if (viewPager.getAdapter() == null) {
                    loadCategories();
                }
            } catch (Exception e) {
                // Failures, such as a pager already cleared by onDestroyView, are logged and not
                // thrown.
                AppLog.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    /**
     * Picks the pinned keyword from the cached hot-search list. Later matches overwrite earlier
     * ones, so for entries [A assign 0, B assign 1, C assign 1] the bar shows C.
     */
    private void loadHotSearch() {//热搜词
        // tvSearch is null while views are unbound, and the method then does nothing.
        if (tvSearch != null) {
            List<Goods_Search_Hot_New> hotSearchList = HomeDataCache.hotSearchList;
            AppLog.debug("IndexCategoryPro1Fg-hotSearchList-->" + hotSearchList.size());
            hotSearch = new Goods_Search_Hot_New();
            for (Goods_Search_Hot_New gshn : hotSearchList) {
                int assign = gshn.getAssign();
                if (assign == 1) {//置顶热搜词
                    hotSearch = gshn;
                }
            }
            // With no pinned entry, or one whose name is empty, the fixed placeholder text is
            // shown.
            String name = hotSearch.getName();
            if (!TextUtils.isEmpty(name)) {
                tvSearch.setText(name);
            } else {
                tvSearch.setText("搜索");
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        StatService.onPageStart(getActivity().getApplicationContext(), "超级分类");
        StatPageTracker.onPageStart(getClass().getSimpleName() + "超级分类");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The end of timing is reported only if the page has been visible before, so an end never
        // comes without a start. The try block covers getActivity returning null once the fragment
        // is detached.
        if (hasBeenVisible) {
            try {
                StatService.onPageEnd(getActivity().getApplicationContext(), "超级分类");
                StatPageTracker.onPageEnd();
            } catch (Exception e) {
                AppLog.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        linearSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GoodsSearchProActivity.class);
                Bundle bundle = new Bundle();
                // With no usable keyword, a placeholder is built (name and describe "搜索", type 0,
                // assign 1) and stored in hotSearch, so later clicks send the same object.
                if (hotSearch != null && hotSearch.getName() != null && !hotSearch.getName().equals("")) {
                    bundle.putSerializable("intent_search_data_from", hotSearch);
                } else {
                    hotSearch = new Goods_Search_Hot_New();
                    hotSearch.setDescribe("搜索");
                    hotSearch.setName("搜索");
                    hotSearch.setType(0);
                    hotSearch.setAssign(1);
                    bundle.putSerializable("intent_search_data_from", hotSearch);
                }
                intent.putExtras(bundle);
                AppLog.debug("IndexTodayFgPresenter_intentSearchPage-intent--getDescribe->" + hotSearch.getDescribe());
                AppLog.debug("IndexTodayFgPresenter_intentSearchPage-intent--getName->" + hotSearch.getName());
                activity.startActivity(intent);
            }
        });

        initListeners();

    }

    private void initListeners() {
        // Tab positions and page positions are both the category index i from the response, so one
        // index maps straight to the other in each direction.
        tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(CheckableTabItemView tab, int position) {//点击分类栏目的监听
                // Selecting a tab moves the pager. The pager's onPageSelected then marks the same
                // tab, keeping both in step after either is used.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(CheckableTabItemView tab, int position) {
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setTabSelected(position);
            }
        });
    }

    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
        // The layout is inflated without being attached to the container, and the base class is
        // left to place rootView.
        rootView = inflater.inflate(R.layout.be, container, false);
        // These two views are found by hand and kept in static fields, not bound like the
        // annotated fields.
        tabLayout = (VerticalTabLayout) rootView.findViewById(R.id.vi);
        viewPager = (VerticalViewPager) rootView.findViewById(R.id.a38);
        activity = getActivity();
        // The flag must be set before lazyLoad, because lazyLoad does nothing without it.
        isPrepared = true;
        lazyLoad();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Answers still on the way are dropped, so nothing touches the unbound views.
        subscriptions.clear();
        tabLayout = null;
        viewPager = null;
        activity = null;
        adapter = null;
    }

    //请求分类数据
    private void loadCategories() {
        linearLoading.setVisibility(View.VISIBLE);
        // INVISIBLE, unlike GONE, keeps the content's layout space while loading.
        linearCategoryBase.setVisibility(View.INVISIBLE);
        List<CategoryLevel2Base> data = new ArrayList<>();
        // The list starts empty and is filled later through updateCategoryItems. The pages are
        // managed by the activity's fragment manager.
        adapter = new CategoryLevel2FgAdapter(activity.getSupportFragmentManager(), data);
        viewPager.setAdapter(adapter);
        // Places an 80 dp gap between pages, converted to pixels, and fills it with a solid colour
        // drawable.
        viewPager.setPageMargin(DensityUtil.dip2px(80.0));
        viewPager.setPageMarginDrawable(new ColorDrawable(activity.getResources().getColor(R.color.eq)));


        linearErrorReload.setVisibility(View.GONE);
        Map<String, Object> apiParams = new HashMap<>();
        // Each value is wrapped on its own before buildParams puts together the full request.
        apiParams.put("r", ApiParamUtils.wrapParam("home/agg-class"));
        apiParams.put("type", ApiParamUtils.wrapParam(0 + ""));
        // subscribeOn(io) keeps the network work off the UI thread, and observeOn(mainThread) lets
        // both callbacks change views directly.
        subscriptions.add(ApiClient.create(ApiClient.BASE_URL).getCategoryPro(ApiParamUtils.buildParams(apiParams, getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCategoryPro>() {
                           @Override
                           public void call(final ResponseCategoryPro response) {
                               AppLog.debug("IndexCategoryProFragment--call---->" + response.getStatus());
                               if (response != null) {
                                   List<ResponseCategoryPro.DataBean> categoryListPro = response.getData();
                                   // categories feeds the tabs and list_categories feeds the
                                   // pages. Both gain one entry per response item, in the same
                                   // order.
                                   List<CategoryLevel1> categories = new ArrayList<>();
                                   List<CategoryLevel2Base> list_categories = new ArrayList<>();


                                   // For each category i, the page list gets an optional title
                                   // item (type 4), then an optional banner (type 2), then one
                                   // type-1 item per sub-class, all tagged with parentPosition i.
                                   // For example, a category with a name, a banner and three
                                   // sub-classes gives five items: title, banner, then the three
                                   // sub-classes.
                                   for (int i = 0; i < categoryListPro.size(); i++) {
                                       ResponseCategoryPro.DataBean dataBean = categoryListPro.get(i);
                                       CategoryLevel1 categoryLevel1 = new CategoryLevel1();
                                       categoryLevel1.setC_id(dataBean.getCid());//base的cid信息
                                       categoryLevel1.setTitle(dataBean.getName());
                                       categories.add(categoryLevel1);
                                       //构建二级-list
                                       List<CategoryLevel2> cs_2 = new ArrayList<>();
                                       String cs_base_title = dataBean.getName();
                                       CategoryLevel2Base categoryLevel2Base = new CategoryLevel2Base();

                                       // The page entry gets its id and name only when the name is
                                       // non-empty; otherwise both stay unset and no title item is
                                       // added.
                                       if (!TextUtils.isEmpty(cs_base_title)) {//cs分类的base标题
                                           categoryLevel2Base.setC_id(dataBean.getCid());
                                           categoryLevel2Base.setC_name(cs_base_title);
                                           CategoryLevel2 categoryLevel2_title = new CategoryLevel2();
                                           categoryLevel2_title.setParentPosition(i);
                                           categoryLevel2_title.setC_id(dataBean.getCid());
                                           categoryLevel2_title.setItem_type(4);
                                           categoryLevel2_title.setTitle(dataBean.getName());
                                           categoryLevel2_title.setJump_type(dataBean.getJump_type());
                                           categoryLevel2_title.setJump_value(dataBean.getJump_value());
                                           //添加头部分类标题
                                           cs_2.add(categoryLevel2_title);
                                       }
                                       //获取banner并生成
                                       String cs_base_banner = dataBean.getBanner();
                                       // The banner uses the category's own jump settings and its
                                       // banner string as the picture.
                                       if (!TextUtils.isEmpty(cs_base_banner)) {//先添加banner
                                           CategoryLevel2 categoryLevel2_banner = new CategoryLevel2();
                                           categoryLevel2_banner.setParentPosition(i);
                                           categoryLevel2_banner.setC_id(dataBean.getCid());
                                           categoryLevel2_banner.setItem_type(2);
                                           categoryLevel2_banner.setTitle(dataBean.getName());
                                           categoryLevel2_banner.setPic(cs_base_banner);
                                           categoryLevel2_banner.setJump_type(dataBean.getJump_type());
                                           categoryLevel2_banner.setJump_value(dataBean.getJump_value());
                                           //添加banner
                                           cs_2.add(categoryLevel2_banner);
                                       }

                                       List<ResponseCategoryPro.DataBean.SubClassBean> categoryChildren = dataBean.getSub_class();
                                       // Sub-class items take their own name, icon and jump
                                       // settings but keep the parent category's id.
                                       for (ResponseCategoryPro.DataBean.SubClassBean entity : categoryChildren) {
                                           CategoryLevel2 categoryLevel2_pro = new CategoryLevel2();
                                           categoryLevel2_pro.setParentPosition(i);
                                           categoryLevel2_pro.setC_id(dataBean.getCid());
                                           categoryLevel2_pro.setItem_type(1);
                                           categoryLevel2_pro.setTitle(entity.getName());
                                           categoryLevel2_pro.setPic(entity.getIcon());
                                           categoryLevel2_pro.setJump_type(entity.getJump_type());
                                           categoryLevel2_pro.setJump_value(entity.getJump_value());
                                           cs_2.add(categoryLevel2_pro);
                                       }
                                       categoryLevel2Base.setCategoryLevel2(cs_2);
                                       list_categories.add(categoryLevel2Base);
                                   }
                                   // Switches from loading to content, then fills the tabs and
                                   // pages through the static helpers, which act on the current
                                   // static views.
                                   linearLoading.setVisibility(View.GONE);
                                   linearCategoryBase.setVisibility(View.VISIBLE);
                                   showTabs(categories);
                                   updateCategoryItems(list_categories);
                               } else {
                                   showErrorReload();
                               }
                           }
                       }, new Action1<Throwable>() {
                           @Override
                           public void call(Throwable throwable) {//请求值出错
                               //  加载数据失败
                               showErrorReload();
                               AppLog.debug("IndexCategoryProFragment_call---HTTP_ERROR->异常");

                               AppLog.error("IndexCategoryProFragment_call---HTTP_ERROR->" + throwable.toString());
                               throwable.printStackTrace();

                           }
                       }
                ));


    }

    //加载失败的时候显示
    private void showErrorReload() {
        // Does nothing once views are unbound. Otherwise it swaps the loading view for the error
        // panel; loadCategories hides the panel again when the reload button runs it.
        if (linearErrorReload != null) {
            linearLoading.setVisibility(View.GONE);
            linearErrorReload.setVisibility(View.VISIBLE);
            // The listener is replaced on each failure, so one tap starts exactly one reload.
            btnErrorReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadCategories();
                }
            });
        }

    }

    /**
     * Sets each tab to 45 dp high and shows one tab per entry through a new adapter built on the
     * static activity.
     */
    public static void showTabs(List<CategoryLevel1> data) {
        tabLayout.setTabHeight(DensityUtil.dip2px(45.0f));
        CategoryLevel1Adapter tabAdapter = new CategoryLevel1Adapter(activity, data);
        tabLayout.setTabAdapter(tabAdapter);
    }

    /**
     * Returns false only for KEYCODE_BACK and true for every other key code.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * adapter is null after onDestroyView, so calls that arrive late are ignored.
     */
    public static void updateCategoryItems(List<CategoryLevel2Base> data) {
        if (adapter != null) {
            adapter.setData(data);
        }
    }

    @Override
    public void onRefresh() {
        loadCategories();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

        }
    }
}
