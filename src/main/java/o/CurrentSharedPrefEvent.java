/*
 * Analytics event that reports the current shared-preference values under a fixed event name.
 * Equality, hashing and the text form all depend only on the wrapped values, and a null value is
 * rejected at construction.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class CurrentSharedPrefEvent implements app.AnalyticsEvent {
    private final SharedPrefValues settings;

    public CurrentSharedPrefEvent(SharedPrefValues currentSharedPrefValues) {
        Intrinsics.checkNotNullParameter(currentSharedPrefValues, "_currentSharedPrefValues");
        this.settings = currentSharedPrefValues;
    }

    @Override
    public Map<String, Object> toMap() {
        // Builds a two-key map: the event name, plus the wrapped values' own map nested as a
        // single entry.
        Map<String, Object> linkedHashMap = new HashMap<>();
        linkedHashMap.put("eventName", "SoCurrentSharedPref");
        linkedHashMap.put("currentSharedPrefValues", this.settings.toMap());
        return linkedHashMap;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CurrentSharedPrefEvent)) {
            return false;
        }
        // Two events are equal when their wrapped values are equal, which keeps this consistent
        // with hashCode below.
        if (!Intrinsics.areEqual(this.settings, ((CurrentSharedPrefEvent) obj).settings)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.settings.hashCode();
    }

    public String toString() {
        return "SoCurrentSharedPref(_currentSharedPrefValues=" + this.settings + ')';
    }
}
