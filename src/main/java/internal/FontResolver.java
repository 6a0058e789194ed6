package internal;

import android.content.Context;

import o.FontProvider;

public class FontResolver {

    /** A font with a URL is downloaded; one with only a name is asked of the fonts provider. */
    public static void resolve(Context context, FontLoader loader, FontProvider.TypefaceCallback callback) {
        if (loader.url != null && !loader.url.isEmpty()) {
            FontProvider.downloadFont(context, loader, callback);
        } else {
            FontProvider.requestFromProvider(context, loader, callback);
        }
    }
}
