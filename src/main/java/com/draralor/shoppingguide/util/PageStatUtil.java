/*
 * Sends one page_start event carrying the page name, which IndexActivityTest reads back as
 * event:page_start followed by the page.
 */
package com.draralor.shoppingguide.util;

import android.content.Context;

import com.xckj.stat.sdk.tracker.StatPageTracker;

/**
 * Reports the page the user is on to the page tracker.
 */
public class PageStatUtil {
    public static void onPageStart(Context context, String page) {
        StatPageTracker.onEvent(context, "page_start", page);
    }
}
