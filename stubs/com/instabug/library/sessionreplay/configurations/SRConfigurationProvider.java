// Stand-in for Instabug's session replay SRConfigurationProvider: which replay captures are switched on;
// only the members this app calls.
package com.instabug.library.sessionreplay.configurations;

public interface SRConfigurationProvider {
    boolean isWireframesEnabled();

    boolean isMaskingEnabled();

    boolean isNetworkCaptureEnabled();

    boolean isScreenCaptureEnabled();

    boolean isGesturesEnabled();

    boolean isKeyboardCaptureEnabled();

    boolean isCrashCaptureEnabled();

    boolean isLogCaptureEnabled();

    boolean isStorageEnabled();
}
