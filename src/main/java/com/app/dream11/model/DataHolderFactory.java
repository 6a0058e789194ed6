/*
 * Builds the process-wide app data provider from a context and keeps it in one static instance.
 * init loads the device info, reads the installed version name and freezes a small map of common
 * event properties, and getInstance hands the holder out. Both static methods take the class lock,
 * so they never see a half-built instance.
 */
package com.app.dream11.model;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import common.DeviceInfo;
import common.DeviceInfoLoader;

/**
 * Holds the app data provider for the process; init must run before any service is built.
 */
public final class DataHolderFactory {
    private static DataHolderFactory instance;
    private final IAppDataProvider provider;

    private DataHolderFactory(IAppDataProvider provider) {
        this.provider = provider;
    }

    /** A second call for the same application (the same device info) keeps the first provider. */
    public static synchronized void init(Context context) {
        DeviceInfo device = DeviceInfoLoader.load(context);
        // The comparison is by reference (==), so only the very same DeviceInfo object skips the
        // rebuild.
        if (instance != null && instance.provider.getDevice() == device) return;
        String versionName = "";
        // A failed package lookup is ignored, so appVersion is then sent as an empty string, as it
        // is for a null versionName.
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception ignored) {
        }
        HashMap<String, String> common = new HashMap<>();
        common.put("platform", "android");
        common.put("appVersion", versionName == null ? "" : versionName);
        common.put("deviceModel", device.getModel());
        // The unmodifiable view keeps callers of getCommonProperties from adding or changing event
        // properties.
        Map<String, String> properties = Collections.unmodifiableMap(common);
        IEventDataProvider eventData = () -> properties;
        instance = new DataHolderFactory(new IAppDataProvider() {
            @Override
            public DeviceInfo getDevice() {
                return device;
            }

            @Override
            public IEventDataProvider getEventData() {
                return eventData;
            }

            @Override
            public boolean isAppDataReady() {
                // Ready as soon as init has run; nothing else is awaited.
                return true;
            }
        });
    }

    public static synchronized DataHolderFactory getInstance() {
        // Null until init has run.
        return instance;
    }

    public IAppDataProvider getProvider() {
        return provider;
    }
}
