// Stand-in for the xckj stat SDK's page tracker (com.xckj.stat.sdk), which no registry serves:
// only the members this app calls. It keeps what it is told in EVENTS.
package com.xckj.stat.sdk.tracker;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StatPageTracker {

    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());

    public static void onEvent(Context context, String eventId, String label) {
        EVENTS.add("event:" + eventId + ":" + label);
    }

    public static void onPageStart(String page) {
        EVENTS.add("start:" + page);
    }

    public static void onPageEnd() {
        EVENTS.add("end");
    }
}
