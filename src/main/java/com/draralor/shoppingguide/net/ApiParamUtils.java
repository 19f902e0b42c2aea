/*
 * Helpers that turn a request's values into the string query map ApiService sends. wrapParam turns
 * null into an empty string. buildParams stringifies every value and appends the app version,
 * platform and Android id. routeParams packs a route and key/value pairs into one map before
 * buildParams runs.
 */
package com.draralor.shoppingguide.net;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.HashMap;
import java.util.Map;

/**
 * Request parameters: each value as the API takes it, plus the app's common parameters.
 */
public class ApiParamUtils {

    /**
     * Null becomes "", so a missing value is sent as an empty parameter rather than dropped.
     */
    public static String wrapParam(String value) {
        return value == null ? "" : value;
    }

    public static Map<String, String> buildParams(Map<String, Object> params, Context context) {
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // String.valueOf turns a null value into the text "null", which is why callers wrap
            // strings first.
            result.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        // The common keys are put after the caller's entries, so they override any caller entry
        // with the same name.
        result.put("app_version", appVersionName(context));
        result.put("platform", "android_" + Build.VERSION.SDK_INT);
        result.put("device_id", wrapParam(Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID)));
        return result;
    }

    /**
     * The params of one route: "r" and the given key/value pairs, with the common parameters.
     */
    public static Map<String, String> routeParams(Context context, String route, String... keyValues) {
        Map<String, Object> params = new HashMap<>();
        params.put("r", wrapParam(route));
        // Reads keyValues in pairs, so an odd trailing key has no value and is skipped. For
        // example, ("tag","7","page") yields tag=7 only.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put(keyValues[i], wrapParam(keyValues[i + 1]));
        }
        return buildParams(params, context);
    }

    public static String appVersionName(Context context) {
        try {
            // Any failure to read the package info yields "" instead of throwing.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
