/*
 * Wraps a single non-null String, and equals, hashCode and toString all defer to it.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class TraceId {
    private final String value;

    public TraceId(String str) {
        // Rejecting null here means getValue, equals and hashCode never meet a null value.
        Intrinsics.checkNotNullParameter(str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof TraceId)) {
            return false;
        }
        // The strings are compared by content, so two instances built from equal text are equal
        // and share a hash.
        return Intrinsics.areEqual((Object) this.value, (Object) ((TraceId) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Trace_Id_String_(value=" + this.value + ')';
    }
}
