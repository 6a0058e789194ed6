/*
 * Represents a trackable event that carries one non-null string; its property map reports only the
 * fixed event name, while equality, hashing and toString use the string.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class MelvofenInitializedEvent implements Trackable {
    private final String value;

    @Override
    public Map<String, Object> getProperties() {
        // A new map is built on each call, so callers can change it without affecting later
        // results.
        final Map map = new HashMap();
        map.put("eventName", "MelvofenInitialized");
        return map;
    }

    public MelvofenInitializedEvent(String str) {
        Intrinsics.checkNotNullParameter(str, "_no_value");
        this.value = str;
    }

    // Bit 0 of the mask selects the default (empty) value.
    public MelvofenInitializedEvent(String str, int i) {
        this((i & 1) != 0 ? "" : str);
    }

    public MelvofenInitializedEvent() {
        // Passing null does no harm here: mask 1 swaps it for the empty string before the
        // constructor's null check runs.
        this(null, 1);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MelvofenInitializedEvent)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((MelvofenInitializedEvent) obj).value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return "MelvofenInitialized(_no_value=" + this.value + ')';
    }
}
