/*
 * Immutable value pairing a text with a flag that says whether a symbol accompanies it. equals,
 * hashCode and toString all use both fields, and the text must not be null.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class TrustedWebActivityCallback {
    private final String text;
    private final boolean symbolRequired;

    public TrustedWebActivityCallback(String text, boolean symbolRequired) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.symbolRequired = symbolRequired;
    }

    public TrustedWebActivityCallback(String text, boolean symbolRequired, int defaultsMask) {
        // If bit 2 of defaultsMask is set, the flag is forced to false: ("x", true, 2) gives
        // false, while ("x", true, 0) gives true.
        this(text, (defaultsMask & 2) != 0 ? false : symbolRequired);
    }

    public final boolean isSymbolRequired() {
        return this.symbolRequired;
    }

    public final String getText() {
        return this.text;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrustedWebActivityCallback)) {
            return false;
        }
        TrustedWebActivityCallback bulletPoint = (TrustedWebActivityCallback) other;
        if (!Intrinsics.areEqual((Object) this.text, (Object) bulletPoint.text)) {
            return false;
        }
        return this.symbolRequired == bulletPoint.symbolRequired;
    }

    @Override
    public int hashCode() {
        // The result is the text hash times 31, plus 1 when the flag is set and 0 otherwise; text
        // "a" (hash 97) gives 3007 or 3008.
        int textHash = this.text.hashCode();
        boolean symbolRequired = this.symbolRequired;
        int symbolHash = 1;
        if (!symbolRequired) {
            symbolHash = symbolRequired ? 1 : 0;
        }
        return symbolHash + (textHash * 31);
    }

    @Override
    public String toString() {
        return "BulletPoint(text=" + this.text + ", symbolRequired=" + this.symbolRequired + ')';
    }
}
