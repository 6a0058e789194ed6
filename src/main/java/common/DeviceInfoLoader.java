package common;

import android.content.Context;

/**
 * Loads the device info once per application (one per process); later calls return the same object.
 */
public final class DeviceInfoLoader {
    private static DeviceInfo loaded;

    private DeviceInfoLoader() {
    }

    public static synchronized DeviceInfo load(Context context) {
        Context application = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        if (loaded == null || loaded.getContext() != application) {
            loaded = new DeviceInfo(application);
        }
        return loaded;
    }
}
