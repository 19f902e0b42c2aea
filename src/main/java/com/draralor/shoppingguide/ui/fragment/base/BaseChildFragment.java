/*
 * Base fragment whose lifecycle hooks call the subclass steps in a fixed order: initPresenter in
 * onCreate, then createRootView, view binding and initView in onCreateView, and lazyLoad each time
 * the pager marks the page visible. It also keeps one static activity reference shared by all its
 * subclasses, which is set on attach and resume and cleared on detach.
 */
package com.draralor.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * The one base of the app's fragments: lazy loading once the view exists and the page is visible.
 */
public abstract class BaseChildFragment extends Fragment {
    /**
     * Static, because IndexHomeFragment's static methods read it. Set on every attach and resume,
     * so that it is the activity in front, and let go on detach from it, so that a closed screen
     * is not kept.
     */
    protected static Activity activity;
    protected View rootView;
    /**
     * Mirrors the last user-visible hint, whether or not the view exists yet.
     */
    protected boolean isVisible;
    protected boolean isPrepared;
    /**
     * Becomes true on the first visible hint and is never reset here.
     */
    protected boolean hasBeenVisible;
    protected boolean isViewCreated;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        createRootView(inflater, container, savedInstanceState);
        // createRootView must assign rootView before this line, since ButterKnife binds the
        // subclass's annotated fields against it and initView may then use them.
        ButterKnife.bind(this, rootView);
        isViewCreated = true;
        initView();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set again on resume because another screen's fragments may have overwritten the shared
        // static while this one was behind.
        activity = getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The static is cleared only if it still points at this fragment's own activity, so
        // detaching an older screen leaves the one in front alone.
        if (activity == getActivity()) {
            activity = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // The pager can send this hint before onCreateView, so lazyLoad may run while rootView is
        // still null; isViewCreated tells the two cases apart. lazyLoad runs on every switch to
        // visible, not only the first.
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    protected void onVisible() {
        hasBeenVisible = true;
        lazyLoad();
    }

    protected void onInvisible() {
    }

    public void onNewIntent(Intent intent) {
    }

    public abstract void initPresenter();

    protected abstract void createRootView(LayoutInflater inflater, ViewGroup container,
                                           Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void lazyLoad();
}
