package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Whether the band's view-all entry was loaded, as an event property. Equality and hash depend only on the value.
 */
public final class ViewAllLoadedProperty {
    private final Boolean value;

    public ViewAllLoadedProperty(Boolean value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final Boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ViewAllLoadedProperty && Intrinsics.areEqual(this.value, ((ViewAllLoadedProperty) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_View_All_Loaded_Boolean_(value=" + this.value + ')';
    }
}
