/*
 * Function mapping an optional pair to lookup of the whole pair, or defaultValue when empty.
 */
package o

class ResolveBaseLambda<F> internal constructor(private val result: ResolveAlgebra<F>) : (OptionalValue<ValuePair<Any?, Any?>>) -> HigherKind<F, *> {
    override fun invoke(option: OptionalValue<ValuePair<Any?, Any?>>): HigherKind<F, *> = option.fold({ result.defaultValue() }) { result.lookup(it) }

}
