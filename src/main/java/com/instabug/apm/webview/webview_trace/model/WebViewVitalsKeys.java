/*
 * Lists the three metric names that VitalsJsonMapper accepts.
 */
package com.instabug.apm.webview.webview_trace.model;

public abstract class WebViewVitalsKeys {
    private static final String[] vitaleNames = {"lcp_mus", "cls", "fid_mus"};

    /**
     * Returns the shared array itself, not a copy.
     */
    public static final String[] getVitaleNames() {
        return vitaleNames;
    }
}
