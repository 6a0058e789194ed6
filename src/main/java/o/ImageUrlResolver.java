package o;

import android.content.Context;

import common.DeviceInfoManager;
import common.DeviceInfoProvider;

/**
 * Turns an image path as the chat server stores it (encrypted with the app cipher) into the URL to
 * load; a value the cipher cannot read is returned as null. An empty path needs no cipher.
 */
public final class ImageUrlResolver {
    private static volatile ImageUrlResolver instance;
    private final Context context;

    private ImageUrlResolver(Context context) {
        this.context = context;
    }

    public static ImageUrlResolver getInstance(Context context) {
        if (instance == null) {
            synchronized (ImageUrlResolver.class) {
                if (instance == null) {
                    instance = new ImageUrlResolver(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public String resolve(String storedUrl) {
        if (storedUrl == null || storedUrl.isEmpty()) {
            return storedUrl;
        }
        DeviceInfoProvider device = DeviceInfoManager.getInstance(context);
        try {
            return device.decrypt(storedUrl);
        } catch (Exception e) {
            return null;
        }
    }
}
