package o;

import android.content.Context;

import common.DeviceInfoManager;
import common.DeviceInfoProvider;

/**
 * Turns an image path as the chat server stores it (encrypted with the app cipher) into the URL to
 * load; a value the cipher cannot read is returned as null.
 */
public final class ImageUrlResolver {
    private static volatile ImageUrlResolver instance;
    private final DeviceInfoProvider device;

    private ImageUrlResolver(DeviceInfoProvider device) {
        this.device = device;
    }

    public static ImageUrlResolver getInstance(Context context) {
        if (instance == null) {
            synchronized (ImageUrlResolver.class) {
                if (instance == null) {
                    instance = new ImageUrlResolver(DeviceInfoManager.getInstance(context.getApplicationContext()));
                }
            }
        }
        return instance;
    }

    public String resolve(String storedUrl) {
        if (storedUrl == null || storedUrl.isEmpty()) {
            return storedUrl;
        }
        try {
            return device.decrypt(storedUrl);
        } catch (Exception e) {
            return null;
        }
    }
}
