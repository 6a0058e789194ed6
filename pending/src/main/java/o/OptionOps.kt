/*
 * Derives first-element lookups and monadic folds from the abstract foldR and foldL that each
 * implementation supplies.
 */
package o

interface OptionOps<F> {

  fun <A> firstOption(fa: Kind<F, A>): Option<A> =
    firstOrNone(fa)

  /**
   * Short-circuits: lb, the rest of the fold, is used only when f(a) is false; empty input yields
   * None.
   */
  fun <A> find(fa: Kind<F, A>, f: (A) -> Boolean): Option<A> =
    foldR(fa, Eval.now<Option<A>>(None)) { a, lb -> if (f(a)) Eval.now<Option<A>>(Some(a)) else lb }.value()

  fun <A> firstOrNone(fa: Kind<F, A>): Option<A> =
    find(fa) { true }

  fun <A, B> foldR(fa: Kind<F, A>, lb: Eval<B>, f: (A, Eval<B>) -> Eval<B>): Eval<B>
  fun <A, B> foldRMap(fa: Kind<F, A>, f: (A) -> B, g: (A, Eval<B>) -> Eval<B>): Eval<Option<B>>
  fun <A, B> foldL(fa: Kind<F, A>, b: B, f: (B, A) -> B): B

  fun <G, A, B> foldM(fa: Kind<F, A>, m: Applicative<G>, b: B, f: (B, A) -> Kind<G, B>): Kind<G, B> =
    foldL(fa, m.just(b)) { gb, a -> m.flatMap(gb) { f(it, a) } }

  companion object
}
