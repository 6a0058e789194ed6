/*
 * Holds ten values of independent generic types as an immutable value object with structural
 * equality, hashing and a formatted string. Each field has two read accessors under different
 * names that return the same field. toString hands a default ValueFormatter to describe for every
 * slot, and describe formats each value with its own formatter before wrapping the joined text in
 * parentheses.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The nested OnnxJavaType parameter chains the first nine types, each wrapped around the previous
 * one, with J as the outermost second argument.
 */
public final class Tuple10<A, B, C, D, E, F, G, H, I, J> implements OnnxJavaType<OnnxJavaType<? extends OnnxJavaType<? extends OnnxJavaType<? extends OnnxJavaType<? extends OnnxJavaType<? extends OnnxJavaType<? extends OnnxJavaType<? extends OnnxJavaType<? extends OnnxJavaType<? extends Object, ? extends A>, ? extends B>, ? extends C>, ? extends D>, ? extends E>, ? extends F>, ? extends G>, ? extends H>, ? extends I>, J> {
    /**
     * All ten fields are final and set only in the constructor. Null is allowed in every slot, and
     * equals and hashCode treat null as an ordinary value.
     */
    private final A first;
    private final B second;
    private final C third;
    private final D fourth;
    private final E fifth;
    private final F sixth;
    private final G seventh;
    private final H eighth;
    private final I ninth;
    private final J tenth;

    /**
     * Arguments are stored as given, with no null checks and no copies, so a mutable argument can
     * still change after construction.
     */
    public Tuple10(A first, B second, C third, D fourth, E fifth, F sixth, G seventh, H eighth, I ninth, J tenth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
    }

    public final D getFourth() {
        return this.fourth;
    }

    public final A getFirst() {
        return this.first;
    }

    public final B getSecond() {
        return this.second;
    }

    public final E getFifth() {
        return this.fifth;
    }

    /**
     * ninth() and getNinth() read the same field, as do tenth() and tenthValue() below.
     */
    public final I ninth() {
        return this.ninth;
    }

    public final J tenth() {
        return this.tenth;
    }

    public final C getThird() {
        return this.third;
    }

    public final G getSeventh() {
        return this.seventh;
    }

    public final F getSixth() {
        return this.sixth;
    }

    public final H getEighth() {
        return this.eighth;
    }

    public final I getNinth() {
        return this.ninth;
    }

    /**
     * The *Value() methods mirror the get* accessors one for one, so either name can be used.
     */
    public final J tenthValue() {
        return this.tenth;
    }

    public final D fourthValue() {
        return this.fourth;
    }

    public final B secondValue() {
        return this.second;
    }

    public final H eighthValue() {
        return this.eighth;
    }

    public final G seventhValue() {
        return this.seventh;
    }

    public final F sixthValue() {
        return this.sixth;
    }

    public final E fifthValue() {
        return this.fifth;
    }

    public final C thirdValue() {
        return this.third;
    }

    public final A firstValue() {
        return this.first;
    }

    /**
     * Every formatter is null-checked first, with the messages SA to SJ, so a null formatter fails
     * before any value is formatted. The values are then formatted in field order, and the ten
     * strings are passed with the separator ", " to MotionEventCompat.InstrumentAction. Its result
     * is wrapped in parentheses.
     */
    public final String describe(ValueFormatter<? super A> extras, ValueFormatter<? super B> extras1, ValueFormatter<? super C> extras2, ValueFormatter<? super D> extras3, ValueFormatter<? super E> extras4, ValueFormatter<? super F> extras5, ValueFormatter<? super G> extras6, ValueFormatter<? super H> extras7, ValueFormatter<? super I> extras8, ValueFormatter<? super J> extras9) {
        Intrinsics.checkNotNull(extras, "SA");
        Intrinsics.checkNotNull(extras1, "SB");
        Intrinsics.checkNotNull(extras2, "SC");
        Intrinsics.checkNotNull(extras3, "SD");
        Intrinsics.checkNotNull(extras4, "SE");
        Intrinsics.checkNotNull(extras5, "SF");
        Intrinsics.checkNotNull(extras6, "SG");
        Intrinsics.checkNotNull(extras7, "SH");
        Intrinsics.checkNotNull(extras8, "SI");
        Intrinsics.checkNotNull(extras9, "SJ");
        return "(" + MotionEventCompat.InstrumentAction((Iterable) MotionEventCompat.valueOf(new String[]{extras.format(this.first), extras1.format(this.second), extras2.format(this.third), extras3.format(this.fourth), extras4.format(this.fifth), extras5.format(this.sixth), extras6.format(this.seventh), extras7.format(this.eighth), extras8.format(this.ninth), extras9.format(this.tenth)}), (CharSequence) ", ", null, null, 0, null, null, 62) + ")";
    }

    @Override
    public String toString() {
        // Calls defaultFormatter() once per slot. The resulting ValueFormatter<Object> values fit
        // every parameter because describe takes ValueFormatter<? super X> for each slot.
        ValueFormatter.Companion companion = ValueFormatter.COMPANION;
        ValueFormatter<Object> formatter = ValueFormatter.Companion.defaultFormatter();
        ValueFormatter.Companion companion2 = ValueFormatter.COMPANION;
        ValueFormatter<Object> formatter2 = ValueFormatter.Companion.defaultFormatter();
        ValueFormatter.Companion companion3 = ValueFormatter.COMPANION;
        ValueFormatter<Object> formatter3 = ValueFormatter.Companion.defaultFormatter();
        ValueFormatter.Companion companion4 = ValueFormatter.COMPANION;
        ValueFormatter<Object> formatter4 = ValueFormatter.Companion.defaultFormatter();
        ValueFormatter.Companion companion5 = ValueFormatter.COMPANION;
        ValueFormatter<Object> formatter5 = ValueFormatter.Companion.defaultFormatter();
        ValueFormatter.Companion companion6 = ValueFormatter.COMPANION;
        ValueFormatter<Object> formatter6 = ValueFormatter.Companion.defaultFormatter();
        ValueFormatter.Companion companion7 = ValueFormatter.COMPANION;
        ValueFormatter<Object> formatter7 = ValueFormatter.Companion.defaultFormatter();
        ValueFormatter.Companion companion8 = ValueFormatter.COMPANION;
        ValueFormatter<Object> formatter8 = ValueFormatter.Companion.defaultFormatter();
        ValueFormatter.Companion companion9 = ValueFormatter.COMPANION;
        ValueFormatter<Object> formatter9 = ValueFormatter.Companion.defaultFormatter();
        ValueFormatter.Companion companion10 = ValueFormatter.COMPANION;
        return describe(formatter, formatter2, formatter3, formatter4, formatter5, formatter6, formatter7, formatter8, formatter9, ValueFormatter.Companion.defaultFormatter());
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal at once. Otherwise the other object must be a Tuple10, and
        // all ten fields must match under Intrinsics.areEqual, which treats two nulls as equal and
        // otherwise calls equals on this tuple's field. The check uses the raw type, so tuples
        // declared with different type arguments but holding equal values compare equal.
        if (this != obj) {
            if (!(obj instanceof Tuple10)) {
                return false;
            }
            Tuple10 tuple10 = (Tuple10) obj;
            if (!Intrinsics.areEqual(this.first, tuple10.first) || !Intrinsics.areEqual(this.second, tuple10.second) || !Intrinsics.areEqual(this.third, tuple10.third) || !Intrinsics.areEqual(this.fourth, tuple10.fourth) || !Intrinsics.areEqual(this.fifth, tuple10.fifth) || !Intrinsics.areEqual(this.sixth, tuple10.sixth) || !Intrinsics.areEqual(this.seventh, tuple10.seventh) || !Intrinsics.areEqual(this.eighth, tuple10.eighth) || !Intrinsics.areEqual(this.ninth, tuple10.ninth) || !Intrinsics.areEqual(this.tenth, tuple10.tenth)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the ten field hashes in order as h = h * 31 + next, counting null as 0, which
        // keeps it consistent with equals. All nulls give 0. If only the tenth has hash 5, the
        // result is 5. If only the first has hash 1, the result is 31 to the ninth power, wrapped
        // by int overflow.
        int i = 0;
        A a = this.first;
        int hashCode = a != null ? a.hashCode() : 0;
        B b = this.second;
        int hashCode2 = b != null ? b.hashCode() : 0;
        C c = this.third;
        int hashCode3 = c != null ? c.hashCode() : 0;
        D d = this.fourth;
        int hashCode4 = d != null ? d.hashCode() : 0;
        E e = this.fifth;
        int hashCode5 = e != null ? e.hashCode() : 0;
        F f = this.sixth;
        int hashCode6 = f != null ? f.hashCode() : 0;
        G g = this.seventh;
        int hashCode7 = g != null ? g.hashCode() : 0;
        H h = this.eighth;
        int hashCode8 = h != null ? h.hashCode() : 0;
        I i2 = this.ninth;
        int hashCode9 = i2 != null ? i2.hashCode() : 0;
        J j = this.tenth;
        if (j != null) {
            i = j.hashCode();
        }
        return (((((((((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + hashCode7) * 31) + hashCode8) * 31) + hashCode9) * 31) + i;
    }
}
