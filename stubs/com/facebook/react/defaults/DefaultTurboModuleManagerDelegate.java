// Stand-in for React Native's DefaultTurboModuleManagerDelegate: here only its Builder, which a host may return.
package com.facebook.react.defaults;

import com.facebook.react.ReactPackageTurboModuleManagerDelegate;

public class DefaultTurboModuleManagerDelegate {
    public static class Builder extends ReactPackageTurboModuleManagerDelegate.Builder {
        public Builder() {
        }
    }
}
