package o;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * The shared-preference values an event reports (see CurrentSharedPrefEvent): key to value, sent as
 * a nested map. Equality and hash depend only on the values.
 */
public final class SharedPrefValues {
    private final Map<String, Object> values;

    public SharedPrefValues(Map<String, ?> values) {
        Intrinsics.checkNotNullParameter(values, "values");
        this.values = new HashMap<>(values);
    }

    public final Map<String, Object> toMap() {
        return new HashMap<>(this.values);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof SharedPrefValues && this.values.equals(((SharedPrefValues) other).values);
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public String toString() {
        return "_Current_Shared_Pref_Values_Map_(values=" + this.values + ')';
    }
}
