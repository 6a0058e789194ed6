package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The keyword of a chat search, as an analytics event property (read through values()). Equality and hash depend only on the value.
 */
public final class SearchKeyword {
    private final String value;

    public SearchKeyword(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String values() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof SearchKeyword && Intrinsics.areEqual(this.value, ((SearchKeyword) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Search_Keyword_String_(value=" + this.value + ')';
    }
}
