package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The snapshot id of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class SnapshotId {
    private final String value;

    public SnapshotId(String value) {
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
        return other instanceof SnapshotId && Intrinsics.areEqual(this.value, ((SnapshotId) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Snapshot_Id_String_(value=" + this.value + ')';
    }
}
