/*
 * Exposes one promise-based method to JavaScript that records an analytics event. The call
 * converts the JavaScript map into a plain hash map, wraps it with the event name, and passes it
 * to the shared analytics hub. It resolves with null once tracking returns. If tracking throws,
 * the promise is never resolved.
 */
package jp.alneren;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import common.AnalyticsEvent;
import o.AnalyticsHub;

public final class FCPartnerAnalyticsModule extends ReactContextBaseJavaModule {

    public static final String NAME = "FCPartnerAnalyticsModule";

    @Override
    public String getName() {
        return NAME;
    }

    public FCPartnerAnalyticsModule(ReactApplicationContext context) {
        super(context);
    }

    @ReactMethod
    public final void trackAnalytics(String name, ReadableMap param, Promise promise) {
        // A null param map throws here before anything is tracked.
        AnalyticsHub.Companion.getInstance().track(new AnalyticsEvent(name, param.toHashMap()));
        promise.resolve(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }

    static {
        Companion = new Companion((byte) 0);
    }

    public static final FCPartnerAnalyticsModule.Companion Companion;
}
