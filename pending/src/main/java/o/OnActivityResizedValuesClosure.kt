/*
 * Wraps a value as a success if the predicate accepts it, otherwise as a failure.
 */
package o

class OnActivityResizedValuesClosure<F, E>(
    private val resized: ErrorHandlingContext<F, E>,
    private val predicate: (Any?) -> Boolean,
    private val error: () -> Any?
) : (Any?) -> WrappedValue {

    /**
     * The error supplier is called only when the predicate rejects the input.
     */
    override fun invoke(e: Any?): WrappedValue =
        if (predicate.invoke(e)) resized.transformSuccess(e)
        else resized.transformFailure(error.invoke())
}
