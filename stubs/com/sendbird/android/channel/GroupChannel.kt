// Stand-in for the chat SDK's public API (not served): a group channel served by the in-memory chat
// service (members, operators, messages, files, reactions, typing, read state, bans, freeze, mute, push).
package com.sendbird.android.channel

import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.FileMessageHandler
import com.sendbird.android.handler.GroupChannelCallbackHandler
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.handler.MyMutedInfoHandler
import com.sendbird.android.handler.ReactionHandler
import com.sendbird.android.handler.UserMessageHandler
import com.sendbird.android.internal.StandInStore
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.ReactionEventAction
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.GroupChannelCreateParams
import com.sendbird.android.params.GroupChannelListQueryParams
import com.sendbird.android.params.GroupChannelUpdateParams
import com.sendbird.android.params.MemberListQueryParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.user.Member
import com.sendbird.android.user.MemberState
import com.sendbird.android.user.MutedState
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.RestrictionInfo
import com.sendbird.android.user.RestrictionType
import com.sendbird.android.user.Sender
import com.sendbird.android.user.User
import com.sendbird.android.user.query.MemberListQuery
import com.sendbird.android.user.query.OperatorListQuery
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

class GroupChannel internal constructor(url: String) : BaseChannel(url) {
    /** Built from a server reply with the SDK objects it works through (the feed channel keeps one so). */
    internal constructor(
        context: com.sendbird.android.internal.main.SendbirdContext,
        channelManager: com.sendbird.android.internal.channel.ChannelManager,
        messageManager: com.sendbird.android.internal.message.MessageManager,
        json: com.google.gson.JsonObject,
    ) : this(json.get("channel_url")?.takeIf { it.isJsonPrimitive }?.asString ?: "") {
        attach(context, messageManager, channelManager)
        update(json)
    }

    /** Setters for a channel that delegates its fields here (the feed channel). */
    internal var _name: String
        get() = name
        set(value) { name = value }
    internal var _url: String
        get() = url
        set(value) { url = value }
    internal var _createdAt: com.sendbird.android.internal.utils.Milliseconds
        get() = com.sendbird.android.internal.utils.Milliseconds.box_impl(createdAt)
        set(value) { createdAt = value.value }

    enum class PushTriggerOption { DEFAULT, ALL, MENTION_ONLY, OFF }

    override val channelType: ChannelType get() = ChannelType.GROUP

    var isPublic: Boolean = false
        internal set
    var isSuper: Boolean = false
        internal set
    var isDistinct: Boolean = false
        internal set

    /** The time range of this channel's messages that the local cache holds in sync (SDK cache parts). */
    @Volatile internal var messageChunk: com.sendbird.android.internal.message.MessageChunk? = null
        private set

    /** Messages before this time are hidden from this user (set by the server; null when none). */
    @Volatile internal var messageOffsetTimestamp: Long? = null

    /** Widens the synced range by [chunk] (or sets it when there is none); true when it changed. */
    @Synchronized
    internal fun updateMessageChunk(chunk: com.sendbird.android.internal.message.MessageChunk?): Boolean {
        if (chunk == null) return false
        val current = messageChunk
        if (current == null) { messageChunk = chunk; return true }
        val before = com.sendbird.android.internal.message.MessageChunk(current.oldestTs, current.latestTs, current.prevSyncDone)
        if (!current.merge(chunk)) {
            if (current.isOlderThan(chunk)) { messageChunk = chunk; return true }
            return false
        }
        return current != before
    }

    /** Widens the synced range by every fetched chunk; true when it changed. */
    @Synchronized
    internal fun updateMessageChunk(chunks: List<com.sendbird.android.internal.message.MessageChunk>?): Boolean {
        var changed = false
        chunks?.forEach { if (updateMessageChunk(it)) changed = true }
        return changed
    }

    private val memberList = ArrayList<Member>()
    private val messageList = ArrayList<BaseMessage>()
    private val bans = HashMap<String, RestrictionInfo>()
    private val mutes = HashMap<String, RestrictionInfo>()
    private val unread = HashMap<String, Int>()
    private val typing = HashMap<String, Long>()
    private val pushOptions = HashMap<String, PushTriggerOption>()

    val members: List<Member> get() = synchronized(this) { ArrayList(memberList) }
    val memberCount: Int get() = synchronized(this) { memberList.size }
    val joinedMemberCount: Int get() = synchronized(this) { memberList.count { it.memberState == MemberState.JOINED } }

    val lastMessage: BaseMessage?
        get() = synchronized(this) { messageList.lastOrNull()?.copyForClient() }

    /** Writes the changed user fields into the members they belong to (member change logs). */
    internal fun updateMembers(users: List<User>) = synchronized(this) {
        users.forEach { u ->
            memberList.firstOrNull { it.userId == u.userId }?.let { m ->
                m.nickname = u.nickname; m.profileUrl = u.profileUrl; m.isActive = u.isActive; m.putMeta(u.metaData)
            }
        }
    }

    private fun me(): String? = SendbirdChat.getCurrentUser()?.userId
    /** Whose view of the channel this object gives: the connected user, else the last one (as the SDK's objects keep their values). */
    private fun viewer(): String? = me() ?: StandInStore.lastUser?.userId
    private fun member(userId: String?): Member? = synchronized(this) { memberList.firstOrNull { it.userId == userId } }

    var unreadMessageCount: Int
        get() = synchronized(this) { unread[viewer()] ?: 0 }
        internal set(value) { me()?.let { synchronized(this) { unread[it] = value } } }

    /** Unread messages that mention the current user (the stand-in service sends no mentions). */
    var unreadMentionCount: Int = 0
        internal set

    private val lastRead = HashMap<String, Long>()

    /** When the current user last read this channel. */
    val myLastRead: Long get() = synchronized(this) { lastRead[viewer()] ?: 0L }

    /** Moves [userId]'s read time forward to [ts]; true when it changed. */
    internal fun updateReadReceipt(userId: String, ts: Long): Boolean = synchronized(this) {
        if ((lastRead[userId] ?: 0L) >= ts) false else { lastRead[userId] = ts; true }
    }
    val myMemberState: MemberState get() = member(viewer())?.memberState ?: MemberState.NONE
    val myRole: Role get() = member(viewer())?.role ?: Role.NONE
    val myMutedState: MutedState get() = if (activeMute(viewer()) != null) MutedState.MUTED else MutedState.UNMUTED
    val myPushTriggerOption: PushTriggerOption get() = synchronized(this) { pushOptions[viewer()] ?: PushTriggerOption.DEFAULT }
    val isTyping: Boolean get() = typingUsers.isNotEmpty()

    /** Users other than the current one who typed within the last 10 seconds. */
    val typingUsers: List<User>
        get() = synchronized(this) {
            val limit = System.currentTimeMillis() - TYPING_TTL
            typing.filter { it.key != me() && it.value >= limit }.keys.map { StandInStore.user(it) }
        }

    fun isOperator(userId: String?): Boolean = member(userId)?.role == Role.OPERATOR

    private fun activeMute(userId: String?): RestrictionInfo? = synchronized(this) {
        val info = mutes[userId] ?: return null
        if (info.endAt in 0 until System.currentTimeMillis()) { mutes.remove(userId); null } else info
    }

    private fun activeBan(userId: String?): RestrictionInfo? = synchronized(this) {
        val info = bans[userId] ?: return null
        if (info.endAt in 0 until System.currentTimeMillis()) { bans.remove(userId); null } else info
    }

    private fun BaseMessage.copyForClient(): BaseMessage = copyMessage()

    private fun dispatch(block: (GroupChannelHandler) -> Unit) {
        val hs = StandInStore.channelHandlersSnapshot().filterIsInstance<GroupChannelHandler>()
        StandInStore.postEvent { hs.forEach(block) }
    }

    private fun dispatchBase(block: (com.sendbird.android.handler.BaseChannelHandler) -> Unit) {
        val hs = StandInStore.channelHandlersSnapshot()
        StandInStore.postEvent { hs.forEach(block) }
    }

    private fun fail(handler: ((SendbirdException) -> Unit), e: SendbirdException) = StandInStore.post { handler(e) }

    private fun checkOperator(): SendbirdException? =
        StandInStore.requireConnected() ?: if (!isOperator(me()))
            SendbirdException("Not authorized. The current user is not an operator.", SendbirdException.ERR_NOT_OPERATOR) else null

    /** Why the current user cannot send here, or null. */
    private fun sendError(): SendbirdException? {
        StandInStore.requireConnected()?.let { return it }
        val m = member(me())
        if (m == null || m.memberState != MemberState.JOINED)
            return SendbirdException("The current user is not a member of this channel.", SendbirdException.ERR_NOT_A_MEMBER)
        if (isFrozen && m.role != Role.OPERATOR)
            return SendbirdException("The channel is frozen.", SendbirdException.ERR_CHANNEL_FROZEN)
        if (activeMute(m.userId) != null)
            return SendbirdException("The current user is muted in this channel.", SendbirdException.ERR_USER_MUTED)
        return null
    }

    private fun senderOf(userId: String): Sender = Sender(StandInStore.user(userId), member(userId)?.role ?: Role.NONE)

    /** Stores a sent message, updates unread counts and tells live collections. */
    internal fun store(message: BaseMessage, fromUserId: String?) {
        synchronized(this) {
            message.messageId = StandInStore.nextId()
            message.createdAt = StandInStore.now()
            message.sendingStatus = SendingStatus.SUCCEEDED
            messageList.add(message)
            memberList.filter { it.userId != fromUserId && it.memberState == MemberState.JOINED }
                .forEach { unread[it.userId] = (unread[it.userId] ?: 0) + 1 }
            if (fromUserId != null) typing.remove(fromUserId)
        }
        StandInStore.channelChanged(this, "EVENT_MESSAGE_SENT")
    }

    internal fun messagesSnapshot(): List<BaseMessage> = synchronized(this) { messageList.map { it.copyForClient() } }

    fun sendUserMessage(params: UserMessageCreateParams, handler: UserMessageHandler?): UserMessage {
        val userId = me() ?: ""
        val msg = UserMessage(url, 0L, UUID.randomUUID().toString(), params.message, params.data ?: "",
            params.customType ?: "", StandInStore.now(), if (userId.isEmpty()) null else senderOf(userId))
        msg.sendingStatus = SendingStatus.PENDING
        msg.parentMessageId = params.parentMessageId
        val pending = msg.copyMessage() as UserMessage
        val err = sendError()
        StandInStore.post {
            if (err != null) {
                msg.sendingStatus = SendingStatus.FAILED; msg.errorCode = err.code
                handler?.onResult(msg, err)
            } else {
                store(msg, userId)
                handler?.onResult(msg.copyMessage() as UserMessage, null)
            }
        }
        return pending
    }

    fun sendFileMessage(params: FileMessageCreateParams, handler: FileMessageHandler?): FileMessage {
        val userId = me() ?: ""
        val file = params.file
        val name = params.fileName ?: file?.name ?: ""
        // Without a given MIME type the SDK takes it from the uploaded file's name.
        val mime = params.mimeType ?: guessMime(file?.name ?: name)
        val msg = FileMessage(url, 0L, UUID.randomUUID().toString(), params.fileUrl ?: "", name, mime,
            params.fileSize ?: (file?.length()?.toInt() ?: 0), params.data ?: "", params.customType ?: "",
            StandInStore.now(), if (userId.isEmpty()) null else senderOf(userId))
        msg.sendingStatus = SendingStatus.PENDING
        msg.parentMessageId = params.parentMessageId
        val pending = msg.copyMessage() as FileMessage
        var err = sendError()
        StandInStore.post {
            if (err == null && file != null) {
                try { msg.url = StandInStore.storeFile(name, file.readBytes()) } catch (e: Exception) {
                    err = SendbirdException("Failed to upload file: " + e.message, SendbirdException.ERR_FILE_UPLOAD, e)
                }
            } else if (err == null && msg.url.isEmpty()) {
                err = SendbirdException("A file or a file url is required.", SendbirdException.ERR_INVALID_PARAMETER)
            }
            val e = err
            if (e != null) {
                msg.sendingStatus = SendingStatus.FAILED; msg.errorCode = e.code
                handler?.onResult(msg, e)
            } else {
                store(msg, userId)
                handler?.onResult(msg.copyMessage() as FileMessage, null)
            }
        }
        return pending
    }

    private fun guessMime(name: String): String = when (name.substringAfterLast('.', "").lowercase()) {
        "jpg", "jpeg" -> "image/jpeg"; "png" -> "image/png"; "gif" -> "image/gif"; "webp" -> "image/webp"
        else -> "application/octet-stream"
    }

    private fun react(message: BaseMessage, key: String, op: ReactionEventAction, handler: ReactionHandler?) {
        val err = StandInStore.requireConnected()
            ?: if (member(me())?.memberState != MemberState.JOINED)
                SendbirdException("The current user is not a member of this channel.", SendbirdException.ERR_NOT_A_MEMBER) else null
        if (err != null) { StandInStore.post { handler?.onResult(null, err) }; return }
        val event: ReactionEvent?
        synchronized(this) {
            val stored = messageList.firstOrNull { it.messageId == message.messageId }
            event = stored?.let { ReactionEvent(it.messageId, key, me()!!, op, StandInStore.now()) }
            if (event != null) stored.applyReactionEvent(event)
        }
        if (event == null) {
            StandInStore.post { handler?.onResult(null, SendbirdException("Message not found.", SendbirdException.ERR_RESOURCE_NOT_FOUND)) }
            return
        }
        StandInStore.post { handler?.onResult(event, null) }
        dispatchBase { it.onReactionUpdated(this, event) }
        StandInStore.channelChanged(this, "EVENT_REACTION_UPDATED")
    }

    fun addReaction(message: BaseMessage, key: String, handler: ReactionHandler?) = react(message, key, ReactionEventAction.ADD, handler)
    fun deleteReaction(message: BaseMessage, key: String, handler: ReactionHandler?) = react(message, key, ReactionEventAction.DELETE, handler)

    fun startTyping() { me()?.let { synchronized(this) { typing[it] = System.currentTimeMillis() } } }
    fun endTyping() { me()?.let { synchronized(this) { typing.remove(it) } } }

    /** Another user's typing change (used by the stand-in server and tests); tells the handlers. */
    fun setUserTyping(userId: String, isTyping: Boolean) {
        synchronized(this) { if (isTyping) typing[userId] = System.currentTimeMillis() else typing.remove(userId) }
        dispatch { it.onTypingStatusUpdated(this) }
    }

    @JvmOverloads
    fun markAsRead(handler: CompletionHandler? = null) {
        val err = StandInStore.requireConnected()
        if (err == null) synchronized(this) { unread[me()!!] = 0; lastRead[me()!!] = StandInStore.now() }
        StandInStore.post { handler?.onResult(err) }
        if (err == null) StandInStore.channelChanged(this, "EVENT_CHANNEL_CHANGED")
    }

    fun markAsUnread(count: Int) { me()?.let { synchronized(this) { unread[it] = count } } }

    fun setMyPushTriggerOption(option: PushTriggerOption, handler: CompletionHandler?) {
        val err = StandInStore.requireConnected()
        if (err == null) synchronized(this) { pushOptions[me()!!] = option }
        StandInStore.post { handler?.onResult(err) }
    }

    fun join(handler: CompletionHandler?) {
        val userId = me()
        val err = StandInStore.requireConnected() ?: when {
            activeBan(userId) != null -> SendbirdException("The user is banned from this channel.", SendbirdException.ERR_BANNED)
            !isPublic && member(userId)?.memberState != MemberState.INVITED ->
                SendbirdException("Not authorized to join this channel.", SendbirdException.ERR_NOT_OPERATOR)
            else -> null
        }
        if (err != null) { StandInStore.post { handler?.onResult(err) }; return }
        val m = addOrJoin(userId!!)
        StandInStore.post { handler?.onResult(null) }
        dispatch { it.onUserJoined(this, m) }
        StandInStore.channelChanged(this, "EVENT_CHANNEL_CHANGED")
    }

    /** Accepts a pending invitation of the current user. */
    fun acceptInvitation(handler: CompletionHandler?) {
        val userId = me()
        if (member(userId)?.memberState != MemberState.INVITED) {
            StandInStore.post { handler?.onResult(SendbirdException("No invitation to accept.", SendbirdException.ERR_INVALID_PARAMETER)) }
            return
        }
        join(handler)
    }

    fun declineInvitation(handler: CompletionHandler?) {
        val userId = me()
        val removed = synchronized(this) { memberList.removeAll { it.userId == userId && it.memberState == MemberState.INVITED } }
        StandInStore.post { handler?.onResult(if (removed) null else SendbirdException("No invitation to decline.", SendbirdException.ERR_INVALID_PARAMETER)) }
    }

    /** The server's side of [userId] accepting ([accept]: joining) or declining an invitation here. */
    internal fun answerInvitation(userId: String, accept: Boolean) {
        if (member(userId)?.memberState != MemberState.INVITED) return
        if (accept) addOrJoin(userId).let { m -> dispatch { it.onUserJoined(this, m) } }
        else synchronized(this) { memberList.removeAll { it.userId == userId } }
        StandInStore.channelChanged(this, "EVENT_CHANNEL_CHANGED")
    }

    /** The server's side of the game's backend making [userIds] operators here ([made]) or no longer. */
    internal fun setOperators(userIds: List<String>, made: Boolean) {
        synchronized(this) { memberList.filter { it.userId in userIds }.forEach { it.role = if (made) Role.OPERATOR else Role.NONE } }
        dispatchBase { it.onOperatorUpdated(this) }
        StandInStore.channelChanged(this, "EVENT_CHANNEL_CHANGED")
    }

    internal fun addOrJoin(userId: String, state: MemberState = MemberState.JOINED, role: Role? = null): Member = synchronized(this) {
        val existing = memberList.firstOrNull { it.userId == userId }
        val m = existing ?: Member(StandInStore.user(userId), state).also { memberList.add(it) }
        m.memberState = if (existing?.memberState == MemberState.JOINED) MemberState.JOINED else state
        if (role != null) m.role = role
        m
    }

    /**
     * The shouldRemoveOperatorStatus flag is ignored in this stub. The member entry is always
     * removed whole, so a user who rejoins comes back with no role. In the chat SDK, the flag
     * decides whether the current user's operator status is removed on leaving.
     */
    fun leave(shouldRemoveOperatorStatus: Boolean, handler: CompletionHandler?) {
        val err = StandInStore.requireConnected()
        if (err != null) { StandInStore.post { handler?.onResult(err) }; return }
        remove(me(), handler)
    }

    /** [userId] leaves: [handler] hears whether they were a member, then the channel's handlers hear it. */
    internal fun remove(userId: String?, handler: CompletionHandler? = null) {
        val m = synchronized(this) {
            memberList.firstOrNull { it.userId == userId }?.also { memberList.remove(it); unread.remove(userId); typing.remove(userId) }
        }
        StandInStore.post { handler?.onResult(if (m == null) SendbirdException("The current user is not a member.", SendbirdException.ERR_NOT_A_MEMBER) else null) }
        if (m != null) {
            dispatch { it.onUserLeft(this, m) }
            StandInStore.channelChanged(this, "EVENT_CHANNEL_CHANGED")
        }
    }

    fun leave(handler: CompletionHandler?) = leave(false, handler)

    /** Bans a user for seconds (-1: no end); an operator only. The user is removed from the channel. */
    fun banUser(userId: String, description: String?, seconds: Int, handler: CompletionHandler?) {
        val err = checkOperator() ?: if (member(userId) == null && StandInStore.users[userId] == null)
            SendbirdException("User not found.", SendbirdException.ERR_USER_NOT_FOUND) else null
        if (err != null) { StandInStore.post { handler?.onResult(err) }; return }
        val start = System.currentTimeMillis()
        val info = RestrictionInfo(RestrictionType.BANNED, description, start, if (seconds < 0) -1L else start + seconds * 1000L)
        val removed = synchronized(this) {
            bans[userId] = info
            memberList.firstOrNull { it.userId == userId }?.also { memberList.remove(it) }
        }
        StandInStore.post { handler?.onResult(null) }
        val restricted = RestrictedUser(StandInStore.user(userId), info)
        dispatchBase { it.onUserBanned(this, restricted) }
        if (removed != null) dispatch { it.onUserLeft(this, removed) }
        StandInStore.channelChanged(this, "EVENT_CHANNEL_CHANGED")
    }

    fun unbanUser(userId: String, handler: CompletionHandler?) {
        val err = checkOperator()
        if (err == null) synchronized(this) { bans.remove(userId) }
        StandInStore.post { handler?.onResult(err) }
        if (err == null) dispatchBase { it.onUserUnbanned(this, StandInStore.user(userId)) }
    }

    /** Mutes a member for seconds (-1: no end); an operator only. */
    fun muteUser(userId: String, description: String?, seconds: Int, handler: CompletionHandler?) {
        val err = checkOperator() ?: if (member(userId) == null) SendbirdException("User not found.", SendbirdException.ERR_USER_NOT_FOUND) else null
        if (err != null) { StandInStore.post { handler?.onResult(err) }; return }
        val start = System.currentTimeMillis()
        val info = RestrictionInfo(RestrictionType.MUTED, description, start, if (seconds < 0) -1L else start + seconds * 1000L)
        synchronized(this) { mutes[userId] = info; member(userId)?.isMuted = true }
        StandInStore.post { handler?.onResult(null) }
        val restricted = RestrictedUser(StandInStore.user(userId), info)
        dispatchBase { it.onUserMuted(this, restricted) }
    }

    fun unmuteUser(userId: String, handler: CompletionHandler?) {
        val err = checkOperator()
        if (err == null) synchronized(this) { mutes.remove(userId); member(userId)?.isMuted = false }
        StandInStore.post { handler?.onResult(err) }
        if (err == null) dispatchBase { it.onUserUnmuted(this, StandInStore.user(userId)) }
    }

    fun getMyMutedInfo(handler: MyMutedInfoHandler?) {
        val err = StandInStore.requireSession()
        val info = activeMute(me())
        StandInStore.post {
            if (err != null) handler?.onResult(false, null, 0L, 0L, 0L, err)
            else if (info == null) handler?.onResult(false, null, 0L, 0L, 0L, null)
            else handler?.onResult(true, info.description, info.startAt, info.endAt, info.remainingDuration, null)
        }
    }

    /** The current user's mute here, answered on the calling thread (SDK collection parts). */
    @Throws(SendbirdException::class)
    internal fun getMyMutedInfoBlocking(): com.sendbird.android.internal.channel.MutedInfoResult {
        StandInStore.requireSession()?.let { throw it }
        val info = activeMute(me())
        return com.sendbird.android.internal.channel.MutedInfoResult(com.google.gson.JsonObject().apply {
            addProperty("is_muted", info != null)
            if (info != null) {
                addProperty("description", info.description); addProperty("start_at", info.startAt)
                addProperty("end_at", info.endAt); addProperty("remaining_duration", info.remainingDuration)
            }
        })
    }

    /** Records [user]'s mute state in this copy (an expired mute is cleared). */
    internal fun updateMutedState(user: User, muted: Boolean) {
        if (!muted) synchronized(this) { mutes.remove(user.userId); member(user.userId)?.isMuted = false }
    }

    fun freeze(handler: CompletionHandler?) = setFrozen(true, handler)
    fun unfreeze(handler: CompletionHandler?) = setFrozen(false, handler)

    private fun setFrozen(frozen: Boolean, handler: CompletionHandler?) {
        val err = checkOperator()
        if (err != null) { StandInStore.post { handler?.onResult(err) }; return }
        isFrozen = frozen
        StandInStore.post { handler?.onResult(null) }
        dispatchBase { if (frozen) it.onChannelFrozen(this) else it.onChannelUnfrozen(this) }
        StandInStore.channelChanged(this, "EVENT_CHANNEL_CHANGED")
    }

    fun updateChannel(params: GroupChannelUpdateParams, handler: GroupChannelCallbackHandler?) {
        val err = StandInStore.requireConnected() ?: if (members.any { it.role == Role.OPERATOR } && !isOperator(me()))
            SendbirdException("Not authorized. The current user is not an operator.", SendbirdException.ERR_NOT_OPERATOR) else null
        if (err != null) { StandInStore.post { handler?.onResult(null, err) }; return }
        params.name?.let { name = it }
        params.data?.let { data = it }
        params.customType?.let { customType = it }
        params.isPublic?.let { isPublic = it }
        val cover = params.coverImage
        var uploadErr: SendbirdException? = null
        if (cover != null) {
            try { coverUrl = StandInStore.storeFile(cover.name, cover.readBytes()) } catch (e: Exception) {
                uploadErr = SendbirdException("Failed to upload file: " + e.message, SendbirdException.ERR_FILE_UPLOAD, e)
            }
        } else params.coverUrl?.let { coverUrl = it }
        StandInStore.post { handler?.onResult(if (uploadErr == null) this else null, uploadErr) }
        dispatchBase { it.onChannelChanged(this) }
        StandInStore.channelChanged(this, "EVENT_CHANNEL_CHANGED")
    }

    /**
     * In this stub, refresh only checks that the session is open and that the url is still
     * registered, and then reports the result. It copies no fields into this object, so a copy
     * built from serialized data or JSON keeps its old values. The SDK's refresh fetches the
     * channel from the server and updates the object it is called on.
     */
    fun refresh(handler: CompletionHandler?) {
        val err = StandInStore.requireSession() ?: if (synchronized(StandInStore.channels) { StandInStore.channels[url] } == null)
            SendbirdException("Channel not found.", SendbirdException.ERR_RESOURCE_NOT_FOUND) else null
        StandInStore.post { handler?.onResult(err) }
    }

    @JvmOverloads
    fun createOperatorListQuery(limit: Int = 20): OperatorListQuery = OperatorListQuery(this, limit)

    fun createMemberListQuery(params: MemberListQueryParams = MemberListQueryParams()): MemberListQuery = MemberListQuery(this, params)

    /** A message from another user arriving through the stand-in server (used by tests). */
    fun receiveMessage(userId: String, message: String, customType: String?, data: String?): UserMessage {
        addOrJoin(userId)
        val msg = UserMessage(url, 0L, UUID.randomUUID().toString(), message, data ?: "", customType ?: "", 0L, senderOf(userId))
        store(msg, userId)
        val copy = msg.copyMessage()
        dispatchBase { it.onMessageReceived(this, copy) }
        return copy as UserMessage
    }

    /** Another user's reaction to a message arriving through the stand-in server (used by tests). */
    fun receiveReaction(userId: String, messageId: Long, key: String, add: Boolean): ReactionEvent? {
        val event: ReactionEvent?
        synchronized(this) {
            val stored = messageList.firstOrNull { it.messageId == messageId }
            event = stored?.let { ReactionEvent(it.messageId, key, userId, if (add) ReactionEventAction.ADD else ReactionEventAction.DELETE, StandInStore.now()) }
            if (event != null) stored.applyReactionEvent(event)
        }
        if (event != null) {
            dispatchBase { it.onReactionUpdated(this, event) }
            StandInStore.channelChanged(this, "EVENT_REACTION_UPDATED")
        }
        return event
    }

    /** An admin message arriving through the stand-in server (used by tests). */
    fun receiveAdminMessage(message: String, customType: String?, data: String?): AdminMessage {
        val msg = AdminMessage(url, 0L, UUID.randomUUID().toString(), message, data ?: "", customType ?: "", 0L)
        store(msg, null)
        val copy = msg.copyMessage()
        dispatchBase { it.onMessageReceived(this, copy) }
        return copy as AdminMessage
    }

    /** Invites users (they become INVITED members) and tells the handlers. */
    fun invite(userIds: List<String>, handler: CompletionHandler?) {
        val err = StandInStore.requireConnected()
        if (err != null) { StandInStore.post { handler?.onResult(err) }; return }
        // Every invitee becomes an INVITED member in this stub. In the chat SDK, whether invited
        // users join at once or stay invited depends on the application's invitation auto-accept
        // setting.
        val invitees = userIds.map { addOrJoin(it, MemberState.INVITED) as User }
        val inviter = me()?.let { StandInStore.user(it) }
        StandInStore.post { handler?.onResult(null) }
        inviter?.let { StandInStore.webhook?.membersAdded(url, it.userId, userIds) }
        dispatch { it.onUserReceivedInvitation(this, inviter, invitees) }
        StandInStore.channelChanged(this, "EVENT_CHANNEL_CHANGED")
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject().apply {
        put("unread_message_count", unreadMessageCount); put("last_read_at", myLastRead)
        put("is_public", isPublic); put("is_super", isSuper); put("is_distinct", isDistinct)
        put("members", JSONArray().apply {
            members.forEach { m -> put(StandInStore.userJson(m).put("state", m.memberState.name.lowercase()).put("role", m.role.name.lowercase())) }
        })
        synchronized(this@GroupChannel) { messageList.lastOrNull() }?.let { put("last_message", it.toJson()) }
    }

    override fun update(json: com.google.gson.JsonObject) {
        super.update(json)
        val o = JSONObject(json.toString())
        if (o.has("is_public")) isPublic = o.optBoolean("is_public")
        if (o.has("is_super")) isSuper = o.optBoolean("is_super")
        if (o.has("is_distinct")) isDistinct = o.optBoolean("is_distinct")
        o.optJSONArray("members")?.let { synchronized(this) { memberList.clear() }; readMembers(it) }
        o.optJSONObject("last_message")?.let { BaseMessage.fromJson(it.put("channel_url", url)) }?.let { m ->
            synchronized(this) { if (messageList.none { it.messageId == m.messageId }) messageList.add(m) }
        }
        val me = StandInStore.currentUser?.userId ?: ""
        if (o.has("unread_message_count")) synchronized(this) { unread[me] = o.optInt("unread_message_count") }
        if (o.has("last_read_at")) updateReadReceipt(me, o.optLong("last_read_at"))
    }

    private fun readMembers(arr: JSONArray) {
        for (i in 0 until arr.length()) {
            val m = arr.optJSONObject(i) ?: continue
            val state = when (m.optString("state").lowercase()) { "invited" -> MemberState.INVITED; "none" -> MemberState.NONE; else -> MemberState.JOINED }
            val role = if (m.optString("role").equals("operator", true)) Role.OPERATOR else Role.NONE
            synchronized(this) { memberList.add(Member(User.fromJson(m), state, role)) }
        }
    }

    private fun applyJson(o: JSONObject) {
            val ch = this
            ch.name = o.optString("name"); ch.coverUrl = o.optString("cover_url"); ch.data = o.optString("data")
            ch.customType = o.optString("custom_type"); ch.createdAt = o.optLong("created_at")
            ch.isFrozen = o.optBoolean("freeze"); ch.isPublic = o.optBoolean("is_public"); ch.isSuper = o.optBoolean("is_super")
            ch.isDistinct = o.optBoolean("is_distinct")
            o.optJSONArray("members")?.let { arr ->
                for (i in 0 until arr.length()) {
                    val m = arr.optJSONObject(i) ?: continue
                    val state = when (m.optString("state").lowercase()) { "invited" -> MemberState.INVITED; "none" -> MemberState.NONE; else -> MemberState.JOINED }
                    val role = if (m.optString("role").equals("operator", true)) Role.OPERATOR else Role.NONE
                    ch.memberList.add(Member(User.fromJson(m), state, role))
                }
            }
            o.optJSONObject("last_message")?.let { BaseMessage.fromJson(it.put("channel_url", ch.url)) }?.let { ch.messageList.add(it) }
            ch.unread[StandInStore.currentUser?.userId ?: ""] = o.optInt("unread_message_count")
            if (o.has("last_read_at")) ch.lastRead[StandInStore.currentUser?.userId ?: ""] = o.optLong("last_read_at")
    }

    companion object {
        private const val TYPING_TTL = 10_000L

        internal fun fromJson(o: JSONObject): GroupChannel {
            val ch = GroupChannel(o.optString("channel_url"))
            ch.applyJson(o)
            return ch
        }

        internal fun find(url: String): GroupChannel? = synchronized(StandInStore.channels) { StandInStore.channels[url] }

        /** An API call: it needs the user's session, which a closed websocket keeps (disconnectWebSocket). */
        @JvmStatic
        fun getChannel(channelUrl: String, handler: GroupChannelCallbackHandler?) {
            val err = StandInStore.requireSession()
            val ch = find(channelUrl)
            StandInStore.post {
                when {
                    err != null -> handler?.onResult(null, err)
                    ch == null -> handler?.onResult(null, SendbirdException("Channel not found.", SendbirdException.ERR_RESOURCE_NOT_FOUND))
                    else -> handler?.onResult(ch, null)
                }
            }
        }

        @JvmStatic
        fun createChannel(params: GroupChannelCreateParams, handler: GroupChannelCallbackHandler?) {
            val err = StandInStore.requireConnected()
            if (err != null) { StandInStore.post { handler?.onResult(null, err) }; return }
            val me = StandInStore.currentUser!!.userId
            val memberIds = (listOf(me) + params.userIds + params.operatorUserIds).distinct()
            if (params.isDistinct) {
                val existing = synchronized(StandInStore.channels) {
                    StandInStore.channels.values.firstOrNull { it.isDistinct && it.members.map { m -> m.userId }.toSet() == memberIds.toSet() }
                }
                if (existing != null) { StandInStore.post { handler?.onResult(existing, null) }; return }
            }
            val url = params.channelUrl?.takeIf { it.isNotEmpty() } ?: ("group_channel_" + UUID.randomUUID().toString().replace("-", ""))
            if (find(url) != null) {
                StandInStore.post { handler?.onResult(null, SendbirdException("The channel url is already in use.", SendbirdException.ERR_INVALID_PARAMETER)) }
                return
            }
            val ch = GroupChannel(url)
            ch.name = params.name ?: ""; ch.data = params.data ?: ""; ch.customType = params.customType ?: ""
            ch.isPublic = params.isPublic; ch.isSuper = params.isSuper; ch.isDistinct = params.isDistinct; ch.isEphemeral = params.isEphemeral
            ch.createdAt = StandInStore.now()
            val cover = params.coverImage
            if (cover != null) {
                try { ch.coverUrl = StandInStore.storeFile(cover.name, cover.readBytes()) } catch (e: Exception) {
                    StandInStore.post { handler?.onResult(null, SendbirdException("Failed to upload file: " + e.message, SendbirdException.ERR_FILE_UPLOAD, e)) }
                    return
                }
            } else ch.coverUrl = params.coverUrl ?: ""
            memberIds.forEach { ch.addOrJoin(it, MemberState.JOINED, if (it in params.operatorUserIds) Role.OPERATOR else Role.NONE) }
            synchronized(StandInStore.channels) { StandInStore.channels[url] = ch }
            StandInStore.post { handler?.onResult(ch, null) }
            StandInStore.webhook?.membersAdded(url, me, memberIds - me)
            StandInStore.channelChanged(ch, "EVENT_CHANNEL_CHANGED")
        }

        /** Adds a channel to the stand-in server directly (used by tests and mock data). */
        @JvmStatic
        fun putChannel(channel: GroupChannel): GroupChannel {
            synchronized(StandInStore.channels) { StandInStore.channels[channel.url] = channel }
            return channel
        }

        @JvmStatic
        fun createMyGroupChannelListQuery(params: GroupChannelListQueryParams = GroupChannelListQueryParams()): GroupChannelListQuery =
            GroupChannelListQuery(params)
    }
}
