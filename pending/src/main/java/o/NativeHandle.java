/*
 * Supplies static apply and functor helpers for values of the Object-tagged HigherKind family,
 * backed by LazyValue. ap and map cast the receiver to LazyValue and call its own method, and pure
 * wraps a value with LazyValue.Companion.of. The other helpers take a NativeHandle explicitly and
 * forward to ApplyFunctor.Defaults. Every helper except pure first checks at least one argument
 * with Intrinsics and throws on null; plain values such as b are not checked.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public interface NativeHandle extends ApplyFunctor<Object> {
    /**
     * The helpers are static, so the NativeHandle instance arrives as the handle parameter rather
     * than as this.
     */
    final class Ops {
        /**
         * fa must really be a LazyValue, otherwise the cast throws ClassCastException. ff is
         * handed to LazyValue.ap unchanged.
         */
        public static <A, B> LazyValue<B> ap(HigherKind<Object, ? extends A> fa, HigherKind<Object, ? extends Mapper<? super A, ? extends B>> ff) {
            Intrinsics.checkNotNullParameter(fa, "$this$ap");
            Intrinsics.checkNotNullParameter(ff, "ff");
            return ((LazyValue) fa).ap(ff);
        }

        /**
         * Has the same precondition as ap: an fa of any other runtime class makes the cast throw
         * ClassCastException.
         */
        public static <A, B> LazyValue<B> map(HigherKind<Object, ? extends A> fa, Mapper<? super A, ? extends B> f) {
            Intrinsics.checkNotNullParameter(fa, "$this$map");
            Intrinsics.checkNotNullParameter(f, "f");
            return ((LazyValue) fa).map(f);
        }

        /**
         * a is not null-checked here, so whatever LazyValue.Companion.of does with null decides
         * the result.
         */
        public static <A> LazyValue<A> pure(A a) {
            LazyValue.Companion companion = LazyValue.COMPANION;
            return LazyValue.Companion.of(a);
        }

        /**
         * Forwards to ApplyFunctor.Defaults with handle as the instance, and only fa is checked.
         * The helpers below follow the same pattern.
         */
        public static <A> HigherKind<Object, UnitValue> unit(NativeHandle handle, HigherKind<Object, ? extends A> fa) {
            Intrinsics.checkNotNullParameter(fa, "$this$unit");
            return ApplyFunctor.Defaults.unit(handle, fa);
        }

        /**
         * b is not checked. By the declared return type, B sits first in the pair and A second,
         * the reverse of tupleRight.
         */
        public static <A, B> HigherKind<Object, Tuple<B, A>> tupleLeft(NativeHandle handle, HigherKind<Object, ? extends A> fa, B b) {
            Intrinsics.checkNotNullParameter(fa, "$this$tupleLeft");
            return ApplyFunctor.Defaults.tupleLeft(handle, fa, b);
        }

        public static <A, B> HigherKind<Object, Tuple<A, B>> fproduct(NativeHandle handle, HigherKind<Object, ? extends A> fa, Mapper<? super A, ? extends B> f) {
            Intrinsics.checkNotNullParameter(fa, "$this$fproduct");
            Intrinsics.checkNotNullParameter(f, "f");
            return ApplyFunctor.Defaults.fproduct(handle, fa, f);
        }

        /**
         * Only fb is checked; a is passed through as it is, whatever its value.
         */
        public static <A, B> HigherKind<Object, A> product(NativeHandle handle, A a, HigherKind<Object, ? extends B> fb) {
            Intrinsics.checkNotNullParameter(fb, "fb");
            return ApplyFunctor.Defaults.product(handle, a, fb);
        }

        /**
         * b is passed unchecked. By the return type, the result holds B values in place of fa's A
         * values.
         */
        public static <A, B> HigherKind<Object, B> constRight(NativeHandle handle, HigherKind<Object, ? extends A> fa, B b) {
            Intrinsics.checkNotNullParameter(fa, "$this$mapConst");
            return ApplyFunctor.Defaults.constRight(handle, fa, b);
        }

        /**
         * ff arrives already wrapped in a LazyValue and the result is LazyValue-wrapped too. Both
         * fa and ff must be non-null.
         */
        public static <A, B> LazyValue<HigherKind<Object, B>> apEval(NativeHandle handle, HigherKind<Object, ? extends A> fa, LazyValue<? extends HigherKind<Object, ? extends Mapper<? super A, ? extends B>>> ff) {
            Intrinsics.checkNotNullParameter(fa, "$this$apEval");
            Intrinsics.checkNotNullParameter(ff, "ff");
            return ApplyFunctor.Defaults.apEval(handle, fa, ff);
        }

        /**
         * Only f is checked. The returned Mapper takes and returns members of the HigherKind
         * family rather than plain A and B.
         */
        public static <A, B> Mapper<HigherKind<Object, ? extends A>, HigherKind<Object, B>> lift(NativeHandle handle, Mapper<? super A, ? extends B> f) {
            Intrinsics.checkNotNullParameter(f, "f");
            return ApplyFunctor.Defaults.lift(handle, f);
        }

        public static <A> HigherKind<Object, UnitValue> voided(NativeHandle handle, HigherKind<Object, ? extends A> fa) {
            Intrinsics.checkNotNullParameter(fa, "$this$void");
            return ApplyFunctor.Defaults.voided(handle, fa);
        }

        /**
         * No function is involved: the bound A extends B lets the result be typed with the
         * supertype B.
         */
        public static <B, A extends B> HigherKind<Object, B> widen(NativeHandle handle, HigherKind<Object, ? extends A> fa) {
            Intrinsics.checkNotNullParameter(fa, "$this$widen");
            return ApplyFunctor.Defaults.widen(handle, fa);
        }

        public static <A, B> HigherKind<Object, Tuple<A, B>> tupleRight(NativeHandle handle, HigherKind<Object, ? extends A> fa, B b) {
            Intrinsics.checkNotNullParameter(fa, "$this$tupleRight");
            return ApplyFunctor.Defaults.tupleRight(handle, fa, b);
        }

        /**
         * f maps A to B and g maps B back to A. All three arguments must be non-null.
         */
        public static <A, B> HigherKind<Object, B> imap(NativeHandle handle, HigherKind<Object, ? extends A> fa, Mapper<? super A, ? extends B> f, Mapper<? super B, ? extends A> g) {
            Intrinsics.checkNotNullParameter(fa, "$this$imap");
            Intrinsics.checkNotNullParameter(f, "f");
            Intrinsics.checkNotNullParameter(g, "g");
            return ApplyFunctor.Defaults.imap(handle, fa, f, g);
        }
    }
}
