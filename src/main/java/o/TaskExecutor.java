/*
 * Wrapper around a non-null String. Equality and hash code are based only on that string, and
 * toString prints it with a fixed label.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class TaskExecutor {
    private final String value;

    public TaskExecutor(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also fails for null, so equals(null) returns false.
        if (!(obj instanceof TaskExecutor)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.value, (Object) ((TaskExecutor) obj).value);
    }

    @Override
    public int hashCode() {
        // The constructor rejects null, so this call never meets a null value, and equal wrappers
        // hash alike.
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Un_Migrated_Keys_String__(value=" + this.value + ')';
    }
}
