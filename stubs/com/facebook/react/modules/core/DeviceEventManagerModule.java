// Stand-in for React Native's DeviceEventManagerModule: its JS side RCTDeviceEventEmitter (calls are recorded by ReactContext), the hardware back press it sends JS, and JS's answer that it did not handle one.
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class DeviceEventManagerModule extends ReactContextBaseJavaModule {
    public static final String NAME = "DeviceEventManager";

    /** JS module for app-wide events: DeviceEventEmitter.addListener(eventName, ...) in JS. */
    public interface RCTDeviceEventEmitter extends JavaScriptModule {
        void emit(String eventName, Object data);
    }

    private final DefaultHardwareBackBtnHandler backBtnHandler;

    public DeviceEventManagerModule(ReactApplicationContext reactContext, DefaultHardwareBackBtnHandler backBtnHandler) {
        super(reactContext);
        this.backBtnHandler = backBtnHandler;
    }

    /** Tells JS the back button was pressed (JS BackHandler listeners get "hardwareBackPress"). */
    public void emitHardwareBackPressed() {
        getReactApplicationContext().getJSModule(RCTDeviceEventEmitter.class).emit("hardwareBackPress", null);
    }

    /** JS did not handle a back press: the host's default back action runs on the UI thread. */
    @ReactMethod
    public void invokeDefaultBackPressHandler() {
        getReactApplicationContext().runOnUiQueueThread(backBtnHandler::invokeDefaultOnBackPressed);
    }

    @Override
    public String getName() {
        return NAME;
    }
}
