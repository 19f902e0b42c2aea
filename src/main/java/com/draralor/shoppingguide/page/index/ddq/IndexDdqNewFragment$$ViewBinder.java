/*
 * Binds the fragment's eight view fields to views looked up by resource id in the given source,
 * and clears them again. bind finds each id as a required view and casts it to the field's
 * declared type. unbind nulls the same eight fields, so both methods must change together when a
 * field is added or removed.
 */
package com.draralor.shoppingguide.page.index.ddq;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1186032.R;
import com.draralor.shoppingguide.ui.widget.HackyViewPager;
import com.draralor.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

public class IndexDdqNewFragment$$ViewBinder<T extends IndexDdqNewFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a view missing from the source stops the bind with an error
   * naming the quoted field. A view of the wrong type fails in castView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tl, "field 'relativeTabBac'");
    target.relativeTabBac = finder.castView(view, R.id.tl, "field 'relativeTabBac'");
    view = finder.findRequiredView(source, R.id.sq, "field 'recIndicator'");
    target.recIndicator = finder.castView(view, R.id.sq, "field 'recIndicator'");
    view = finder.findRequiredView(source, R.id.a3u, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.a3u, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.nt, "field 'linearLoading'");
    target.linearLoading = finder.castView(view, R.id.nt, "field 'linearLoading'");
    view = finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'");
    target.imageErrorReminder = finder.castView(view, R.id.eh, "field 'imageErrorReminder'");
    view = finder.findRequiredView(source, R.id.x_, "field 'tvErrorReminder'");
    target.tvErrorReminder = finder.castView(view, R.id.x_, "field 'tvErrorReminder'");
    view = finder.findRequiredView(source, R.id.ah, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.ah, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.ly, "field 'linearErrorReload'");
  }

  /**
   * Called through ButterKnife.unbind, which the fragment runs in onDestroyView; afterwards these
   * fields stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.relativeTabBac = null;
    target.recIndicator = null;
    target.viewpager = null;
    target.linearLoading = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
  }
}
