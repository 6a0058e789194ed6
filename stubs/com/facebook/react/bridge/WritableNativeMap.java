// Stand-in for React Native's WritableNativeMap: the fillable map the bridge hands out (a plain Java map here).
package com.facebook.react.bridge;

public class WritableNativeMap extends ReadableNativeMap implements WritableMap {
    public WritableNativeMap() {
    }
}
