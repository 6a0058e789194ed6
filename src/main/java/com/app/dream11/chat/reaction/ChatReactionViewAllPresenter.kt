/*
 * Backs the bottom sheet that lists all reactions on a chat message, with one tab per reaction
 * key. Message details are read from the flow state each time they are used. getReactionTabs
 * builds the tabs and writes the total into pageVM.count. removeReaction lowers that total, posts
 * UPDATE_COUNT for the tab and hands the removal to the listener. The loaded and tab-selected
 * events go to socialFeature for tracking.
 */
package com.app.dream11.chat.reaction

import com.app.dream11.chat.chatReactionMap
import `in`.picksgame.R
import o.BasePresenter
import o.BottomSheetLoadedEvent
import app.ChannelUrl
import app.MessageId
import shared.ReactionId
import o.ResourceProvider
import app.SenderId
import common.SocialFeature
import o.ChatHelpers
import o.TabSelectedEvent
import o.ViewEvent
import tracking.runSafely

class ChatReactionViewAllPresenter(val socialFeature: SocialFeature, val resourceProvider: ResourceProvider) :
    BasePresenter<ReactionViewAllBottomSheetVM>(), IReactionBottomSheetHandler,
    IChatReactionBottomSheetListener {

    private var listener: IReactionBottomSheetListener? = null

    /**
     * isDMChannel comes from the flow state, so that state must be set before the VM is built; the
     * VM receives the negated flag.
     */
    override fun initializeVM(): ReactionViewAllBottomSheetVM =
        ReactionViewAllBottomSheetVM(
            resourceProvider,
            this,
            !isDMChannel
        )

    override fun postPageVM(viewModel: ReactionViewAllBottomSheetVM) {
        super.postPageVM(viewModel)
        sendBottomSheetLoadedEvent()
    }

    /**
     * Tabs follow list order, and a key missing from chatReactionMap gets the placeholder circle.
     * Models with 2 and 3 users give two tabs and a count of 5.
     */
    fun getReactionTabs(): ArrayList<ReactionTabVM> {
        val reactionTabs = ArrayList<ReactionTabVM>()
        var totalCount = 0
        chatReactionList.forEach {
            totalCount += it.userIds.size
            reactionTabs.add(
                ReactionTabVM(
                    it.key,
                    chatReactionMap[it.key] ?: R.drawable.drawable_reaction_place_holder_circle,
                    it.userIds.size
                )
            )
        }
        pageVM.count.set(totalCount)
        return reactionTabs
    }

    fun setListener(listener: IReactionBottomSheetListener?) {
        this.listener = listener
    }

    /**
     * When flowState is not a ChatReactionViewAllBottomSheetFlowState, these getters fall back to
     * an empty list, 0, false or an empty string.
     */
    val chatReactionList: ArrayList<ChatReactionModel>
        get() {
            return (flowState as? ChatReactionViewAllBottomSheetFlowState)?.reactionModelList
                ?: arrayListOf()
        }

    val messageId: Long
        get() {
            return (flowState as? ChatReactionViewAllBottomSheetFlowState)?.messageId ?: 0
        }

    val isDMChannel: Boolean
        get() {
            return (flowState as? ChatReactionViewAllBottomSheetFlowState)?.isDMChannel ?: false
        }

    val channelUrl: String
        get() {
            return (flowState as? ChatReactionViewAllBottomSheetFlowState)?.channelUrl ?: ""
        }

    val senderId: String
        get() {
            return (flowState as? ChatReactionViewAllBottomSheetFlowState)?.senderId ?: ""
        }

    override fun onCancelClicked() {
        postViewEvent(ViewEvent(DISMISS_BOTTOM_SHEET, null))
    }

    override fun dismissBottomSheet() {
        postViewEvent(ViewEvent(DISMISS_BOTTOM_SHEET, null))
    }

    /**
     * The tab gets its user-id count minus one, so 3 users give 2 and an unknown key gives 0. The
     * total only drops when it holds a value.
     */
    override fun removeReaction(key: String?, position: Int) {
        pageVM.count.get()?.let { pageVM.count.set(it - 1) }
        // The tab likewise drops one from the count it was built with: the listing's row count
        // covers only its loaded pages.
        postViewEvent(ViewEvent(UPDATE_COUNT, Pair(key, (chatReactionList.find { it.key == key }?.userIds?.size ?: 1) - 1)))
        // If no listener is set, the counts still drop but the removal is not passed on.
        listener?.removeReaction(messageId, key)
    }

    fun sendBottomSheetLoadedEvent() {
        // A sender id that is not numeric is sent as -1.
        runSafely {
            socialFeature.trackEvent(
                BottomSheetLoadedEvent(
                    ChannelUrl(channelUrl), MessageId(messageId),
                    SenderId(ChatHelpers.toNumberOrDefault(senderId, -1L)?.toLong() ?: -1L)
                )
            )
        }
    }

    fun sendTabSelectedEvent(reactionKey: String?) {
        // Tab selection is tracked only outside DM channels, and a null key is sent as an empty
        // reaction id.
        if (!isDMChannel) {
            runSafely {
                socialFeature.trackEvent(
                    TabSelectedEvent(
                        ChannelUrl(channelUrl), MessageId(messageId),
                        ReactionId(reactionKey ?: ""),
                        SenderId(ChatHelpers.toNumberOrDefault(senderId, -1L)?.toLong() ?: -1L)
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Cancel and dismiss both post DISMISS_BOTTOM_SHEET with no payload.
         */
        const val DISMISS_BOTTOM_SHEET = 0
        const val UPDATE_COUNT = 1
    }
}
