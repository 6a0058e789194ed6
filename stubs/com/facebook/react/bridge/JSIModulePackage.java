// Stand-in for React Native's JSIModulePackage: supplies modules installed into the JS runtime.
package com.facebook.react.bridge;

import java.util.List;

public interface JSIModulePackage {
    List<?> getJSIModules(ReactApplicationContext reactApplicationContext, JavaScriptContextHolder jsContext);
}
