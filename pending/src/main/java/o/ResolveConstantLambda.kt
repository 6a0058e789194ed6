/*
 * Function ignoring its argument and always returning the algebra's defaultValue.
 */
package o

class ResolveConstantLambda<F> internal constructor(private val result: ResolveAlgebra<F>) :
        (Any?) -> HigherKind<F, *> {
    override fun invoke(p1: Any?): HigherKind<F, *> = result.defaultValue()

}
