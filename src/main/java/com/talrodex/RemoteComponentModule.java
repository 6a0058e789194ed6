/*
 * React Native bridge module registered under "RemoteComponent". It exposes a single async method
 * to JavaScript, which resolves a promise with a number.
 */
package com.talrodex;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public final class RemoteComponentModule extends ReactContextBaseJavaModule {

  public static final String NAME = "RemoteComponent";
  public static final Companion Companion = new Companion((byte) 0);

  public RemoteComponentModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "RemoteComponent";
  }

  @ReactMethod
  public final void multiply(double a, double b, Promise promise) {
    // For example, multiply(2, 3.5) resolves with 7.0. Nothing here ever rejects the promise.
    promise.resolve(a * b);
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(byte $constructor_marker) {
      this();
    }
  }
}
