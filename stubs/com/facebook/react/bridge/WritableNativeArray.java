// Stand-in for React Native's WritableNativeArray: the fillable array the bridge hands out (a plain Java list here).
package com.facebook.react.bridge;

public class WritableNativeArray extends ReadableNativeArray implements WritableArray {
    public WritableNativeArray() {
    }
}
