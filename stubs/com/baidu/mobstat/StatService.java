// Stand-in for Baidu Mobile Statistics' StatService (com.baidu.mobstat), which no registry
// serves: only the members this app calls. It keeps what it is told in EVENTS.
package com.baidu.mobstat;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StatService {

    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());

    /**
     * This only records the call; the real SDK reports page visits to Baidu.
     */
    public static void onPageStart(Context context, String page) {
        EVENTS.add("start:" + page);
    }

    public static void onPageEnd(Context context, String page) {
        EVENTS.add("end:" + page);
    }
}
