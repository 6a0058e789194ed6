/*
 * Runs the join-a-group screen for an invite. When the VM is built, an invite flow state supplies
 * a chat URL. The presenter then connects chat and fetches that group. A user already in the group
 * goes straight to it; anyone else has the channel stored in groupChannel and sees a member
 * preview. A later join request joins that stored channel, logs a join event and posts
 * OPEN_GROUP_CHAT. Both subscriptions are added to compositeDisposable and toggle pageVM.isLoading
 * around their work.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.chatflowstates.GroupInviteFlowState
import com.app.dream11.chat.chatflowstates.GroupInvitePopupFlowState
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.viewmodels.GroupJoinVM
import com.app.dream11.model.ErrorModel
import common.ActionProperty
import o.BasePresenter
import common.GroupIdProperty
import common.GroupJoinPreviewEvent
import common.GroupPreviewShownEvent
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import o.TaskRunner
import o.ViewEvent

class GroupJoinPresenter(val chatFeature: IChatFeature) : BasePresenter<GroupJoinVM>(), GroupJoinVM.GroupJoinHandler {
    /**
     * Set only when a preview is shown for a group the user has not joined; while null,
     * onJoinRequested does nothing.
     */
    var groupChannel: IChatChannel? = null
    private val MAX_PARTICIPANT_LIST = 3

    companion object {
        const val OPEN_GROUP_CHAT = 2
        val MEMBER_LIST = 1
    }

    override fun onJoinRequested() {
        val iChatChannel = this.groupChannel
        if (iChatChannel != null) {
            joinGroup(iChatChannel)
        }
    }

    public override fun initializeVM(): GroupJoinVM {
        val groupJoinVM = GroupJoinVM(this)
        // The two checks are independent, and only these invite states carry a chat URL, so any
        // other flow state returns a VM with nothing loaded.
        if (flowState is GroupInvitePopupFlowState) {
            loadGroupChannel((flowState as GroupInvitePopupFlowState).chatUrl, groupJoinVM)
        }
        if (flowState is GroupInviteFlowState) {
            loadGroupChannel((flowState as GroupInviteFlowState).chatUrl, groupJoinVM)
        }
        return groupJoinVM
    }

    fun loadGroupChannel(url: String, pageVM: GroupJoinVM) {
        compositeDisposable.add(
            chatFeature.connectChat().flatMap { chatFeature.getGroupById(url) }
                .doOnSubscribe {
                    pageVM.isLoading.set(true)
                    pageVM.hideInitialLoader.set(true)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    pageVM.isLoading.set(false)
                    // Members go straight to the group; others see a preview first.
                    if (it.hasUserJoinedThisGroup()) {
                        openGroup(it.channelUrl)
                    } else {
                        chatFeature.trackChatEvents(GroupPreviewShownEvent(GroupIdProperty(it.channelUrl)))
                        groupChannel = it
                        showPreview(it)
                    }
                }, {
                    pageVM.isLoading.set(false)
                })
        )
    }

    fun showPreview(chatChannel: IChatChannel) {
        val calculateLimit = calculateLimit(chatChannel.memberCount, MAX_PARTICIPANT_LIST)
        // addAll appends to whatever memberList already holds rather than replacing it.
        pageVM.memberList.addAll(chatChannel.getMembers(calculateLimit))
        pageVM.chatChannel = chatChannel
        // The MEMBER_LIST event carries the same list instance the VM holds.
        postViewEvent(ViewEvent(MEMBER_LIST, pageVM.memberList))
    }

    // Returns -1 when exactly one member would be left out, else the participant limit.
    fun calculateLimit(memberCount: Int, limit: Int): Int {
        // With MAX_PARTICIPANT_LIST 3, memberCount 4 gives -1, while memberCount 3 or 5 gives 3.
        // Apart from the -1 case, the result is always MAX_PARTICIPANT_LIST, not the limit
        // argument.
        return if (limit + 1 == memberCount) -1 else MAX_PARTICIPANT_LIST
    }

    fun joinGroup(groupChannel: IChatChannel) {
        compositeDisposable.add(
            chatFeature.connectChat().flatMap { groupChannel.joinChannel() }
                .doOnSubscribe {
                    pageVM.isLoading.set(true)
                }
                .doOnNext {
                    // The join action is logged in doOnNext, before the subscriber opens the
                    // group.
                    sendGroupJoinPreviewEvents(groupChannel.channelUrl, "join")
                }
                .subscribe({
                    pageVM.isLoading.set(false)
                    openGroup(groupChannel.channelUrl)
                }, {
                    // Only ErrorModel failures set an error message; any other error just clears
                    // the loader.
                    if (it is ErrorModel) {
                        pageVM.errorMessage = it.error.msgText
                    }
                    pageVM.isLoading.set(false)
                })
        )
    }

    fun sendGroupJoinPreviewEvents(groupId: String, action: String) {
        TaskRunner.execute {
            chatFeature.trackChatEvents(GroupJoinPreviewEvent(ActionProperty(action), GroupIdProperty(groupId)))
        }
    }

    fun openGroup(groupId: String) {
        // Both the already-joined shortcut and the post-join path open the group with the
        // "deeplink" source tag.
        postViewEvent(ViewEvent(OPEN_GROUP_CHAT, GroupChatFlowState(groupId, "deeplink")))
    }
}
