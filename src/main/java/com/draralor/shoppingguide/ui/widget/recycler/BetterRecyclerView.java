package com.draralor.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * The list of ListPageViews. Only that interface names it, and no page uses it yet.
 */
public class BetterRecyclerView extends RecyclerView {
    public BetterRecyclerView(Context context) {
        super(context);
    }
}
