/*
 * For a chat user, replaces the query in the holder with a fresh one from the controller. It then
 * returns that query's group fetch, or an empty Observable. Writing into the Ref makes the new
 * query visible to any code holding the same holder.
 */
package o

import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.chat.groups.GroupListQuery
import com.app.dream11.chat.interfaces.IChatUser
import kotlin.jvm.internal.Ref
import io.reactivex.Observable
import io.reactivex.ObservableSource

class ChannelConnector(
    private val groupListQuery: Ref.ObjectRef<GroupListQuery>,
    private val owner: ChatGroupController
) : Function1<IChatUser, ObservableSource<out ChannelData>?> {

    override fun invoke(it: IChatUser): ObservableSource<out ChannelData>? {
        groupListQuery.element = owner.createGroupListQuery()
        // Comparing with true makes a null query count as having no more groups.
        return if (groupListQuery.element?.hasMoreGroups() == true) {
            groupListQuery.element?.fetchGroupList()
        } else {
            Observable.empty()
        }
    }
}
