/*
 * Immutable value pairing an event key with a count. The key is checked for null at construction.
 * Two events are equal only when both key and count match, so instances can serve as map keys or
 * set members.
 */
package com.instabug.library.diagnostics.sdkEvents.models;

import kotlin.jvm.internal.Intrinsics;

public final class SdkEvent {
    private final String key;
    private final int count;

    public SdkEvent(String key, int count) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }

    public final String getKey() {
        return this.key;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SdkEvent)) {
            return false;
        }
        SdkEvent sdkEvent = (SdkEvent) other;
        if (!Intrinsics.areEqual((Object) this.key, (Object) sdkEvent.key)) {
            return false;
        }
        return this.count == sdkEvent.count;
    }

    public final int hashCode() {
        // Combines the key hash and count with the usual 31 multiplier: a key hash of 10 with
        // count 3 gives 313. Equal events therefore always share a hash.
        return (this.key.hashCode() * 31) + this.count;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SDKEvent(key=");
        sb.append(this.key);
        sb.append(", count=");
        sb.append(this.count);
        sb.append(')');
        return sb.toString();
    }
}
