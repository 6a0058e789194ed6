// Stand-in for React Native's JavaScriptModule: marker of an interface whose calls go to JS.
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
