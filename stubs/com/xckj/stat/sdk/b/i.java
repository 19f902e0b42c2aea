// Stand-in for the xckj stat SDK's short-named class com.xckj.stat.sdk.b.i (name kept as the app
// calls it), which no registry serves: only the members this app calls. It keeps what it is
// told in EVENTS.
package com.xckj.stat.sdk.b;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class i {

    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());

    public static void d() {
        EVENTS.add("d");
    }

    public static void b(String tag) {
        EVENTS.add("b:" + tag);
    }
}
