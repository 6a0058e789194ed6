// Stand-in for Instabug's LocaleUtils (SDK code, not served): a string resource in a given locale.
package com.instabug.library.util;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public final class LocaleUtils {
    private LocaleUtils() {
    }

    public static String getLocaleStringResource(Locale locale, int resourceId, Context context) {
        if (locale == null) return context.getString(resourceId);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration).getString(resourceId);
    }
}
