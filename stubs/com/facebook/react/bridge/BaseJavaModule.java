// Stand-in for React Native's BaseJavaModule: a NativeModule with no-op lifecycle and constants.
package com.facebook.react.bridge;

import java.util.Map;

public abstract class BaseJavaModule implements NativeModule {
    public Map<String, Object> getConstants() {
        return null;
    }

    @Override
    public void initialize() {
    }

    @Override
    public void invalidate() {
    }

    public boolean canOverrideExistingModule() {
        return false;
    }
}
