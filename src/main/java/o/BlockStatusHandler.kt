/*
 * Forwards a block response's status, with userGuid, to owner.updateConnectionStatus.
 */
package o

import com.app.dream11.core.service.graphql.api.privacyscreen.BlockMutation

class BlockStatusHandler(val userGuid: String?, val owner: SocialRepository) : Function1<BlockMutation.Data, Unit> {
    override fun invoke(data: BlockMutation.Data) {
        val status = data.blockV2?.status
        // Nothing is updated when either the status or userGuid is null.
        if(status != null){
            val guid = userGuid
            if(guid != null){
                owner.updateConnectionStatus(status, guid)
            }
        }
    }
}
