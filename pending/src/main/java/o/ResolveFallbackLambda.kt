package o

/**
 * Returns [fb] when there is no value; otherwise hands the second element to [ffa],
 * binds the first element with [ffa] and returns [ResolveAlgebra.unit].
 */
class ResolveFallbackLambda<F> internal constructor(private val result: ResolveAlgebra<F>, private val fb: HigherKind<F, *>, private val ffa: (Any?) -> Any?) : (OptionalValue<ValuePair<HigherKind<F, Any?>, Any?>>) -> HigherKind<F, *> {
    /**
     * An empty option returns fb unchanged, and ffa is never called.
     */
    override fun invoke(option: OptionalValue<ValuePair<HigherKind<F, Any?>, Any?>>): HigherKind<F, *> = option.fold({ fb }) { (fa, b) ->
        ffa(b)
        // ffa runs on the second element before bind. Both results are discarded, so only their
        // side effects matter.
        result.bind(fa, ffa)
        result.unit()
    }

}
