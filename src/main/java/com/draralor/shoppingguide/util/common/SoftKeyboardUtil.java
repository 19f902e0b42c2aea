/*
 * Asks the input method manager to hide the keyboard for the window the view is attached to. flags
 * go straight to hideSoftInputFromWindow, for example 0 or HIDE_IMPLICIT_ONLY.
 */
package com.draralor.shoppingguide.util.common;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard that a view brought up.
 */
public class SoftKeyboardUtil {

    public static void hide(View view, int flags) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), flags);
    }
}
