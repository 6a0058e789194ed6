/*
 * Ignores its argument and returns the value of the target's source thunk.
 */
package o

class SourceValueLambda internal constructor(private val target: PairThunk<*, *>) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = target.source.value()
}
