/*
 * Applies an optional function to an optional value lazily: a None receiver yields an eager None
 * without forcing ff, while Some maps its value through ff.
 */
package o

interface Applicative : Apply<Any> {

    @Suppress("UNCHECKED_CAST")
    fun <A, B> Kind<Any, A>.apEval(ff: Eval<Kind<Any, (A) -> B>>): Eval<Kind<Any, B>> {
        return when (val option = this as Option<A>) {
            is None -> Eval.now(None)
            is Some -> {
                val value = option.value
                ff.map { it ->
                    (it as Option<(A) -> B>).map { f -> f(value) }
                }
            }
        }
    }
}
