/*
 * Generic algebra over higher kinds that adds a resolve operation.
 */
package o

interface ResolveAlgebra<F> : KindOperations<F> {
    fun <A> resolve(): HigherKind<F, A>

    class Resolve
}
