// Stand-in for React Native's ReactPackageTurboModuleManagerDelegate: here only its Builder type, which hosts return.
package com.facebook.react;

public abstract class ReactPackageTurboModuleManagerDelegate {
    public abstract static class Builder {
    }
}
