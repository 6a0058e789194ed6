/*
 * Adapts Outcome values to an applicative interface whose combiner comes from instance(). The
 * nested Ops helpers check their arguments for null, cast each Kind back to Outcome, and delegate:
 * just wraps a value in Outcome.Value, map calls the Outcome's own map, and ap passes both
 * Outcomes plus the combiner to OutcomeOps.ap.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public interface Applicative<E> extends BaseApplicative<Kind<? extends Object, ? extends E>>,
    OutcomeFunctor<E> {
  Combiner<E> instance();

  final class Ops {
    public static <E, A> Outcome<E, A> just(A value) {
      return (Outcome) new Outcome.Value<>(value);
    }

    public static <E, A, B> Outcome<E, B> map(Kind<? extends Kind<Object, ? extends E>, ? extends A> $this$map, Mapper<? super A, ? extends B> f) {
      Intrinsics.checkParameterIsNotNull($this$map, "$this$map");
      Intrinsics.checkParameterIsNotNull(f, "f");
      return ((Outcome) $this$map).map(f);
    }

    public static <E, A, B> Outcome<E, B> ap(Applicative<E> $this, Kind<? extends Kind<Object, ? extends E>, ? extends A> $this$ap, Kind<? extends Kind<Object, ? extends E>, ? extends Mapper<? super A, ? extends B>> ff) {
      Intrinsics.checkParameterIsNotNull($this$ap, "$this$ap");
      Intrinsics.checkParameterIsNotNull(ff, "ff");
      return OutcomeOps.ap((Kind) (Outcome) $this$ap, $this.instance(), (Outcome) ff);
    }
  }
}
