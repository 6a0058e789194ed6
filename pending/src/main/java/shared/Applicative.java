/*
 * Static helpers that give Either, with its left type L fixed, the applicative operations. pure
 * wraps a value through EitherFactory.of, map casts the higher-kinded receiver to Either and calls
 * its own map, and ap and apEval hand both arguments to Apply.Defaults. Each helper first checks
 * its arguments with Intrinsics.checkNotNull, which throws on null.
 */
package shared;

import kotlin.jvm.internal.Intrinsics;

public interface Applicative<L> extends ApplicativeBase<Kind<?, ? extends L>>, Apply<L> {

   public static final class Ops {
      public static <L, A> Either<L, A> pure(A value) {
         return EitherFactory.of(value);
      }

      /**
       * The cast assumes every receiver of this kind is an Either; any other implementation fails
       * here with a ClassCastException.
       */
      public static <L, A, B> Either<L, B> map(Kind<? extends Kind<Object, ? extends L>, ? extends A> receiver, Func<? super A, ? extends B> f) {
         Intrinsics.checkNotNull(receiver, "$this$map");
         Intrinsics.checkNotNull(f, "");
         return ((Either)receiver).map(f);
      }

      public static <L, A, B> Either<L, B> ap(Kind<? extends Kind<Object, ? extends L>, ? extends A> receiver, Kind<? extends Kind<Object, ? extends L>, ? extends Func<? super A, ? extends B>> ff) {
         Intrinsics.checkNotNull(receiver, "$this$ap");
         Intrinsics.checkNotNull(ff, "ff");
         return Apply.Defaults.ap(receiver, ff);
      }

      public static <L, A, B> Eval<Kind<Kind<Object, L>, B>> apEval(Kind<? extends Kind<Object, ? extends L>, ? extends A> receiver, Eval<? extends Kind<? extends Kind<Object, ? extends L>, ? extends Func<? super A, ? extends B>>> ff) {
         Intrinsics.checkNotNull(receiver, "$this$apEval");
         Intrinsics.checkNotNull(ff, "ff");
         return Apply.Defaults.apEval(receiver, ff);
      }
   }
}
