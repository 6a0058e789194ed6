/*
 * Wraps a non-null String so a collection id travels as its own type, compared and hashed by its
 * text.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The contest collection's id, as an event property. Equality and hash depend only on the value.
 */
public final class CollectionIdProperty {
    private final String value;

    public CollectionIdProperty(String value) {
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
        // An instance of another wrapper, or a plain String, with the same text is not equal,
        // because the instanceof check fails first.
        return other instanceof CollectionIdProperty && Intrinsics.areEqual(this.value, ((CollectionIdProperty) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        // For example, the value "c1" prints _Collection_Id_String_(value=c1).
        return "_Collection_Id_String_(value=" + this.value + ')';
    }
}
