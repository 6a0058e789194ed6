package common;

import o.PreferenceStore;

/**
 * Writes a short description of the device into its preferences, where support and analytics
 * read it.
 */
public final class DeviceInfoReporter {
    public static final DeviceInfoReporter INSTANCE = new DeviceInfoReporter();

    private DeviceInfoReporter() {
    }

    public static void report(DeviceInfo deviceInfo) {
        PreferenceStore prefs = deviceInfo.getStorage().getPreferences();
        prefs.putString("device_info", deviceInfo.getModel() + ";sdk=" + deviceInfo.getSdkInt());
        prefs.putLong("device_info_reported_at", System.currentTimeMillis());
    }
}
