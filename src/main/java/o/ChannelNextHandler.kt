/*
 * On each ChannelData, ignores its content. It disposes the query currently in the holder, if
 * there is one, and disconnects chat through the controller's chat feature.
 */
package o

import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.chat.groups.GroupListQuery
import kotlin.jvm.internal.Ref

class ChannelNextHandler(
    private val groupListQuery: Ref.ObjectRef<GroupListQuery>,
    private val owner: ChatGroupController
) : Function1<ChannelData, Unit> {

    override fun invoke(t: ChannelData) {
        groupListQuery.element?.dispose()
        owner.chatFeature().disconnectChat()
    }
}
