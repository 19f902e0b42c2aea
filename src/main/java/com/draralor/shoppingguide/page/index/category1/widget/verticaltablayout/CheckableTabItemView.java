/*
 * FrameLayout base for checkable tab items; subclasses must implement the Checkable methods, since
 * only a constructor exists here.
 */
package com.draralor.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

public abstract class CheckableTabItemView extends FrameLayout implements Checkable {
    public CheckableTabItemView(Context context) {
        super(context);
    }
}
