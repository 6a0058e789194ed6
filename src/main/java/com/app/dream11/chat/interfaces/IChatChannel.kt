/*
 * Declares the contract a chat channel offers the chat screens. It covers read-only channel state,
 * such as URL, name, counts, and mute, operator and freeze flags. It also covers operations that
 * send, fetch, moderate and react to messages. Most operations return RxJava Observables, so
 * results and errors reach the caller through those streams. Message history is paged by
 * timestamps: callers pass the time of a message they already hold to fetch changes, older pages
 * or newer pages. Sendbird SDK types appear directly in the member query and in the reaction
 * methods.
 */
package com.app.dream11.chat.interfaces

import com.app.dream11.chat.ISendbirdDataExtractor
import com.app.dream11.chat.helpers.ChatData
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.MuteInfo
import com.app.dream11.chat.sendbird.ChatChannelMessageEvent
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.user.query.MemberListQuery
import o.LinkPreview
import io.reactivex.Observable

interface IChatChannel {
    val isGroupChannel: Boolean
    val channelUrl: String
    val invitationUrl: String
    val channelType: String
    val channelName: String
    val channelProfileUrl: String
    val channelDescription: String
    val chatDataEvents: Observable<ChatData>
    val sendBirdDataExtractor: ISendbirdDataExtractor
    /**
     * Typed as nullable, so callers must handle a channel that has no last message to report.
     */
    val lastMessage: IMessage?
    val draftedMessage: String?
    fun createdAt(): Long
    val isPushEnabled: Boolean
    val currentUserMuteInfo: Observable<MuteInfo>
    val isUserMuted: Boolean
    val isUserOperator: Boolean
    val isGroupFrozen: Boolean
    val unreadMessageCount: Int
    val memberCount: Int
    val participantCount: Int
    val messageResultPageSize: Int
    val prevNextMessagseResultSize: Int
    val participantListQuery:MemberListQuery

    /**
     * Returns the list synchronously rather than as a stream. When the caller omits limit, it
     * defaults to -1.
     */
    fun getMembers(limit: Int = -1): List<IGroupUser>
    /**
     * The three send methods emit a ChatChannelMessageEvent typed as nullable, so subscribers must
     * allow for a null value.
     */
    fun sendTextMessage(text: String, type: LinkPreview?, customType: String, repliedMessageId: String?): Observable<ChatChannelMessageEvent?>
    fun sendFileMessage(path: String, text: String, caption: String?, mime: String, data: String?): Observable<ChatChannelMessageEvent?>
    fun sendGiphyGifStickerMediaMessage(text: String, mime: String, path: String, gifWidth: Int, gifHeight: Int, data: String) : Observable<ChatChannelMessageEvent?>
    /**
     * The share methods report only a Boolean outcome, unlike the send methods, which emit a
     * message event.
     */
    fun shareTextMessageToGroup(text: String, type: LinkPreview?): Observable<Boolean>
    fun shareFileMessageToGroup(path: String, text: String, caption: String?, mime: String): Observable<Boolean>
    fun sendTypingEvent(isTyping: Boolean)
    fun refresh(): Observable<Boolean>
    fun joinChannel():Observable<Boolean>
    fun initializeChannel(): Observable<Boolean>
    fun markMessagesAsRead()

    /**
     * The partial flag defaults to false here. The three methods below require callers to pass it
     * explicitly.
     */
    fun fetchInitialMessages(isSucceded:Boolean,partial:Boolean = false): Observable<List<IMessage>>
    /**
     * lastReadTs and firstReadTs anchor each page to a message the caller already holds.
     */
    fun fetchMessagesChanges(lastReadTs:Long,partial:Boolean): Observable<List<IMessage>>
    fun fetchPreviousSucceededMessages(lastReadTs:Long,partial:Boolean): Observable<List<IMessage>>
    fun fetchNextMessages(firstReadTs:Long,partial:Boolean): Observable<List<IMessage>>

    fun getGroupMemberInfo(userId: String, searchTerm: String): Observable<IGroupUser>


    fun setMessageDraft(text: String)
    fun setPushPreference(isPushEnabled: Boolean): Observable<Boolean>

    fun hasUserJoinedThisGroup(): Boolean
    fun freezeChannel(): Observable<Boolean>
    fun unfreezeChannel(): Observable<Boolean>
    fun leaveGroup(): Observable<Boolean>

    /**
     * Removing a member takes the search term and an invite user type along with the user id.
     */
    fun removeUser(groupUserId: String, searchTerm: String, inviteUserType: Int): Observable<Boolean>

    /**
     * Reactions act on the raw Sendbird BaseMessage rather than on IMessage, and emit the Sendbird
     * ReactionEvent.
     */
    fun addMessageReaction(chatMessage: BaseMessage, reaction: String): Observable<ReactionEvent>
    fun removeMessageReaction(chatMessage: BaseMessage, reaction: String): Observable<ReactionEvent>
    fun destroyChannel()

    /**
     * Only this time-based fetch takes isOperator, which defaults to false.
     */
    fun getMessagesBeforeTime(time: Long, isPartial:Boolean,isOperator: Boolean = false): Observable<List<IMessage>>
    fun getMessagesAfterTime(time: Long,isPartial:Boolean): Observable<List<IMessage>>
    fun getPreviousAndNextMessages(time: Long,isPartial:Boolean): Observable<List<IMessage>>
    fun getParticipantListPagination(participantListQuery: IChatGroupMemberList): Observable<List<IGroupUser>>

    fun sendContestToGroup(chatContestCard: ChatContestCard, isDMEnabled: Boolean, isAdmin: Boolean): Observable<ChatChannelMessageEvent?>


}
