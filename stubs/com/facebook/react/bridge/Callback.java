// Stand-in for React Native's Callback: a function JS passed to native, invoked with bridge values.
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
