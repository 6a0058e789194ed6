package common;

import android.content.Context;

/**
 * Loads the device info once per process; later calls return the same object.
 */
public final class DeviceInfoLoader {
    private static DeviceInfo loaded;

    private DeviceInfoLoader() {
    }

    public static synchronized DeviceInfo load(Context context) {
        if (loaded == null) {
            loaded = new DeviceInfo(context.getApplicationContext() != null
                    ? context.getApplicationContext() : context);
        }
        return loaded;
    }
}
