package shared;

import android.content.Context;

import common.DeviceInfo;

/**
 * Reaches app components from any Context, including a content provider that starts before the
 * application's onCreate.
 */
public final class ComponentProvider {
    private final Context context;

    private ComponentProvider(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ComponentProvider get(Context context) {
        return new ComponentProvider(context);
    }

    public CryptoProvider getCryptoProvider() {
        return new CryptoProvider(context);
    }

    /** Gives the preference store that holds the signed-in account's tokens. */
    public static final class CryptoProvider {
        private final Context context;

        CryptoProvider(Context context) {
            this.context = context;
        }

        public AppPreferences getPreferences() {
            return new AppPreferences(
                    context.getSharedPreferences(DeviceInfo.PREFERENCES_NAME, Context.MODE_PRIVATE));
        }
    }
}
