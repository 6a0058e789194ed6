// Stand-in for React Native's NativeModule: a named Java module that JS can call.
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();

    void initialize();

    void invalidate();
}
