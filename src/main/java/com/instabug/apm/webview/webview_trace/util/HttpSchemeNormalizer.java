package com.instabug.apm.webview.webview_trace.util;

import kotlin.text.Regex;
import kotlin.text.RegexOption;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Prefixes `https://` to URLs that have no scheme; a null input gives null.
 */
public final class HttpSchemeNormalizer implements UrlNormalizer {

    public static final Companion Companion = new Companion(null);

    private static final Regex SCHEME_PATTERN = new Regex("^[a-z][a-z0-9+.-]*://.*", RegexOption.IGNORE_CASE);

    @Override
    public String invoke(String url) {
        if (url == null) return null;
        if (SCHEME_PATTERN.matches(url)) return url;

        return "https://" + url;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
