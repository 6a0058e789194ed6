/*
 * Enumerates the two service kinds, each with a lowercase string value and an integer weight. The
 * static list holds the constants in declaration order, and the companion looks up a constant from
 * its string value.
 */
package com.sendbird.android.internal.constant;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public enum Service {
    Chat("chat", 1000),
    Feed("feed", 900);
    
    public static final Companion Companion = new Companion(null);
    /**
     * Built once at class load from values(), so its order is Chat, then Feed.
     */
    private static final List<Service> all = ArraysKt.asList(values());
    /**
     * Chat has 1000 and Feed has 900; nothing in this enum reads the weights.
     */
    private final int weight;
    private final String value;

    /** Static form of Companion.from, for Kotlin callers. */
    public static Service from(String value) {
        return Companion.from(value);
    }

    public static final class Companion {
        private Companion() {
        }

        public final List<Service> getAll$sendbird_release() {
            return Service.all;
        }

        // Case-insensitive lookup by value; null when nothing matches.
        public final Service from(String value) {
            // Scans the constants in declaration order and stops at the first match. "FEED"
            // returns Feed, while "" or "voice" runs past the end and returns null.
            Service service;
            Intrinsics.checkNotNullParameter(value, "value");
            Service[] values = Service.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    service = null;
                    break;
                }
                service = values[i];
                if (StringsKt.equals(service.getValue(), value, true)) {
                    break;
                }
                i++;
            }
            return service;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    Service(String value, int weight) {
        this.value = value;
        this.weight = weight;
    }

    public final String getValue() {
        return this.value;
    }

    public final int getWeight() {
        return this.weight;
    }
}
