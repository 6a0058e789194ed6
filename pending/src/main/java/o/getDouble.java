/*
 * Static default bodies for the getDouble interface, which joins ValueInfo over OnnxJavaType
 * values (left type L) with getInt. Most methods null-check their receiver and function arguments
 * under their Kotlin parameter names, so a null fails before any delegation with that name in the
 * message. Methods that take self pass the interface instance on to ValueInfo.Instrument, while
 * map, ap, apEval and the single-argument valueOf go to getInt.values without self. Overloads
 * share names and differ only by parameter lists, so a new overload must keep its erased signature
 * distinct from the existing ones.
 */
package o;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Default method bodies for getDouble. Each one delegates to ValueInfo.Instrument or getInt.values
 * after null-checking its arguments by name.
 */
public interface getDouble<L> extends ValueInfo<OnnxJavaType<? extends Object, ? extends L>, L>, getInt<L> {

    public final class DefaultImpls {
        /**
         * Takes no self, so it needs no getDouble instance. l goes straight to
         * OnnxJavaType$1.InstrumentAction, not through ValueInfo.Instrument or getInt.values as
         * the other bodies do.
         */
        public static <L, A> OnnxMap<L, A> $values(L l) {
            return OnnxJavaType$1.InstrumentAction(l);
        }

        /**
         * Suspending variant: continuation is the coroutine continuation, and an Object is
         * returned so the coroutine can suspend.
         */
        public static <L, F, A> Object $values(getDouble<L> self, ValueInfo<F, Throwable> valueInfo, Function1<? super VelocityTrackerCompat<? super A>, ? extends Object> function, VelocityTrackerCompat<? super OnnxJavaType<? extends F, ? extends A>> continuation) {
            // None of the arguments is null-checked here; any null reaches
            // ValueInfo.Instrument.$values unchanged.
            return ValueInfo.Instrument.$values(self, valueInfo, function, continuation);
        }

        /**
         * Discards the value, keeping only the left context and a unit result.
         */
        public static <L, A> OnnxJavaType<OnnxJavaType<Object, L>, lambda$addMenuProvider$1$androidx_core_view_MenuHostHelper> $values(getDouble<L> self, OnnxJavaType<? extends OnnxJavaType<Object, ? extends L>, ? extends A> $this$void) {
            // The check uses the receiver's Kotlin name, so a null fails here with "$this$void"
            // instead of deeper inside ValueInfo.Instrument.
            Intrinsics.checkNotNullParameter($this$void, "$this$void");
            return ValueInfo.Instrument.InstrumentAction(self, $this$void);
        }

        /**
         * Invariant map: f maps forward and g maps back; both are required.
         */
        public static <L, A, B> OnnxJavaType<OnnxJavaType<Object, L>, B> $values(getDouble<L> self, OnnxJavaType<? extends OnnxJavaType<Object, ? extends L>, ? extends A> $this$imap, Function1<? super A, ? extends B> f, Function1<? super B, ? extends A> g) {
            Intrinsics.checkNotNullParameter($this$imap, "$this$imap");
            Intrinsics.checkNotNullParameter(f, "f");
            Intrinsics.checkNotNullParameter(g, "g");
            return ValueInfo.Instrument.values(self, $this$imap, f, g);
        }

        /**
         * Widens A to its supertype B without changing the value.
         */
        public static <L, B, A extends B> OnnxJavaType<OnnxJavaType<Object, L>, B> Instrument(getDouble<L> self, OnnxJavaType<? extends OnnxJavaType<Object, ? extends L>, ? extends A> $this$widen) {
            Intrinsics.checkNotNullParameter($this$widen, "$this$widen");
            return ValueInfo.Instrument.valueOf(self, $this$widen);
        }

        /**
         * Pairs the constant b on the left of each value.
         */
        public static <L, A, B> OnnxJavaType<OnnxJavaType<Object, L>, initialiseAPIBase<B, A>> Instrument(getDouble<L> self, OnnxJavaType<? extends OnnxJavaType<Object, ? extends L>, ? extends A> $this$tupleLeft, B b) {
            Intrinsics.checkNotNullParameter($this$tupleLeft, "$this$tupleLeft");
            return ValueInfo.Instrument.valueOf(self, $this$tupleLeft, b);
        }

        /**
         * map has no self parameter and goes directly to getInt.values.InstrumentAction, so its
         * behaviour does not depend on which getDouble implementation is in use.
         */
        public static <L, A, B> OnnxMap<L, B> Instrument(OnnxJavaType<? extends OnnxJavaType<Object, ? extends L>, ? extends A> $this$map, Function1<? super A, ? extends B> f) {
            Intrinsics.checkNotNullParameter($this$map, "$this$map");
            Intrinsics.checkNotNullParameter(f, "f");
            return getInt.values.InstrumentAction($this$map, f);
        }

        /**
         * Only fb is checked. a may be null and is passed on as is, together with self.
         */
        public static <L, A, B> OnnxJavaType<OnnxJavaType<Object, L>, A> InstrumentAction(getDouble<L> self, A a, OnnxJavaType<? extends OnnxJavaType<Object, ? extends L>, ? extends B> fb) {
            Intrinsics.checkNotNullParameter(fb, "fb");
            return ValueInfo.Instrument.InstrumentAction(self, a, fb);
        }

        /**
         * Replaces every value with the constant b.
         */
        public static <L, A, B> OnnxJavaType<OnnxJavaType<Object, L>, B> InstrumentAction(getDouble<L> self, OnnxJavaType<? extends OnnxJavaType<Object, ? extends L>, ? extends A> $this$mapConst, B b) {
            Intrinsics.checkNotNullParameter($this$mapConst, "$this$mapConst");
            return ValueInfo.Instrument.InstrumentAction(self, $this$mapConst, b);
        }

        /**
         * onError turns any throwable raised by function into the left type L.
         */
        public static <L, A> Object valueOf(getDouble<L> self, Function1<? super Throwable, ? extends L> onError, Function1<? super VelocityTrackerCompat<? super A>, ? extends Object> function, VelocityTrackerCompat<? super OnnxJavaType<? extends OnnxJavaType<Object, ? extends L>, ? extends A>> continuation) {
            // Like the other suspending overload, this does not null-check onError, function or
            // continuation before delegating.
            return ValueInfo.Instrument.InstrumentAction(self, onError, function, continuation);
        }

        /**
         * Uses the same checks as imap but with one function. The element type
         * initialiseAPIBase<A, B> carries both the input type A and f's output type B.
         */
        public static <L, A, B> OnnxJavaType<OnnxJavaType<Object, L>, initialiseAPIBase<A, B>> valueOf(getDouble<L> self, OnnxJavaType<? extends OnnxJavaType<Object, ? extends L>, ? extends A> $this$fproduct, Function1<? super A, ? extends B> f) {
            Intrinsics.checkNotNullParameter($this$fproduct, "$this$fproduct");
            Intrinsics.checkNotNullParameter(f, "f");
            return ValueInfo.Instrument.values(self, $this$fproduct, f);
        }

        /**
         * Like $values(L l), this takes no self. a is passed unchecked to getInt.values.valueOf.
         */
        public static <L, A> OnnxMap<L, A> valueOf(A a) {
            return getInt.values.valueOf(a);
        }

        /**
         * Applies wrapped functions ff to wrapped values.
         */
        public static <L, A, B> OnnxMap<L, B> valueOf(getDouble<L> self, OnnxJavaType<? extends OnnxJavaType<Object, ? extends L>, ? extends A> $this$ap, OnnxJavaType<? extends OnnxJavaType<Object, ? extends L>, ? extends Function1<? super A, ? extends B>> ff) {
            // Both the receiver and ff are required. The call goes to getInt.values.$values, whose
            // methods take no self argument.
            Intrinsics.checkNotNullParameter($this$ap, "$this$ap");
            Intrinsics.checkNotNullParameter(ff, "ff");
            return getInt.values.$values($this$ap, ff);
        }

        /**
         * Lazy variant of ap; ff is wrapped in getDoubleValues and evaluated only when needed.
         */
        public static <L, A, B> getDoubleValues<OnnxJavaType<OnnxJavaType<Object, L>, B>> valueOf(getDouble<L> self, OnnxJavaType<? extends OnnxJavaType<Object, ? extends L>, ? extends A> $this$apEval, getDoubleValues<? extends OnnxJavaType<? extends OnnxJavaType<Object, ? extends L>, ? extends Function1<? super A, ? extends B>>> ff) {
            // Only the getDoubleValues wrapper is checked here. Any null inside it is found only
            // when getInt.values.valueOf evaluates ff.
            Intrinsics.checkNotNullParameter($this$apEval, "$this$apEval");
            Intrinsics.checkNotNullParameter(ff, "ff");
            return getInt.values.valueOf($this$apEval, ff);
        }

        /**
         * Differs from the void overload only in the ValueInfo.Instrument method it calls:
         * Instrument here, InstrumentAction there. Both return a
         * lambda$addMenuProvider$1$androidx_core_view_MenuHostHelper result type.
         */
        public static <L, A> OnnxJavaType<OnnxJavaType<Object, L>, lambda$addMenuProvider$1$androidx_core_view_MenuHostHelper> values(getDouble<L> self, OnnxJavaType<? extends OnnxJavaType<Object, ? extends L>, ? extends A> $this$unit) {
            Intrinsics.checkNotNullParameter($this$unit, "$this$unit");
            return ValueInfo.Instrument.Instrument(self, $this$unit);
        }

        /**
         * Pairs the constant b on the right of each value.
         */
        public static <L, A, B> OnnxJavaType<OnnxJavaType<Object, L>, initialiseAPIBase<A, B>> values(getDouble<L> self, OnnxJavaType<? extends OnnxJavaType<Object, ? extends L>, ? extends A> $this$tupleRight, B b) {
            Intrinsics.checkNotNullParameter($this$tupleRight, "$this$tupleRight");
            return ValueInfo.Instrument.values(self, $this$tupleRight, b);
        }

        /**
         * Lifts f into a function over wrapped values.
         */
        public static <L, A, B> Function1<OnnxJavaType<? extends OnnxJavaType<Object, ? extends L>, ? extends A>, OnnxJavaType<OnnxJavaType<Object, L>, B>> values(getDouble<L> self, Function1<? super A, ? extends B> f) {
            // Only f is checked at lifting time. The returned function is built by
            // ValueInfo.Instrument.Instrument, so values later passed to it are not checked here.
            Intrinsics.checkNotNullParameter(f, "f");
            return ValueInfo.Instrument.Instrument(self, f);
        }
    }
}
