package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The native lib dir of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class NativeLibDir {
    private final String value;

    public NativeLibDir(String value) {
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
        return other instanceof NativeLibDir && Intrinsics.areEqual(this.value, ((NativeLibDir) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Native_Lib_Dir_String_(value=" + this.value + ')';
    }
}
