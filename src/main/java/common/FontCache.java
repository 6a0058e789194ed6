package common;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads typefaces from the app's assets by path (for example "fonts/...ttf") once and keeps them, so
 * every text widget that names the same font shares one Typeface.
 */
public final class FontCache {
    private static final Map<String, Typeface> CACHE = new HashMap<>();

    private FontCache() {
    }

    /** The typeface at {@code assetPath}, or null when the name is empty or the asset cannot be read. */
    public static Typeface getTypeface(Context context, String assetPath) {
        if (assetPath == null || assetPath.isEmpty()) {
            return null;
        }
        synchronized (CACHE) {
            Typeface typeface = CACHE.get(assetPath);
            if (typeface == null) {
                try {
                    typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), assetPath);
                } catch (RuntimeException e) {
                    return null;
                }
                CACHE.put(assetPath, typeface);
            }
            return typeface;
        }
    }
}
