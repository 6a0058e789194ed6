/*
 * Forwards a block-user failure to the presenter's onUserBlockedFailure, serving as an Rx error
 * consumer.
 */
package o

/**
 * Back reference to receiver
 */
class BlockFailureReference(
    private val receiver: BlockUserPresenter
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        receiver.onUserBlockedFailure(throwable)
    }
}
