package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The native lib dir path of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class NativeLibDirPath {
    private final String value;

    public NativeLibDirPath(String value) {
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
        return other instanceof NativeLibDirPath && Intrinsics.areEqual(this.value, ((NativeLibDirPath) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Native_Lib_Dir_Path_String_(value=" + this.value + ')';
    }
}
