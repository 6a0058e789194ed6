// Stand-in for React Native's JavaScriptExecutorFactory: what a host returns to pick its JS engine (none is built here).
package com.facebook.react.bridge;

public interface JavaScriptExecutorFactory {
}
