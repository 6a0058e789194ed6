// Stand-in for Instabug's PluginRegistry (SDK code, not served): the feature-module plugins the SDK build
// loads and starts, and the retention tasks that feature modules register (none until a module adds one).
package com.instabug.library.core.plugin;

import com.instabug.library.internal.dataretention.RetentionTask;

import android.content.Context;

import com.instabug.commons.PluginDelegate;
import com.instabug.library.util.InstabugSDKLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PluginRegistry {
    private static final List<RetentionTask> retentionTasks = new CopyOnWriteArrayList<>();

    /**
     * The feature modules the core loads by name when they are part of the app (surveys); background
     * ANRs come with the crash module's handlers (CrashServiceLocator).
     */
    private static final String[] PLUGIN_CLASSES = {"com.instabug.survey.SurveyPlugin"};

    private static final List<PluginDelegate> plugins = new CopyOnWriteArrayList<>();

    private PluginRegistry() {
    }

    /**
     * Loads the feature modules present in the app (once) and drives them as the SDK build does: init
     * with the context, start, then wake for the session the build starts.
     */
    public static synchronized void startPlugins(Context context) {
        if (plugins.isEmpty()) {
            for (String name : PLUGIN_CLASSES) {
                try {
                    PluginDelegate plugin = (PluginDelegate) Class.forName(name).getDeclaredConstructor().newInstance();
                    plugins.add(plugin);
                    // the module gets the core events (features fetched, network activated ...) from the bus
                    com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventPublisher.INSTANCE.subscribe(event -> {
                        plugin.handleSDKCoreEvent(event);
                        return kotlin.Unit.INSTANCE;
                    });
                } catch (ClassNotFoundException e) {
                    // the module isn't part of this app
                } catch (ReflectiveOperationException | ClassCastException e) {
                    InstabugSDKLogger.e("IBG-Core", "Couldn't load plugin " + name, e);
                }
            }
        }
        for (PluginDelegate plugin : plugins) {
            plugin.init(context);
        }
        for (PluginDelegate plugin : plugins) {
            plugin.start(context);
        }
        for (PluginDelegate plugin : plugins) {
            plugin.wake();
        }
    }

    public static void registerRetentionTask(RetentionTask task) {
        retentionTasks.add(task);
    }

    public static List<RetentionTask> getRetentionTasks() {
        return new ArrayList<>(retentionTasks);
    }
}
