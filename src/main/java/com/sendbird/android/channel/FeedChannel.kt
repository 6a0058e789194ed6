package com.sendbird.android.channel

import com.sendbird.android.SendbirdChat
import com.sendbird.android.collection.NotificationCollection
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.FeedChannelCallbackHandler
import com.sendbird.android.handler.NotificationCollectionHandler
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageManager
import com.sendbird.android.internal.network.commands.api.channel.group.MarkAsReadRequest
import com.sendbird.android.internal.utils.Milliseconds
import com.sendbird.android.internal.utils.NamedExecutors
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.getAsJsonObjectList
import com.sendbird.android.internal.utils.getBooleanOrDefault
import com.sendbird.android.internal.utils.getIntOrNull
import com.sendbird.android.internal.utils.getLongOrNull
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.internal.utils.submitOnce
import com.sendbird.android.internal.utils.toJsonArray
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.NotificationMessageStatus
import com.sendbird.android.params.MessageListParams
import com.google.gson.JsonObject
import com.sendbird.android.user.Member
import com.sendbird.android.user.MemberState

class FeedChannel internal constructor(
    context: SendbirdContext,
    channelManager: ChannelManager,
    messageManager: MessageManager,
    json: JsonObject,
) : BaseChannel(context, messageManager, channelManager, json) {

    @get:Suppress("unused")
    var isCategoryFilterEnabled = false
        private set

    @get:Suppress("unused")
    var isTemplateLabelEnabled = true
        private set

    var notificationCategories = listOf<NotificationCategory>()
        private set

    internal var prevMyLastRead = 0L

    /**
     * Every shared channel field (name, url, members, read state, unread counts) is read from and
     * written to this instance, so it must exist before update() runs in init.
     */
    internal val groupChannel: GroupChannel = GroupChannel(context, channelManager, messageManager, json)

    /**
     * Must follow the groupChannel property, because update() writes into groupChannel.
     */
    init {
        update(json)
    }

    // region delegated properties
    override var name: String
        get() = groupChannel.name
        protected set(value) {
            groupChannel._name = value
        }

    override var url: String
        get() = groupChannel.url
        protected set(value) {
            groupChannel._url = value
        }

    override var createdAt: Long
        get() = groupChannel.createdAt
        protected set(value) {
            groupChannel._createdAt = Milliseconds.box_impl(value)
        }

    val members: List<Member>
        get() = groupChannel.members

    val memberCount: Int
        get() = groupChannel.memberCount

    val myMemberState: MemberState
        get() = groupChannel.myMemberState

    val myLastRead: Long
        get() = groupChannel.myLastRead

    val lastMessage: BaseMessage?
        get() = groupChannel.lastMessage

    val unreadMessageCount: Int
        get() = groupChannel.unreadMessageCount
    // endregion

    override fun toJson(json: JsonObject): JsonObject {
        // Locked so the FeedChannel fields are written together with the group channel's fields.
        synchronized(this) {
            groupChannel.toJson(json)
            // Written after groupChannel.toJson so the channel type is FEED rather than the group
            // channel's value.
            json.addProperty("channel_type", ChannelType.FEED.value)
            json.addProperty("is_category_filter_enabled", isCategoryFilterEnabled)
            json.addProperty("is_template_label_enabled", isTemplateLabelEnabled)
            json.add(
                "categories",
                notificationCategories.map { it.toJson() }.toJsonArray()
            )
        }
        return json
    }

    /**
     * Also called from BaseChannel's constructor, so any field used here must not rely on
     * initializers that have not run yet.
     */
    override fun update(json: JsonObject) {
        groupChannel.update(json)

        // Missing keys fall back to the same defaults as the property initializers.
        isCategoryFilterEnabled = json.getBooleanOrDefault("is_category_filter_enabled", false)
        isTemplateLabelEnabled = json.getBooleanOrDefault("is_template_label_enabled", true)
        // categories that fail to parse are skipped
        notificationCategories =
            json.getAsJsonObjectList("categories", listOf()).mapNotNull { jsonObject ->
                try {
                    NotificationCategory(jsonObject)
                } catch (e: SendbirdException) {
                    null
                }
            }

        // A change is reported only when an earlier value was recorded and the read time moved
        // forward; the first update (prevMyLastRead still 0) just records the baseline. Example:
        // prev 0, new 500 gives no notification; prev 500, new 800 notifies.
        val shouldNotifyMyLastReadUpdated = prevMyLastRead != 0L && prevMyLastRead < myLastRead
        // Recorded before the notification is submitted, so a second update with the same read
        // time does not notify again.
        prevMyLastRead = myLastRead

        if (shouldNotifyMyLastReadUpdated) {
            // Runs on a named executor instead of inline, so listeners are not called while
            // update() is still running.
            NamedExecutors.INSTANCE.submitOnce("ntf-mlr") {
                notifyMyLastReadUpdated()
            }
        }
    }

    private fun notifyMyLastReadUpdated() {
        Logger.d(">> FeedChannel::notifyMyLastReadUpdated()")
        // Kept in step with the direct call from markAsRead, so a later update() with the same
        // value does not notify a second time.
        prevMyLastRead = myLastRead
        channelManager.handleMyLastReadUpdated(this, myLastRead)
    }

    /**
     * Refreshes data of feed channel to the latest one.
     *
     * @param handler The handler that is called when the refresh request succeeds or fails.
     */
    fun refresh(handler: CompletionHandler?) {
        // Result channel is not needed; only the error goes to the handler.
        channelManager.getChannel<FeedChannel>(ChannelType.FEED, false, url, false) { _, e ->
            runOnThreadOption(handler) { it.onResult(e) }
        }
    }

    /**
     * Mark as read this channel.
     *
     * When this method is called, unreadMessageCount will be 0 and unreadMentionCount will be 0.
     *
     * @param handler handler that is called when there's a response from server
     */
    fun markAsRead(handler: CompletionHandler?) {
        markAsRead(false, handler)
    }

    /**
     * Mark as read this channel.
     *
     * When this method is called, unreadMessageCount will be 0 and unreadMentionCount will be 0.
     *
     * @param doesSendPushMarkRead whether to reset the unread counts and broadcast the change
     * even when there are no unread messages.
     * @param handler handler that is called when there's a response from server
     */
    internal fun markAsRead(doesSendPushMarkRead: Boolean, handler: CompletionHandler?) {
        Logger.d(">> FeedChannel::markAsRead()")

        val request = MarkAsReadRequest(url, SendbirdChat.getCurrentUser(), emptyList())
        context.requestQueue.send(request) { response ->
            when (response) {
                is Response.Success -> {
                    // Without a current user or a "ts" in the reply, the read receipt is left
                    // alone, but the unread counts may still be reset below.
                    context.currentUser?.let { currentUser ->
                        val payload = response.value.asJsonObject
                        payload.getLongOrNull("ts")?.let { timestamp ->
                            Logger.dev("markAsRead prev-myLastRead: ${groupChannel.myLastRead}, ts: $timestamp")
                            // Listeners are notified only when updateReadReceipt reports that the
                            // receipt changed.
                            if (groupChannel.updateReadReceipt(currentUser.userId, timestamp)) {
                                notifyMyLastReadUpdated()
                            }
                        }
                    }

                    Logger.dev("unreadMessageCount: ${groupChannel.unreadMessageCount}, broadcast: $doesSendPushMarkRead")
                    // doesSendPushMarkRead forces the reset and broadcast even when the count is
                    // already 0; otherwise nothing is broadcast if there was nothing unread.
                    if (groupChannel.unreadMessageCount > 0 || doesSendPushMarkRead) {
                        groupChannel.apply {
                            unreadMessageCount = 0
                            unreadMentionCount = 0
                            // updatingOnlyIfExists keeps a channel that is not cached from being
                            // added to the cache by a read.
                            channelManager.channelCacheManager.upsertChannel(
                                updatingChannel = this@FeedChannel,
                                updatingOnlyIfExists = true
                            )
                            channelManager.broadcast {
                                it.onChannelChanged(this@FeedChannel)
                            }
                        }
                    }

                    runOnThreadOption(handler) { it.onResult(null) }
                }
                is Response.Failure -> runOnThreadOption(handler) {
                    it.onResult(response.e)
                }
            }
        }
    }

    /**
     * Mark as read this channel.
     *
     * if messages' notificationMessageStatus is already read or aren't belong to this channel, the function doesn't work.
     *
     * @param messages messages that user want to mark as read
     * @param handler handler that is called when there's a response from server
     */
    fun markAsRead(messages: List<BaseMessage>, handler: CompletionHandler?) {
        Logger.d(">> FeedChannel::markAsRead() by messages")

        // Only unread messages of this feed channel are sent. Copies are marked READ so the
        // caller's objects stay unchanged until the status update is handled.
        val requestMessages = messages.filter {
            it.notificationMessageStatus != NotificationMessageStatus.READ &&
                    it.channelType == ChannelType.FEED && it.channelUrl == url
        }.mapNotNull {
            BaseMessage.clone(it)?.apply { notificationMessageStatus = NotificationMessageStatus.READ }
        }

        // Nothing is left to mark, so the handler succeeds without a request.
        if (requestMessages.isEmpty()) {
            runOnThreadOption(handler) { it.onResult(null) }
            return
        }

        val messageIds = requestMessages.map { it.messageId }
        val request = MarkAsReadRequest(url, SendbirdChat.getCurrentUser(), messageIds)

        context.requestQueue.send(request) { markAsReadMessagesResponse(handler, requestMessages, it) }
    }

    private fun markAsReadMessagesResponse(
        handler: CompletionHandler?,
        updatedMessage: List<BaseMessage>,
        response: Response<JsonObject>
    ) {
        when (response) {
            is Response.Success -> {
                // Listeners get the READ copies, not the messages passed in.
                groupChannel.channelManager.handleNotificationMessageStatusUpdated(this, updatedMessage)

                val payload = response.value.asJsonObject
                // Unread count, cache and broadcast change only when the reply includes
                // "unread_message_count"; the handler still succeeds without it.
                payload.getIntOrNull("unread_message_count")?.let { unreadMessageCount ->
                    groupChannel.unreadMessageCount = unreadMessageCount

                    groupChannel.channelManager.channelCacheManager.upsertChannel(
                        updatingChannel = this,
                        updatingOnlyIfExists = true
                    )
                    groupChannel.channelManager.broadcast { it.onChannelChanged(this) }
                }
                Logger.dev("unreadMessageCount: ${groupChannel.unreadMessageCount}")
                runOnThreadOption(handler) { it.onResult(null) }
            }
            is Response.Failure -> {
                runOnThreadOption(handler) { it.onResult(response.e) }
            }
        }
    }

    /**
     * Appends an impression stat event for read messages.
     *
     * **Warning:** If a message is not [ChannelType.FEED] type, it will be ignored.
     *
     * If the maximum number of messages, 30, is exceeded, [false] is returned and a stat log is not appended.
     *
     * @param messages messages that were red by user and [ChannelType.FEED] type
     * @return [false] if the maximum number of messages, 30, is exceeded or invalid params are sent
     */
    fun logImpression(messages: List<BaseMessage>): Boolean {
        return logImpression(messages, LOG_IMPRESSION_LIMIT)
    }

    /**
     * Appends a custom stat event for read messages.
     *
     * **Warning:** If a message is not [ChannelType.FEED] type, it will be ignored.
     *
     * If the maximum number of messages, 30, is exceeded, [false] is returned and a stat log is not appended.
     *
     * @param topic topic of custom log event
     * @param messages messages that were red by user and [ChannelType.FEED] type
     * @return [false] if the maximum number of messages, 30, is exceeded or invalid params are sent
     */
    fun logCustom(topic: String, messages: List<BaseMessage>): Boolean {
        return logCustom(topic, messages, LOG_CUSTOM_LIMIT)
    }

    internal fun logImpression(
        messages: List<BaseMessage>,
        limit: Int
    ): Boolean {
        // The limit is checked against the raw list, before duplicates and non-feed messages are
        // dropped. Example: 31 messages with 5 duplicates are still rejected.
        if (messages.size > limit) {
            Logger.w("Impression log count is limited to $limit")
            return false
        }
        return channelManager
            .appendNotificationStat(
                eventType = "impression",
                messages = messages.distinct().filter { it.channelType == ChannelType.FEED }
            )
    }

    internal fun logCustom(
        topic: String,
        messages: List<BaseMessage>,
        limit: Int
    ): Boolean {
        if (messages.size > limit) {
            Logger.w("Custom log count is limited to $limit")
            return false
        }
        // Topic must be 1 to 15 characters. Example: a 16-character topic returns false and
        // nothing is logged.
        if (topic.isEmpty() || topic.length > MAX_TOPIC_LENGTH) {
            Logger.w("Topic is empty or too long, max length is $MAX_TOPIC_LENGTH")
            return false
        }
        return channelManager
            .appendNotificationStat(
                eventType = "custom",
                messages = messages.distinct().filter { it.channelType == ChannelType.FEED },
                topic = topic
            )
    }

    override fun toString(): String {
        return "FeedChannel(groupChannel=$groupChannel) ${super.toString()}, isCategoryFilterEnabled=$isCategoryFilterEnabled, isLabelEnabled=$isTemplateLabelEnabled, categories=$notificationCategories"
    }

    override fun summarizedToString(): String {
        return "FeedChannel(groupChannel=${groupChannel.summarizedToString()} ${super.summarizedToString()}, isCategoryFilterEnabled=$isCategoryFilterEnabled, isLabelEnabled=$isTemplateLabelEnabled, categories=$notificationCategories)"
    }

    /**
     * Creates an [NotificationCollection] instance to retrieve data from this notification channel locally.
     *
     * @param messageListParams A [MessageListParams] instance that specifies the properties of [NotificationCollection] instance.
     * @param startingPointTimestamp A timestamp that indicates the point of time at which message offset starts.
     * @param handler A [NotificationCollectionHandler] for the created collection.
     */
    fun createNotificationCollection(
        messageListParams: MessageListParams,
        startingPointTimestamp: Long = Long.MAX_VALUE,
        handler: NotificationCollectionHandler? = null,
    ): NotificationCollection {
        val instance = SendbirdChat.sendbirdChatMain
        return instance.createNotificationCollection(
            feedChannel = this,
            params = messageListParams.copy(),
            startingPoint = startingPointTimestamp,
            handler = handler,
            hasNoParams = true
        )
    }

    /**
     * Copies through JSON, so only state written by toJson carries over to the copy.
     */
    fun clone(): FeedChannel {
        return FeedChannel(context, channelManager, messageManager, this.toJson())
    }

    companion object {
        internal const val LOG_CUSTOM_LIMIT = 30
        internal const val LOG_IMPRESSION_LIMIT = 30
        internal const val MAX_TOPIC_LENGTH = 15

        @JvmStatic
        fun clone(channel: FeedChannel): FeedChannel {
            return FeedChannel(
                channel.context,
                channel.channelManager,
                channel.messageManager,
                channel.toJson()
            )
        }

        @JvmStatic
        fun getChannel(
            channelUrl: String,
            handler: FeedChannelCallbackHandler?
        ) {
            SendbirdChat.sendbirdChatMain.channelManager.getChannel<FeedChannel>(
                ChannelType.FEED,
                false,
                channelUrl,
                true
            ) { channel, e ->
                runOnThreadOption(handler) { it.onResult(channel, e) }
            }
        }

        /**
         * Differs from getChannel only in the two boolean flags passed to getChannel.
         */
        internal fun refresh(
            channelUrl: String,
            handler: FeedChannelCallbackHandler?
        ) {
            SendbirdChat.sendbirdChatMain.channelManager.getChannel<FeedChannel>(
                ChannelType.FEED,
                true,
                channelUrl,
                false
            ) { channel, e ->
                runOnThreadOption(handler) { it.onResult(channel, e) }
            }
        }
    }
}
