/*
 * Watches memory pressure for the SDK through one process-wide instance. initialize registers that
 * instance for Android component callbacks. onLowMemory and the low or critical onTrimMemory
 * levels are then passed on to every listener added through registerForLowMemoryEvent. The
 * listener list is created only inside getInstance, so getInstance must run before any listener is
 * registered. isMemoryAvailable is a separate check of current heap use against a percentage of
 * the maximum heap.
 */
package com.dorvero.ng.internal.memory;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import com.dorvero.ng.interfaces.VmaxLowMemoryListener;
import com.dorvero.ng.utilities.VmaxLogger;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VmaxMemoryMonitor implements ComponentCallbacks2 {

    private static VmaxMemoryMonitor singletonInstance;
    /**
     * Created in the same step as singletonInstance; while it is null, every dispatch and removal
     * below does nothing.
     */
    private static CopyOnWriteArrayList<VmaxLowMemoryListener> listeners;

    private Context applicationContext;
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final VmaxMemoryMonitor getInstance() {

            // Both objects are created lazily under this lock, so concurrent first calls still
            // share one instance and one list.
            synchronized (this) {
                // The listener list is created together with the singleton
                if (singletonInstance == null) {
                    singletonInstance = new VmaxMemoryMonitor();
                    listeners = new CopyOnWriteArrayList<VmaxLowMemoryListener>();
                }
                return singletonInstance;
            }
        }
    }


    public static final VmaxMemoryMonitor getInstance() {
        synchronized (VmaxMemoryMonitor.class) {
            return Companion.getInstance();
        }
    }

    /**
     * The context stored here is the one release later unregisters from, so this call has to come
     * before release.
     */
    public final void initialize(Context context) {
        applicationContext = context;
        applicationContext.registerComponentCallbacks(this);
    }

    /**
     * Used heap (total minus free) must be strictly below the given percent of maxMemory. For
     * example, with maxMemory 256 MB and 80 passed in, the limit truncates to 204.8 MB, so 200 MB
     * used returns true and 210 MB returns false.
     */
    public final boolean isMemoryAvailable(double memoryThresholdPercent) {
        Runtime rt = Runtime.getRuntime();
        long totalMemory = rt.totalMemory();
        long freeMemory = rt.freeMemory();
        long usedMemory = totalMemory - freeMemory;
        long maxMemory = rt.maxMemory();
        long limitedMaxMemory = (long)(maxMemory * memoryThresholdPercent/100);
        if(usedMemory < limitedMaxMemory){
            return true;
        }
        return false;
    }
    @Override
    public void onLowMemory() {
        try {
            // A null level tells listeners that this came from onLowMemory and not from a trim
            // level. An exception from one listener ends the loop, so the listeners after it are
            // not called.
            if(listeners != null){
                for(VmaxLowMemoryListener listener:listeners){
                    listener.onLowMemory(null);
                }
            }
        }catch (Exception exception){}

    }

    @Override
    public void onTrimMemory(final int level) {
        VmaxLogger.Companion.showDebugLog("onTrimMemory: level: " + level);

        // Only these two running-state levels reach listeners; all other levels are only logged.
        if (level == TRIM_MEMORY_RUNNING_LOW || level == TRIM_MEMORY_RUNNING_CRITICAL){
            try {
                if(listeners != null){
                    for(VmaxLowMemoryListener listener:listeners){
                        listener.onLowMemory(level);
                    }
                }
            }catch (Exception exception){}
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        //Left blank implementation
    }

    public final void registerForLowMemoryEvent(final VmaxLowMemoryListener vmaxLowMemoryListener) {
        // If getInstance has never run, the list is null, requireNonNull throws, and the listener
        // is not stored. Checking contains first keeps any listener from being added twice.
        Boolean alreadyRegistered = listeners != null ? Boolean.valueOf(listeners.contains(vmaxLowMemoryListener)) : null;
        Objects.requireNonNull(alreadyRegistered);
        if (!alreadyRegistered.booleanValue()) {
            if (listeners != null) {
                listeners.add(vmaxLowMemoryListener);
            }
        }

    }

    public final void release() {
        // If initialize never ran, requireNonNull throws and the catch swallows it, so the
        // listener list is not cleared either.
        try {
            Context context = applicationContext;
            Objects.requireNonNull(context);
            context.unregisterComponentCallbacks(this);
            if(listeners != null){
                listeners.clear();
            }
        }catch (Exception exception){}
    }
    
    public final void unregisterLowMemoryEvent(final VmaxLowMemoryListener vmaxLowMemoryListener) {
        try {
            if (listeners != null) {
                listeners.remove(vmaxLowMemoryListener);
            }
        }catch (Exception exception){}
        
    }
}
