/*
 * Plain LinearLayout subclass that adds no behaviour; its one constructor takes only a Context, so
 * it is built in code.
 */
package com.draralor.shoppingguide.ui.widget;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The order-by bar of a goods list. Only ListPageViews names it, and no page uses that yet.
 */
public class GoodsListOrderByView extends LinearLayout {
    public GoodsListOrderByView(Context context) {
        super(context);
    }
}
