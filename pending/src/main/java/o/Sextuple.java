/*
 * Holds six values of independent generic types in one immutable object with value semantics; it
 * is the six-slot form of Octuple. Its getters and componentN accessors read the same final fields
 * that the constructor sets. describe formats each slot with its own ValueFormatter, and toString
 * uses the default formatter for all six. equals and hashCode compare and fold the slots from
 * first to sixth, treating null as equal to null and as a hash of 0.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The supertype nests OnnxJavaType once per type parameter, with A innermost and F as the
 * outermost argument.
 */
public final class Sextuple<A, B, C, D, E, F> implements OnnxJavaType<OnnxJavaType<? extends OnnxJavaType<? extends OnnxJavaType<? extends OnnxJavaType<? extends OnnxJavaType<? extends Object, ? extends A>, ? extends B>, ? extends C>, ? extends D>, ? extends E>, F> {
    private final A first;
    private final B second;
    private final C third;
    private final D fourth;
    private final E fifth;
    private final F sixth;

    /**
     * Any of the six slots may be null because nothing is checked here.
     */
    public Sextuple(A first, B second, C third, D fourth, E fifth, F sixth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    public final A getFirst() {
        return this.first;
    }

    public final B getSecond() {
        return this.second;
    }

    public final C getThird() {
        return this.third;
    }

    public final D getFourth() {
        return this.fourth;
    }

    public final E getFifth() {
        return this.fifth;
    }

    public final F getSixth() {
        return this.sixth;
    }

    /**
     * The six formatters are null-checked before formatting begins, so a null formatter throws
     * before any formatter has run.
     */
    public final String describe(ValueFormatter<? super A> firstFormatter, ValueFormatter<? super B> secondFormatter, ValueFormatter<? super C> thirdFormatter, ValueFormatter<? super D> fourthFormatter, ValueFormatter<? super E> fifthFormatter, ValueFormatter<? super F> sixthFormatter) {
        Intrinsics.checkNotNull(firstFormatter, "SA");
        Intrinsics.checkNotNull(secondFormatter, "SB");
        Intrinsics.checkNotNull(thirdFormatter, "SC");
        Intrinsics.checkNotNull(fourthFormatter, "SD");
        Intrinsics.checkNotNull(fifthFormatter, "SE");
        Intrinsics.checkNotNull(sixthFormatter, "SF");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append('(');
        // The six strings are kept in slot order and passed through MotionEventCompat.valueOf and
        // InstrumentAction with a ", " separator, then wrapped in parentheses.
        String[] parts = new String[6];
        parts[0] = firstFormatter.format(this.first);
        parts[1] = secondFormatter.format(this.second);
        parts[2] = thirdFormatter.format(this.third);
        parts[3] = fourthFormatter.format(this.fourth);
        parts[4] = fifthFormatter.format(this.fifth);
        parts[5] = sixthFormatter.format(this.sixth);
        stringBuilder.append(MotionEventCompat.InstrumentAction((Iterable) MotionEventCompat.valueOf(parts), (CharSequence) ", ", null, null, 0, null, null, 62));
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    @Override
    public String toString() {
        // Each slot uses ValueFormatter.Companion.defaultFormatter(), so the output depends only
        // on how that formatter renders each value.
        ValueFormatter.Companion companion = ValueFormatter.Companion;
        ValueFormatter<Object> firstFormatter = ValueFormatter.Companion.defaultFormatter();
        companion = ValueFormatter.Companion;
        ValueFormatter<Object> secondFormatter = ValueFormatter.Companion.defaultFormatter();
        companion = ValueFormatter.Companion;
        ValueFormatter<Object> thirdFormatter = ValueFormatter.Companion.defaultFormatter();
        companion = ValueFormatter.Companion;
        ValueFormatter<Object> fourthFormatter = ValueFormatter.Companion.defaultFormatter();
        companion = ValueFormatter.Companion;
        ValueFormatter<Object> fifthFormatter = ValueFormatter.Companion.defaultFormatter();
        companion = ValueFormatter.Companion;
        return describe(firstFormatter, secondFormatter, thirdFormatter, fourthFormatter, fifthFormatter, ValueFormatter.Companion.defaultFormatter());
    }

    /**
     * The componentN accessors return the same fields as the getters, in slot order.
     */
    public final A component1() {
        return this.first;
    }

    public final B component2() {
        return this.second;
    }

    public final C component3() {
        return this.third;
    }

    public final D component4() {
        return this.fourth;
    }

    public final E component5() {
        return this.fifth;
    }

    public final F component6() {
        return this.sixth;
    }

    @Override
    public boolean equals(Object obj) {
        // An instance equals itself at once. Otherwise the other object must be a Sextuple whose
        // six slots all match under Intrinsics.areEqual, where null equals only null.
        if (this != obj) {
            if (obj instanceof Sextuple) {
                Sextuple other = (Sextuple) obj;
                if (Intrinsics.areEqual(this.first, other.first) && Intrinsics.areEqual(this.second, other.second) && Intrinsics.areEqual(this.third, other.third) && Intrinsics.areEqual(this.fourth, other.fourth) && Intrinsics.areEqual(this.fifth, other.fifth) && Intrinsics.areEqual(this.sixth, other.sixth)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = 0;
        // This is a 31-multiplier fold in which null slots add 0. Example: if first is the String
        // "a" (hash 97) and the rest are null, the result is 97 * 31^5 = 2777027647, which wraps
        // to -1517939649 as an int.
        int hashCode = ((((this.first == null ? 0 : this.first.hashCode()) * 31) + (this.second == null ? 0 : this.second.hashCode())) * 31) + (this.third == null ? 0 : this.third.hashCode());
        D fourth = this.fourth;
        // hashCode2 holds the fold through the fourth slot, already multiplied by 31; hashCode is
        // then reused to carry the fold through the fifth slot.
        int hashCode2 = ((hashCode * 31) + (fourth == null ? 0 : fourth.hashCode())) * 31;
        E fifth = this.fifth;
        hashCode = (hashCode2 + (fifth == null ? 0 : fifth.hashCode())) * 31;
        F sixth = this.sixth;
        if (sixth != null) {
            i = sixth.hashCode();
        }
        return hashCode + i;
    }
}
