/*
 * Function that passes the pair's second element to ffa, discards that result, and returns
 * resolve().
 */
package o

class ResolveDestructureLambda<F> internal constructor(
    private val result: ResolveAlgebra<F>,
    private val ffa: (Any?) -> Any?
) :
        (ValuePair<Any?, Any?>) -> HigherKind<F, *> {
    override fun invoke(p1: ValuePair<Any?, Any?>): HigherKind<F, *> {
        val (fa, b) = p1
        ffa(b)
        return result.resolve<Any?>()
    }

}
