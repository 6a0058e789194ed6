package o

/**
 * Returns [other] when there is no value; otherwise looks up the second element and returns [ResolveAlgebra.unit].
 */
class ResolveOtherLambda<F, R> internal constructor(private val result: ResolveAlgebra<F>, private val other: HigherKind<F, R>) : (OptionalValue<ValuePair<Any?, Any?>>) -> HigherKind<F, *> {
    /**
     * The first element is ignored. An empty option yields other as-is.
     */
    override fun invoke(p1: OptionalValue<ValuePair<Any?, Any?>>): HigherKind<F, *> = p1.fold({ other }) { (fa, restricted) ->
        result.lookup(restricted)
        result.unit()
    }

}
