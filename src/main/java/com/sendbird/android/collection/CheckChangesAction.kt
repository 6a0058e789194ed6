/*
 * Reacts to a group channel's current member state. A joined member triggers a channel refresh, a
 * changelog request and a gap check; any other state tells the collection that the channel was
 * deleted.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.user.MemberState
import kotlin.jvm.internal.Lambda

internal class CheckChangesAction(
    private val collection: BaseMessageCollection<*>
) : Lambda<Unit>(1), (GroupChannel) -> Unit {
    override fun invoke(groupChannel: GroupChannel) {
        Logger.dev(">> ${collection.className}::checkChanges(), memberState: ${groupChannel.myMemberState}, unsafe: ${collection.isDirtyHasPrevious}")
        // Every state other than JOINED leads to the deletion notice for this channel's url.
        when (groupChannel.myMemberState) {
            MemberState.JOINED -> {
                collection.refreshChannel(CollectionEventSource.CHANNEL_CHANGELOG, EventDetail.ChannelChangelogs)
                collection.requestChangeLogs()
                collection.internalCheckHugeGapAndFillGap()

                // hasPrevious is confirmed again only when it is flagged dirty, after the refresh
                // and gap work have been started.
                if (collection.isDirtyHasPrevious) {
                    collection.confirmHasPrevious()
                }
            }
            else -> {
                // The deletion notice is passed to runOnThreadOption together with the collection,
                // not sent directly.
                runOnThreadOption(collection) {
                    collection.notifyChannelDeleted(
                        CollectionEventSource.CHANNEL_CHANGELOG,
                        EventDetail.ChannelChangelogs,
                        groupChannel.url
                    )
                }
            }
        }
    }
}
