// Stand-in for CodePush (over-the-air JS bundle updates for React Native): plain; no update server is
// reached, so the bundle is always the one packaged in the app's assets. Only the members this app calls.
package com.microsoft.codepush.react;

import android.content.Context;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public class CodePush implements ReactPackage {
    public static final String PACKAGED_BUNDLE = "assets://index.android.bundle";

    public CodePush(Context context) {
    }

    /** The bundle to run: with no downloaded update, the packaged one. */
    public static String getJSBundleFile() {
        return PACKAGED_BUNDLE;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager<?, ?>> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
