package util;

import android.content.ContentResolver;
import android.provider.Settings;

import java.util.Locale;
import java.util.concurrent.ThreadLocalRandom;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;

/**
 * The host's part for the device's secure settings (named in robolectric.properties): Android gives
 * every app an ANDROID_ID (64 bits as hex), Robolectric has none; here the host device has one
 * (the same for the whole run) unless a test sets another. Everything else is Robolectric's.
 */
@Implements(Settings.Secure.class)
public class ShadowSecureSettings extends ShadowSettings.ShadowSecure {
    private static final String HOST_ANDROID_ID =
            String.format(Locale.ROOT, "%016x", ThreadLocalRandom.current().nextLong());

    @Implementation
    protected static String getString(ContentResolver resolver, String name) {
        String value = ShadowSettings.ShadowSecure.getString(resolver, name);
        return value == null && Settings.Secure.ANDROID_ID.equals(name) ? HOST_ANDROID_ID : value;
    }
}
