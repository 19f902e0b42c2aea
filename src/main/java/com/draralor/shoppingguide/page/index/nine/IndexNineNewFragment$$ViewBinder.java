package com.draralor.shoppingguide.page.index.nine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1186032.R;
import com.draralor.shoppingguide.ui.widget.HackyViewPager;

public class IndexNineNewFragment$$ViewBinder<T extends IndexNineNewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws when the id is missing and names the field in the message, so a
        // layout without any of these views fails at bind time.
        target.recyclerNineNewNavigation = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.st, "field 'recyclerNineNewNavigation'"), R.id.st, "field 'recyclerNineNewNavigation'");
        target.indicatorBase = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.vf, "field 'indicatorBase'"), R.id.vf, "field 'indicatorBase'");
        target.viewpager = (HackyViewPager) finder.castView((View) finder.findRequiredView(source, R.id.a3u, "field 'viewpager'"), R.id.a3u, "field 'viewpager'");
        target.linearLoading = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.nt, "field 'linearLoading'"), R.id.nt, "field 'linearLoading'");
        target.imageErrorReminder = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'"), R.id.eh, "field 'imageErrorReminder'");
        target.tvErrorReminder = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.x_, "field 'tvErrorReminder'"), R.id.x_, "field 'tvErrorReminder'");
        target.btnErrorReload = (Button) finder.castView((View) finder.findRequiredView(source, R.id.ah, "field 'btnErrorReload'"), R.id.ah, "field 'btnErrorReload'");
        target.linearErrorReload = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'"), R.id.ly, "field 'linearErrorReload'");
    }

    @Override
    public void unbind(T target) {
        // Clears only the fields set in bind. tabLayout and the looked-up views are left
        // untouched.
        target.recyclerNineNewNavigation = null;
        target.indicatorBase = null;
        target.viewpager = null;
        target.linearLoading = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }
}
