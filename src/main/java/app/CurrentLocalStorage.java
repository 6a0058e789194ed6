package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The current local storage of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class CurrentLocalStorage {
    private final String value;

    public CurrentLocalStorage(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof CurrentLocalStorage && Intrinsics.areEqual(this.value, ((CurrentLocalStorage) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Current_Local_Storage_String_(value=" + this.value + ')';
    }
}
