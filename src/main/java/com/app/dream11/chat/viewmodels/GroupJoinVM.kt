package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IGroupUser

/**
 * The group preview shown before joining by invite: the group's name, cover and member count, the
 * first members, a loader while the group is read or joined, and the join error if any. The join
 * button goes to [groupJoinHandler].
 */
class GroupJoinVM(val groupJoinHandler: GroupJoinHandler?) : BaseObservable() {
    val isLoading = ObservableField(false)

    val hideInitialLoader = ObservableField(false)

    val memberList = ObservableArrayList<IGroupUser>()

    @get:Bindable
    var chatChannel: IChatChannel? = null
        set(value) {
            field = value
            notifyChange()
        }

    @get:Bindable
    var errorMessage: String? = null
        set(value) {
            field = value
            notifyChange()
        }

    val groupName: String
        @Bindable get() = chatChannel?.channelName.orEmpty()

    val coverImage: String
        @Bindable get() = chatChannel?.channelProfileUrl.orEmpty()

    val groupMemberCount: Int
        @Bindable get() = chatChannel?.memberCount ?: 0

    interface GroupJoinHandler {
        fun onJoinRequested()
    }
}
