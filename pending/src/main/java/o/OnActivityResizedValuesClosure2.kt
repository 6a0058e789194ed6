/*
 * Converts an Outcome into a wrapped value, sending Success payloads and Failure errors to the
 * matching transform.
 */
package o

class OnActivityResizedValuesClosure2<F, E>(
    private val resized: ErrorHandlingContext<F, E>
) : (Outcome) -> WrappedValue {

    override fun invoke(it: Outcome): WrappedValue = when (it) {
        is Outcome.Success -> resized.transformSuccess(it.value)
        is Outcome.Failure -> resized.transformFailure(it.error)
    }
}
