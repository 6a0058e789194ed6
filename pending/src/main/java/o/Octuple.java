/*
 * Holds eight values of independent generic types in one immutable object and gives them value
 * semantics. The constructor sets each slot once, and both a positional componentN accessor and a
 * named getter read it back from the same field. describe renders the slots in order, using one
 * caller-supplied ValueFormatter per slot. toString is describe with the default formatter from
 * ValueFormatter.Companion in every slot. equals and hashCode both walk the fields from first to
 * eighth and treat null as an ordinary value, so equal instances hash alike.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The nested OnnxJavaType supertype pairs each type parameter with the chain of the ones before
 * it, with A innermost and H outermost.
 */
public final class Octuple<A, B, C, D, E, F, G, H> implements OnnxJavaType<OnnxJavaType<? extends OnnxJavaType<? extends OnnxJavaType<? extends OnnxJavaType<? extends OnnxJavaType<? extends OnnxJavaType<? extends OnnxJavaType<? extends Object, ? extends A>, ? extends B>, ? extends C>, ? extends D>, ? extends E>, ? extends F>, ? extends G>, H> {
    /**
     * All eight fields are final and assigned only in the constructor; whether the held objects
     * can change depends on their own types.
     */
    private final A first;
    private final B second;
    private final C third;
    private final D fourth;
    private final E fifth;
    private final F sixth;
    private final G seventh;
    private final H eighth;

    /**
     * No slot is null-checked. A null is passed to its formatter in describe, matches only another
     * null in equals, and contributes 0 in hashCode.
     */
    public Octuple(A first, B second, C third, D fourth, E fifth, F sixth, G seventh, H eighth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
    }

    /**
     * Each componentN accessor returns the same field as the matching getter, so component3() and
     * getThird() always agree.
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

    public final G component7() {
        return this.seventh;
    }

    public final H component8() {
        return this.eighth;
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

    public final G getSeventh() {
        return this.seventh;
    }

    public final H getEighth() {
        return this.eighth;
    }

    /**
     * All eight formatters are null-checked before any value is formatted, so a null formatter
     * throws before any formatter has run and before any text is built.
     */
    public final String describe(ValueFormatter<? super A> firstFormatter, ValueFormatter<? super B> secondFormatter, ValueFormatter<? super C> thirdFormatter, ValueFormatter<? super D> fourthFormatter, ValueFormatter<? super E> fifthFormatter, ValueFormatter<? super F> sixthFormatter, ValueFormatter<? super G> seventhFormatter, ValueFormatter<? super H> eighthFormatter) {
        Intrinsics.checkNotNull(firstFormatter, "SA");
        Intrinsics.checkNotNull(secondFormatter, "SB");
        Intrinsics.checkNotNull(thirdFormatter, "SC");
        Intrinsics.checkNotNull(fourthFormatter, "SD");
        Intrinsics.checkNotNull(fifthFormatter, "SE");
        Intrinsics.checkNotNull(sixthFormatter, "SF");
        Intrinsics.checkNotNull(seventhFormatter, "SG");
        Intrinsics.checkNotNull(eighthFormatter, "SH");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append('(');
        // Slots are formatted in order from first to eighth, so any side effects of the formatters
        // happen in that order too.
        String[] parts = new String[8];
        parts[0] = firstFormatter.format(this.first);
        parts[1] = secondFormatter.format(this.second);
        parts[2] = thirdFormatter.format(this.third);
        parts[3] = fourthFormatter.format(this.fourth);
        parts[4] = fifthFormatter.format(this.fifth);
        parts[5] = sixthFormatter.format(this.sixth);
        parts[6] = seventhFormatter.format(this.seventh);
        parts[7] = eighthFormatter.format(this.eighth);
        // The eight strings go through MotionEventCompat.valueOf into an Iterable and are handed
        // to InstrumentAction with ", " as the separator; the result is then enclosed in '(' and
        // ')'.
        stringBuilder.append(MotionEventCompat.InstrumentAction((Iterable) MotionEventCompat.valueOf(parts), (CharSequence) ", ", null, null, 0, null, null, 62));
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    @Override
    public String toString() {
        // Every slot gets the shared default formatter, so toString gives the same text as
        // describe called with eight default formatters.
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
        ValueFormatter<Object> sixthFormatter = ValueFormatter.Companion.defaultFormatter();
        companion = ValueFormatter.Companion;
        ValueFormatter<Object> seventhFormatter = ValueFormatter.Companion.defaultFormatter();
        companion = ValueFormatter.Companion;
        return describe(firstFormatter, secondFormatter, thirdFormatter, fourthFormatter, fifthFormatter, sixthFormatter, seventhFormatter, ValueFormatter.Companion.defaultFormatter());
    }

    @Override
    public boolean equals(Object obj) {
        // Identity short-circuits to true. Otherwise the other object must be an Octuple with any
        // type arguments, and every slot must match under Intrinsics.areEqual, where two nulls
        // count as equal.
        if (this != obj) {
            if (obj instanceof Octuple) {
                Octuple other = (Octuple) obj;
                if (Intrinsics.areEqual(this.first, other.first) && Intrinsics.areEqual(this.second, other.second) && Intrinsics.areEqual(this.third, other.third) && Intrinsics.areEqual(this.fourth, other.fourth) && Intrinsics.areEqual(this.fifth, other.fifth) && Intrinsics.areEqual(this.sixth, other.sixth) && Intrinsics.areEqual(this.seventh, other.seventh) && Intrinsics.areEqual(this.eighth, other.eighth)) {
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
        // This folds the slots with a multiplier of 31, and a null slot adds 0. Example: if first
        // is Integer 1 and every other slot is null, the result is 31^7 = 27512614111, which wraps
        // in int arithmetic to 1742810335. If every slot is null, the result is 0.
        int hashCode = ((((((this.first == null ? 0 : this.first.hashCode()) * 31) + (this.second == null ? 0 : this.second.hashCode())) * 31) + (this.third == null ? 0 : this.third.hashCode())) * 31) + (this.fourth == null ? 0 : this.fourth.hashCode());
        E fifth = this.fifth;
        hashCode = ((((((hashCode * 31) + (fifth == null ? 0 : fifth.hashCode())) * 31) + (this.sixth == null ? 0 : this.sixth.hashCode())) * 31) + (this.seventh == null ? 0 : this.seventh.hashCode())) * 31;
        H eighth = this.eighth;
        // The eighth slot's hash is added last with no further multiply, which finishes the same
        // fold used for the earlier slots.
        if (eighth != null) {
            i = eighth.hashCode();
        }
        return hashCode + i;
    }
}
