// Stand-in for Instabug's APM: sends nothing anywhere; keeps each ended flow's name and duration in memory
// (getEndedFlows reads them back) and hands flow starts and ends to the SDK's app flow manager
// (AppFlowServiceLocator), which records them; otherwise only the members this app calls.
package com.instabug.apm;

import com.instabug.apm.appflow.di.AppFlowServiceLocator;
import com.instabug.apm.appflow.manager.AppFlowActions;
import com.instabug.apm.model.FlowInput;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class APM {
    private static final Map<String, Long> openFlows = new LinkedHashMap<>();
    private static final List<Map.Entry<String, Long>> endedFlows = new ArrayList<>();

    private APM() {
    }

    public static synchronized void startFlow(String name) {
        openFlows.put(name, System.currentTimeMillis());
        AppFlowActions manager = AppFlowServiceLocator.INSTANCE.getManager();
        if (manager != null) {
            manager.startFlow(new FlowInput<>(name));
        }
    }

    public static synchronized void endFlow(String name) {
        AppFlowActions manager = AppFlowServiceLocator.INSTANCE.getManager();
        if (manager != null) {
            manager.endFlow(new FlowInput<>(name));
        }
        Long startedAt = openFlows.remove(name);
        if (startedAt != null) {
            endedFlows.add(new AbstractMap.SimpleImmutableEntry<>(name, System.currentTimeMillis() - startedAt));
        }
    }

    /** Ended flows in order: flow name and duration in milliseconds. */
    public static synchronized List<Map.Entry<String, Long>> getEndedFlows() {
        return new ArrayList<>(endedFlows);
    }
}
