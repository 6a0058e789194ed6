// Stand-in for Instabug's APM: plain, reports nothing anywhere; only the members this app calls.
package com.instabug.apm;

import java.util.LinkedHashMap;
import java.util.Map;

public final class APM {
    private static final Map<String, Long> openFlows = new LinkedHashMap<>();

    private APM() {
    }

    public static synchronized void startFlow(String name) {
        openFlows.put(name, System.currentTimeMillis());
    }

    public static synchronized void endFlow(String name) {
        openFlows.remove(name);
    }
}
