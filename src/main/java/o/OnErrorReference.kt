/*
 * Hands any throwable to the repository's onError, forwarding it just as ErrorReference does.
 */
package o

/**
 * Back reference to receiver
 */
class OnErrorReference(
    private val receiver: AvailabilityRepository
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        receiver.onError(throwable)
    }
}
