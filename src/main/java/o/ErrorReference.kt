/*
 * Forwards any throwable to the repository's onError.
 */
package o

class ErrorReference(
    private val receiver: AvailabilityRepository
) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        receiver.onError(p1)
    }
}
