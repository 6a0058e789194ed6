package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The installed abi of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class InstalledAbi {
    private final String value;

    public InstalledAbi(String value) {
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
        return other instanceof InstalledAbi && Intrinsics.areEqual(this.value, ((InstalledAbi) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Installed_Abi_String_(value=" + this.value + ')';
    }
}
