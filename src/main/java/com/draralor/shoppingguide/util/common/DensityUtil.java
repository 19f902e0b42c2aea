/*
 * Uses the system display density, not a Context's. Adding 0.5 before truncation rounds, so 3dp at
 * density 1.5 gives 5.
 */
package com.draralor.shoppingguide.util.common;

import android.content.res.Resources;

/**
 * dp to pixels on the screen's density.
 */
public class DensityUtil {

    public static int dip2px(double dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5);
    }
}
