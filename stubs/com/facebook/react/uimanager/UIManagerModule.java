// Stand-in for React Native's UIManagerModule: here the holder of the instance's event dispatcher.
package com.facebook.react.uimanager;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.facebook.react.uimanager.events.EventDispatcherImpl;

public class UIManagerModule extends ReactContextBaseJavaModule {
    public static final String NAME = "UIManager";

    private final EventDispatcher eventDispatcher;

    public UIManagerModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.eventDispatcher = new EventDispatcherImpl(reactContext);
    }

    @Override
    public String getName() {
        return NAME;
    }

    public EventDispatcher getEventDispatcher() {
        return eventDispatcher;
    }
}
