/*
 * Applies a wrapped function to a wrapped value, treating both as Either: a Right value is fed to
 * the function once the Eval holding it is forced, while a Left short-circuits.
 */
package o

interface Applicative<L> : Functor<Kind<Any, L>>, Traversable<L> {

    fun <A, B> Kind<Kind<Any, L>, A>.apEval(ff: Eval<Kind<Kind<Any, L>, (A) -> B>>): Eval<Kind<Kind<Any, L>, B>> =
            (this as Either<L, A>).let { instance ->

                when (instance) {
                    is Either.Right -> {
                        val a: A = instance.value
                        ff.map {

                            (it as Either<L, (A) -> B>).map { f -> f(a) }

                        }
                    }
                    is Either.Left -> {
                        val a: L = instance.value

                        // A Left never touches ff, so its lazy function is never evaluated.
                        Eval.now(a.wrap())
                    }
                }

            }

    fun <A, B> Kind<Kind<Any, L>, A>.ap(ff: Kind<Kind<Any, L>, (A) -> B>): Either<L, B> =
            eitherAp(this as Either<L, A>, ff)
}
