/*
 * Holds a fixed pair of values with value-based equality and a parenthesised text form. Both
 * fields are set once in the constructor, and each can be read through two accessors that return
 * the same field. equals and hashCode both use the two components and accept null in either slot.
 * format renders each component with a formatter supplied by the caller and joins the two results.
 * toString passes the default toString formatter for both components.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class Pair<A, B> implements OnnxJavaType<OnnxJavaType<? extends Object, ? extends A>, B>
{
    private final B second;
    private final A first;
    
    public Pair(final A first, final B second) {
        this.first = first;
        this.second = second;
    }
    
    public final B getSecond() {
        return this.second;
    }
    
    public final A first() {
        return this.first;
    }
    
    public final A getFirst() {
        return this.first;
    }

    @java.lang.Override
    public boolean equals(final java.lang.Object o) {
        if (this != o) {
            if (o instanceof Pair) {
                final Pair pair = (Pair)o;
                // Intrinsics.areEqual handles nulls, so two pairs that hold null in the same slot
                // compare as equal.
                if (Intrinsics.areEqual(this.first, pair.first) && Intrinsics.areEqual(this.second, pair.second)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @java.lang.Override
    public int hashCode() {
        final A first = this.first;
        final int i = 0;
        int hashCode;
        if (first != null) {
            hashCode = first.hashCode();
        }
        else {
            hashCode = 0;
        }
        final B second = this.second;
        int hashCode2 = i;
        if (second != null) {
            hashCode2 = second.hashCode();
        }
        // Computes 31 times the first hash plus the second hash, with 0 for a null component. For
        // example, a first hash of 2 and a null second gives 62.
        return hashCode * 31 + hashCode2;
    }
    
    public final B second() {
        return this.second;
    }
    
    public final String format(final ValueFormatter<? super A> firstFormatter, final ValueFormatter<? super B> secondFormatter) {
        Intrinsics.checkNotNull(firstFormatter, "SA");
        Intrinsics.checkNotNull(secondFormatter, "SB");
        final StringBuilder sb = new StringBuilder();
        sb.append("(");
        // Passes ", " as the separator between the two formatted strings. The parentheses come
        // from the appends around this call.
        sb.append(MotionEventCompat.joinToString((Iterable) MotionEventCompat.listOf(new String[] { firstFormatter.format(this.first), secondFormatter.format(this.second) }), (CharSequence) ", ", null, null, 0, null, null, 62));
        sb.append(")");
        return sb.toString();
    }

    @java.lang.Override
    public String toString() {
        final ValueFormatter.Defaults defaults = ValueFormatter.DEFAULTS;
        final ValueFormatter<Object> formatter = ValueFormatter.Defaults.toStringFormatter();
        final ValueFormatter.Defaults defaults2 = ValueFormatter.DEFAULTS;
        return this.format(formatter, ValueFormatter.Defaults.toStringFormatter());
    }
}
