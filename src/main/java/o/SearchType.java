package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The kind of chat search (tag, user ...), as an analytics event property (read through InstrumentAction()). Equality and hash depend only on the value.
 */
public final class SearchType {
    private final String value;

    public SearchType(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String InstrumentAction() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof SearchType && Intrinsics.areEqual(this.value, ((SearchType) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Search_Type_String_(value=" + this.value + ')';
    }
}
