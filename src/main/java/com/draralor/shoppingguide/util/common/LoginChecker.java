/*
 * Stores the name and token in a private preferences file. login writes both, and isLoggedIn
 * checks only that the token is non-empty.
 */
package com.draralor.shoppingguide.util.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * The logged-in user, kept on the device: logged in while a token is kept.
 */
public class LoginChecker {
    private static final String PREFS = "user_info";

    public static boolean isLoggedIn(Context context) {
        return !TextUtils.isEmpty(getToken(context));
    }

    public static String getToken(Context context) {
        // A missing token reads as an empty string, so a fresh install is logged out. Calling
        // login with an empty token also leaves the user logged out.
        return prefs(context).getString("token", "");
    }

    public static String getUserName(Context context) {
        return prefs(context).getString("name", "");
    }

    public static void login(Context context, String name, String token) {
        // apply writes to disk in the background, and reads right after it already see the new
        // values in memory.
        prefs(context).edit().putString("name", name).putString("token", token).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
