package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The so download path of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class SoDownloadPath {
    private final String value;

    public SoDownloadPath(String value) {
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
        return other instanceof SoDownloadPath && Intrinsics.areEqual(this.value, ((SoDownloadPath) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_So_Download_Path_String_(value=" + this.value + ')';
    }
}
