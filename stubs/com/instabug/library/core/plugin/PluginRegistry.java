// Stand-in for Instabug's PluginRegistry (SDK code, not served): the retention tasks that feature modules
// register; none until a module adds one.
package com.instabug.library.core.plugin;

import com.instabug.library.internal.dataretention.RetentionTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PluginRegistry {
    private static final List<RetentionTask> retentionTasks = new CopyOnWriteArrayList<>();

    private PluginRegistry() {
    }

    public static void registerRetentionTask(RetentionTask task) {
        retentionTasks.add(task);
    }

    public static List<RetentionTask> getRetentionTasks() {
        return new ArrayList<>(retentionTasks);
    }
}
