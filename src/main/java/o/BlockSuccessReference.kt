/*
 * Passes the block mutation's result data to the presenter's onUserBlockedSuccess, acting as the
 * success consumer in blockUser's subscription.
 */
package o

import com.app.dream11.core.service.graphql.api.privacyscreen.BlockMutation

/**
 * Back reference to receiver
 */
class BlockSuccessReference(
    private val receiver: BlockUserPresenter
) : (BlockMutation.Data) -> Unit {

    override fun invoke(output: BlockMutation.Data) {
        receiver.onUserBlockedSuccess(output)
    }
}
