/*
 * Recomputes the bar's background alpha from the scroll offset alone on each call, keeping the
 * accent's RGB.
 */
package com.draralor.shoppingguide.util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.dataoke.shoppingguide.app1186032.R;
import com.draralor.shoppingguide.util.common.DensityUtil;

/**
 * Fades a title bar in over the first 160dp of a scroll, from clear to the accent colour.
 */
public class TitleFadeUtil {

    public static void updateTitleOnScroll(Context context, int t, int oldt, View title) {
        // A negative t counts as 0, and past 160dp fade stays at 1. At density 2, 160dp is 320 px,
        // so t of 160 gives 0.5 and alpha 127.
        float fade = Math.min(1f, Math.max(0, t) / (float) DensityUtil.dip2px(160.0));
        int color = context.getResources().getColor(R.color.accent);
        title.setBackgroundColor(Color.argb((int) (fade * 255), Color.red(color), Color.green(color),
                Color.blue(color)));
    }
}
