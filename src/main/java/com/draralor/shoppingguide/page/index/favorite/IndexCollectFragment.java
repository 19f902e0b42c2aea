/*
 * Shows the collected-goods page inside a parent screen, as a child fragment whose data work is
 * done by a CollectPresenterImpl. The base class drives the lifecycle. createRootView inflates the
 * layout, onCreateView binds the views, initView wires listeners and starts the first load, and
 * onVisible reloads each time the page is shown. The presenter reaches the screen only through the
 * CollectView getters, which return the bound views. Pull-to-refresh and the login button feed
 * back into the presenter or the login screen, and onDestroyView unbinds the views and
 * unsubscribes the presenter.
 */
package com.draralor.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1186032.R;
import com.draralor.shoppingguide.page.favorite.CollectView;
import com.draralor.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.draralor.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.draralor.shoppingguide.page.personal.login.UserLoginActivity;
import com.draralor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.draralor.shoppingguide.util.PageStatUtil;
import com.draralor.shoppingguide.util.common.AppLog;
import com.draralor.shoppingguide.util.common.LoginChecker;

import rx.subscriptions.CompositeSubscription;

/**
 * Acts as its own click listener, refresh listener and CollectView, so the presenter and both
 * listeners all call back into this one object.
 */
public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, CollectView {
    @Bind(R.id.wp)
    TextView tv_collect_manage;
    @Bind(R.id.lj)
    LinearLayout linear_collect_manage;
    @Bind(R.id.am)
    TextView btn_to_login;
    @Bind(R.id.o1)
    LinearLayout linear_not_login;
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.x_)
    TextView tvErrorReminder;
    @Bind(R.id.ah)
    Button btnErrorReload;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;
    @Bind(R.id.nt)
    LinearLayout linearLoading;
    @Bind(R.id.br)
    TextView tvLoadingMessage;
    @Bind(R.id.nq)
    LinearLayout linearRightBack;
    @Bind(R.id.n_)
    LinearLayout linear_invalid_base;
    @Bind(R.id.na)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.m2)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.m3)
    LinearLayout linearFloatBtnToTop;
    @Bind(R.id.xw)
    TextView tvGoodsListTitle;
    @Bind(R.id.xg)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.xh)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.wo)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.l9)
    LinearLayout linear_all_base;
    @Bind(R.id.l_)
    LinearLayout linear_all_cbx;
    @Bind(R.id.wk)
    TextView tv_collect_all_remind;
    @Bind(R.id.li)
    LinearLayout linear_collect_delete;
    @Bind(R.id.aw)
    CheckBox checkbox_collect_all;
    @Bind(R.id.wj)
    TextView tv_collect_all_num;
    @Bind(R.id.wh)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.wi)
    TextView tv_collect_all_bracket2;
    @Bind(R.id.wn)
    TextView tv_collect_invalid_num;
    @Bind(R.id.wl)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.wm)
    TextView tv_collect_invalid_bracket2;
    @Bind(R.id.ve)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.vb)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.sz)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.ax)
    CheckBox checkbox_collect_invalid;
    /**
     * Replaced with a new CompositeSubscription on every createRootView call.
     */
    protected CompositeSubscription helper;
    private String title = "Title";
    /**
     * Null until initPresenter runs. initView, onVisible, onRefresh and onDestroyView all call it
     * without a null check.
     */
    private CollectPresenter presenter;
    /**
     * Set on the first ensureLoggedIn call whatever the result, so the login check runs at most
     * once per fragment instance.
     */
    private boolean loginChecked = false;

    /**
     * If the user is not logged in on the first call, opens UserLoginActivity once. Later calls do
     * nothing even if the user stays logged out, while onClick can still open the login screen.
     */
    private void ensureLoggedIn() {
        if (!loginChecked) {
            boolean isLogin = LoginChecker.isLoggedIn(getContext());
            if (!isLogin) {
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent);
                loginChecked = true;
            } else {
                loginChecked = true;
            }
        }
    }

    /**
     * Stores the tag in the arguments Bundle under "tag", so the value survives the fragment being
     * recreated by the system.
     */
    public static IndexCollectFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The getters below hand bound views to the presenter through CollectView. They return null
     * before bind and after unbind.
     */
    @Override
    public CheckBox getCheckboxCollectAll() {
        return checkbox_collect_all;
    }

    @Override
    public TextView getTvCollectAllRemind() {
        return tv_collect_all_remind;
    }

    @Override
    public LinearLayout getLinearCollectDelete() {
        return linear_collect_delete;
    }

    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isViewCreated) {
        }
        AppLog.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getLinearCollectManage() {
        return linear_collect_manage;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public TextView getTvCollectManage() {
        return tv_collect_manage;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getLinearInvalidBase() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public LinearLayout getLinearInvalidCbx() {
        return linear_invalid_cbx;
    }

    @Override
    public TextView getTvLoadingMessage() {
        return tvLoadingMessage;
    }

    @Override
    public TextView getTvCollectInvalidNum() {
        return tv_collect_invalid_num;
    }

    @Override
    public LinearLayout getLinearNotLogin() {
        return linear_not_login;
    }

    @Override
    public LinearLayout getLinearAllBase() {
        return linear_all_base;
    }

    @Override
    public TextView getTvCollectAllBracket1() {
        return tv_collect_all_bracket1;
    }

    /**
     * Passes this fragment as the view, so presenter callbacks go through the getters here.
     */
    @Override
    public void initPresenter() {
        presenter = new CollectPresenterImpl(this);
    }

    @Override
    public TextView getTvCollectAllNum() {
        return tv_collect_all_num;
    }

    /**
     * Proceeds only when the page is both visible and prepared. isPrepared becomes true in
     * initView.
     */
    @Override
    protected void lazyLoad() {
        if (!isVisible) {
            return;
        }
        if (!isPrepared) {
            return;
        }

        try {
            isVisible = true;

        } catch (Exception e) {
            AppLog.error("IndexFragments-error-->" + e.toString());
        }

    }

    @Override
    public TextView getTvCollectAllBracket2() {
        return tv_collect_all_bracket2;
    }

    /**
     * Every time the page becomes visible after its view exists, the data is reloaded with 70001.
     * The one-time login check and page statistics follow.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        if (isViewCreated) {
            presenter.loadData(70001);
            AppLog.debug("IndexPersonalFragment-onVisible->");
            ensureLoggedIn();
            // Page statistics use the current title, which is "Title" until initView replaces it.
            PageStatUtil.onPageStart(getContext(), title);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isViewCreated) {
            AppLog.debug("IndexPersonalFragment-onInvisible->");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //ButterKnife
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    /**
     * Order matters: listeners first, then the title used by page statistics, then presenter.init,
     * then the first load with 70002.
     */
    @Override
    protected void initView() {
        // Must be set before lazyLoad below, which returns early while isPrepared is false.
        isPrepared = true;
        // A pull gesture on this layout calls onRefresh.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Clicks route to onClick, which checks the view id.
        btn_to_login.setOnClickListener(this);
        title = "我的收藏";
        tvGoodsListTitle.setText(title);
        presenter.init();
        presenter.loadData(70002);
        lazyLoad();
    }

    /**
     * Inflates with attachToRoot false, so the fragment manager attaches rootView to the container
     * later.
     */
    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bf, container, false);
        helper = new CompositeSubscription();
    }


    /**
     * The base class tears down first, then the fields are cleared, then the presenter's
     * subscriptions are released.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this every bound field is null, so presenter answers still on the way are dropped.
        ButterKnife.unbind(this);
        presenter.unsubscribe();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reuses the same load code as onVisible. 70002 is used only by the first
        // load in initView.
        presenter.loadData(70001);
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    /**
     * Only the view with R.id.am is handled. Each click opens the login screen, unlike
     * ensureLoggedIn, which opens it at most once.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.am) {
            startActivity(new Intent(getActivity(), UserLoginActivity.class));
        }
    }

    @Override
    public CheckBox getCheckboxCollectInvalid() {
        return checkbox_collect_invalid;
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLog.debug("IndexPersonalFragment-onPause->");

    }

    @Override
    public TextView getTvCollectInvalidRemind() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getTvCollectInvalidBracket1() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getTvCollectInvalidBracket2() {
        return tv_collect_invalid_bracket2;
    }

    /**
     * Returns the holder of the select-all checkbox, null outside the bound lifetime.
     */
    @Override
    public LinearLayout getLinearAllCbx() {
        return linear_all_cbx;
    }
}
