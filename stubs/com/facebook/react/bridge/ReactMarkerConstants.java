// Stand-in for React Native's ReactMarkerConstants: names of startup markers; only those this app uses.
package com.facebook.react.bridge;

public enum ReactMarkerConstants {
    RUN_JS_BUNDLE_START,
    RUN_JS_BUNDLE_END
}
