/*
 * On error, disposes the query currently in the holder, if there is one, and then disconnects chat
 * through the controller's chat feature.
 */
package o

import com.app.dream11.chat.groups.GroupListQuery
import kotlin.jvm.internal.Ref

class ChannelErrorHandler(
    private val groupListQuery: Ref.ObjectRef<GroupListQuery>,
    private val owner: ChatGroupController
) : Function1<Throwable, Unit> {

    override fun invoke(t: Throwable) {
        groupListQuery.element?.dispose()
        owner.chatFeature().disconnectChat()
    }
}
