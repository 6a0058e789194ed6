/*
 * Connects the user to the Sendbird chat SDK, turns the SDK's messages and channels into the app's
 * chat models, and republishes SDK channel callbacks on RxJava subjects that screens subscribe to.
 * Login runs from getUser through loginUser, which takes credentials from preferences or the
 * server before SendbirdChat.connect. Logins that arrive while a connect is running join
 * connectionHandlers, and logins that arrive during a disconnect wait in requestQueue; both are
 * coordinated under lockObject. Incoming messages pass through createMessageModel, which picks a
 * model by SDK message class and custom type and decrypts card, reply and user payloads through
 * the device. Group creation and update, push tokens, reporting and sharing delegate to the SDK,
 * platform services or the chat API service.
 */
package com.app.dream11.chat

import android.os.Handler
import android.os.Looper
import android.util.LruCache
import android.widget.Toast
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardMessage
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel
import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.interfaces.IAdminMessage
import com.app.dream11.chat.interfaces.IAdminTemplateMessage
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IGroupChatChannel
import com.app.dream11.chat.interfaces.IGroupUser
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.models.AdminMessageCTA
import com.app.dream11.chat.models.AdminMessageTemplate
import com.app.dream11.chat.models.ChatAdminMessage
import com.app.dream11.chat.models.ChatAutomaticContestCard
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.ChatContestCardMessage
import com.app.dream11.chat.models.ChatMessageTypeSupportHelper
import com.app.dream11.chat.models.ChatTemplateAdminMessage
import com.app.dream11.chat.models.ChatUser
import com.app.dream11.chat.models.GifStickerMediaMessage
import com.app.dream11.chat.models.GroupChatMessageConstants
import com.app.dream11.chat.models.GroupUser
import com.app.dream11.chat.models.ReplyMessage
import com.app.dream11.chat.models.TextMessage
import com.app.dream11.chat.models.UnsupportedMessage
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.core.service.graphql.api.Social.GetMappedChatOfContestQuery
import com.app.dream11.core.service.graphql.api.Social.GetReportAbuseReasonsQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery
import com.app.dream11.core.service.graphql.api.Social.chat.IsUserBannedFromChatQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ReportMessageMutation
import com.app.dream11.core.service.graphql.api.type.EntityType
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.ChatServiceCredentials
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.NewEvents
import com.google.gson.Gson
import com.sendbird.android.ConnectionState
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.GroupChannelListQueryOrder
import com.sendbird.android.channel.query.MyMemberStateFilter
import com.sendbird.android.collection.CollectionEventSource
import com.sendbird.android.collection.GroupChannelCollection
import com.sendbird.android.collection.GroupChannelContext
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.GroupChannelCollectionHandler
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.GroupChannelCollectionCreateParams
import com.sendbird.android.params.GroupChannelCreateParams
import com.sendbird.android.params.GroupChannelListQueryParams
import com.sendbird.android.params.GroupChannelUpdateParams
import com.sendbird.android.push.PushTokenRegistrationStatus
import com.sendbird.android.user.Member
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.User
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.Pair
import kotlin.Triple
import common.AppUtils
import common.decrypt
import common.decryptText
import common.encrypt
import o.BackgroundExecutor
import o.BaseFeature
import o.BuildFlags
import o.ChatListCountProperty
import o.ChatListLoadedEvent
import common.ChatNotificationPolicy
import o.ChatScreenProperty
import common.ErrorLogger
import o.LinkPreview
import o.Mobito
import o.NotificationUnsubscribedProperty
import o.ScreenNameProperty
import o.SendbirdConnectedEvent
import o.SendbirdDisconnectedEvent
import o.ServiceProvider
import o.apiServices
import o.SourceScreenProperty
import o.`SplashScreen$Impl31`
import o.`SplashScreen$Impl31$setKeepOnScreenCondition$1`
import o.ToastUtils
import o.Trackable
import o.getStringOrNull
import com.apollographql.apollo.api.Response
import org.json.JSONException
import org.json.JSONObject

class SendbirdChatFeature(
    dataProvider: IAppDataProvider,
    serviceProvider: ServiceProvider,
) : BaseFeature(dataProvider, serviceProvider), IChatFeature, ISendbirdDataExtractor {

    /**
     * Increased under lockObject each time a connectChat result is subscribed to. It is volatile
     * so that reads outside the lock see the latest count.
     */
    @Volatile
    private var currentConnection = 0

    /**
     * True from the moment SendbirdChat.connect is called until its callback has answered every
     * emitter in connectionHandlers. While it is set, new logins wait for that result instead of
     * opening a second connect.
     */
    private var isConnecting = false

    /**
     * True from the start of disconnectSendbird until the SDK's disconnect callback runs. Logins
     * that arrive in that window are parked in requestQueue.
     */
    private var isDisconnecting = false

    /**
     * Key under which networkConnectionHandler is registered with SendbirdChat in initSendbird.
     */
    private val connectionIdentifier = "com.app.dream11.chat.CONNECTION_IDENTIFIER"

    /**
     * Key under which channelEventHandler is registered with SendbirdChat in initSendbird.
     */
    private val channelIdentifier = "com.app.dream11.chat.CHANNEL_HANDLER"

    /**
     * Receives SDK connection callbacks. getUser also pushes CONNECTION_SUCCESS into it, and
     * subscribeNetworkConnectionEventHandler exposes its subject.
     */
    private val networkConnectionHandler = RxNetworkConnectionHandler()
    /**
     * A PublishSubject replays nothing, so a message received before a screen subscribes is never
     * delivered to that screen.
     */
    private val channelMessageEventObservable =
        PublishSubject.create<GroupMessageEvent>()

    private val messageReactionEventObservable =
        PublishSubject.create<MessageReactionEvent>()

    private val channelTypingEventObservable =
        PublishSubject.create<GroupTypingEvent>()

    /**
     * Carries channel list changes (insert, remove, update, freeze, mute, new message, read) from
     * SDK callbacks and from local actions such as onMessageSent.
     */
    private var channelDataSubject: PublishSubject<ChannelData> = PublishSubject.create()

    private val sendbirdConnectionService = serviceProvider.sendbirdConnectionService

    private val storage = dataProvider.device.storage.preferences

    /**
     * Holds either a Triple of user id, token and emitter for a deferred login, or the value 0 for
     * a deferred disconnect. performNextQueueOperation handles one entry at a time.
     */
    private val requestQueue: Queue<Any> = ConcurrentLinkedQueue()

    private val gson = Gson()

    /**
     * Android's LruCache counts each entry as one by default, so it keeps at most 40 users keyed
     * by user id and evicts the least recently used.
     */
    private val userMetaDataCache: LruCache<String, IChatUser> = LruCache(40)

    /**
     * Emitters waiting on the single SendbirdChat.connect call in progress. Every one of them
     * receives the same result before the set is cleared.
     */
    private val connectionHandlers =
        HashSet<`SplashScreen$Impl31`<IChatUser>>()

    private val mobitoSendbird =
        MobitoSendbird(Mobito, sendBirdDataExtractor)

    /**
     * Maps SDK error codes to user-facing text for mapToErrorModel. floodProtectionErrorCode and
     * resourceNotFoundErrorCode are getters with constant bodies and no backing field, so reading
     * them here during construction already returns their values. The flood protection entry maps
     * to an empty message.
     */
    private val errorMap: Map<Int, String> =
        mapOf(
            Pair(
                400108,
                "Unable to connect to the chat server. Please try again in a while.",
            ),
            Pair(400301, "There seems to be an error with chats. Please try again in a while."),
            Pair(
                900400,
                "You cannot join this group because the maximum limit of participants has been reached.",
            ),

            Pair(
                400302,
                "Unable to connect to the chat server. Please try again in a while.",
            ),
            Pair(900065, "Your image was detected as spam and removed. Please upload another image."),
            Pair(900066, "Your image was detected as spam and removed. Please upload another image."),
            Pair(800240, "Something went wrong with your image upload. Please try again."),
            Pair(800220, "Connection problem!"),
            Pair(800120, "Connection problem!"),
            Pair(800180, "Connection problem!"),
            Pair(
                400750,
                "You cannot rejoin this group as the group admin has removed you.",
            ),
            Pair(900060, "Sharing personal details is restricted on chat to ensure your account's safety and security"),
            Pair(floodProtectionErrorCode, ""),
            Pair(resourceNotFoundErrorCode, "There seems to be an error with chats. Please try again in a while."),
            Pair(400202, "This participant has already been removed from the group"),
        )

    /**
     * Monitor for connection state and the request queue. JVM monitors are reentrant, so the
     * nested synchronized blocks in loginUserOnSendbird and disconnectChat don't block the thread
     * that already holds it.
     */
    private val lockObject = Object()

    init {
        // Only automator and perf builds pass the device id to Mobito.
        if (BuildFlags.isAutomatorBuild || BuildFlags.isPerfBuild) {
            Mobito.setDeviceId(dataProvider.device.deviceId)
        }
        // Runs the SDK init during construction. It registers the connection and channel handlers
        // only when the feature flag in initSendbird is on.
        initSendbird()
    }

    /**
     * Translates SDK channel callbacks into channelDataSubject events and into the message,
     * reaction and typing subjects. Callbacks for channels that aren't GroupChannel are ignored
     * wherever the code checks for them.
     */
    private val channelEventHandler: GroupChannelHandler = object :
        GroupChannelHandler() {
        override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
            if (channel !is GroupChannel) {
                return
            }
            // A null model drops the callback entirely, so neither subject hears of the message.
            val messageModel = getMessage(message) ?: return
            val chatChannel = channel.getChatChannel()

            // The channel list update is emitted before the message event, so list observers see
            // the channel change first.
            channelDataSubject.onNext(
                ChannelData(
                    listOf(chatChannel),
                    ChannelEvent.ON_NEW_MESSAGE,
                ),
            )
            channelMessageEventObservable.onNext(
                GroupMessageEvent(messageModel, chatChannel.channelUrl),
            )

            // Admin messages never raise a local notification, and neither do channels with push
            // disabled. The ChatNotificationPolicy check applies only when DreamApplication's info
            // flag is set.
            if (messageModel !is IAdminMessage && chatChannel.isPushEnabled) {
                val chatNotificationModel = ChatNotificationModelKt.mapToChatNotificationModel(chatChannel, messageModel)

                // The notification key is the chat id taken from the mapped notification model.
                if (shouldShowNotification(chatNotificationModel.chatId)) {
                    ChatNotificationHelper.makeChatNotification(
                        dataProvider.device.context,
                        chatNotificationModel,
                    )
                }
            }
        }

        // Forwarded for every channel type, keyed by channel URL, with no GroupChannel check.
        override fun onReactionUpdated(channel: BaseChannel, reactionEvent: ReactionEvent) {
            messageReactionEventObservable.onNext(
                MessageReactionEvent(
                    channel.url,
                    reactionEvent,
                ),
            )
        }

        // Each typing user is mapped through getUserObject, so typing users are also served from
        // and added to userMetaDataCache.
        override fun onTypingStatusUpdated(channel: GroupChannel) {
            val typingUsers = arrayListOf<IChatUser>()
            channel.typingUsers.forEach {
                typingUsers.add(it.getUserObject())
            }
            channelTypingEventObservable.onNext(
                GroupTypingEvent(
                    typingUsers,
                    channel.url,
                ),
            )
        }

        // When the current user leaves, the channel is removed from the list. When anyone else
        // leaves, the channel is only refreshed.
        override fun onUserLeft(channel: GroupChannel, user: User) {
            if (isCurrentUser(user)) {
                channelDataSubject.onNext(
                    ChannelData(
                        listOf(channel.getChatChannel()),
                        ChannelEvent.REMOVE,
                    ),
                )
            } else {
                notifyOnGroupUpdate(channel)
            }
        }

        // Invitations refresh only one-to-one channels; for other channel kinds the callback does
        // nothing.
        override fun onUserReceivedInvitation(channel: GroupChannel, user: User?, invitees: List<User>) {
            val chatChannel = channel.getChatChannel()

            if (chatChannel is IOneToOneChatChannel) {
                notifyOnGroupUpdate(channel)
            }
        }

        // When the current user joins, the channel is inserted into the list. When another member
        // joins, the channel is only refreshed.
        override fun onUserJoined(channel: GroupChannel, user: User) {
            if (isCurrentUser(user)) {
                channelDataSubject.onNext(
                    ChannelData(
                        listOf(channel.getChatChannel()),
                        ChannelEvent.INSERT,
                    ),
                )
            } else {
                notifyOnGroupUpdate(channel)
            }
        }

        override fun onChannelFrozen(channel: BaseChannel) {
            if (channel is GroupChannel) {
                channelDataSubject.onNext(
                    ChannelData(
                        listOf(channel.getChatChannel()),
                        ChannelEvent.FREEZE,
                    ),
                )
            }
        }

        override fun onChannelUnfrozen(channel: BaseChannel) {
            if (channel is GroupChannel) {
                channelDataSubject.onNext(
                    ChannelData(
                        listOf(channel.getChatChannel()),
                        ChannelEvent.UNFREEZE,
                    ),
                )
            }
        }

        // Only a mute of the current user is reported, found by comparing the text of getUserId()
        // with the restricted user's id, for example "42" with "42".
        override fun onUserMuted(channel: BaseChannel, restrictedUser: RestrictedUser) {
            if (channel is GroupChannel && getUserId().toString() == restrictedUser.userId) {
                channelDataSubject.onNext(
                    ChannelData(
                        listOf(channel.getChatChannel()),
                        ChannelEvent.MUTE,
                    ),
                )
            }
        }
    }

    /**
     * Builds the dynamic contest card request from a card's tour id, match id, card meta id and
     * wls slug, printing any error before it reaches the subscriber. Contest card models get this
     * function so they can load live card data themselves.
     */
    val queryObservable: (ChatContestCard) -> `SplashScreen$Impl31$setKeepOnScreenCondition$1`<DynamicContestChatCardQuery.Data> = {
        getContestDynamicCardData(
            it.match.tour.tourId,
            it.match.matchId,
            it.match.contestCardMetaInfo.id,
            it.match.wlsSlug,
        ).doOnError { error ->
            error.printStackTrace()
        }
    }

    /**
     * Builds the team share card request from the match site, the match id and the card id. Unlike
     * queryObservable, errors pass through without being printed.
     */
    private val teamShareQueryObservable: (TeamShareCardModel) -> `SplashScreen$Impl31$setKeepOnScreenCondition$1`<DynamicTeamShareChatCardQuery.Data> =
        { teamShareCardModel ->
            val matchDetails = teamShareCardModel.match
            serviceProvider.apiServices
                .chatService
                .getDynamicTeamShareChatCard(
                    matchDetails.site,
                    matchDetails.id,
                    teamShareCardModel.id,
                )
        }

    /**
     * With no active activities a notification is always shown. Otherwise ChatNotificationPolicy
     * decides for the given chat id.
     */
    private fun shouldShowNotification(chatId: String): Boolean {
        if (!DreamApplication.getInstance().hasActiveActivities()) {
            return true
        }
        return ChatNotificationPolicy.shouldShowNotification(chatId)
    }

    /**
     * A SendbirdException whose code is in errorMap gets its message text, HTTP code and code
     * string; for example 400750 yields that code in all three places along with the rejoin
     * message. Other SendbirdException codes set only the HTTP code and code string. Any other
     * Throwable yields an ErrorModel with none of these filled in.
     */
    private fun Throwable.mapToErrorModel(): ErrorModel {
        val errorModel = ErrorModel()
        if (this is SendbirdException) {
            if (errorMap.containsKey(this.code)) {
                errorModel.error.apply {
                    msgText = errorMap[this@mapToErrorModel.code]
                    message = errorMap[this@mapToErrorModel.code]
                    httpCode = this@mapToErrorModel.code
                    code = this@mapToErrorModel.code.toString()
                }
                return errorModel
            }
        }
        // Reached only by codes that errorMap lacks, because known codes already returned.
        if (this is SendbirdException) {
            errorModel.error.httpCode = this.code
            errorModel.error.code = this.code.toString()
        }
        return errorModel
    }

    /**
     * All three overloads compare user ids as strings against SendbirdChat's current user, and all
     * return false when the SDK has no current user.
     */
    fun isCurrentUser(user: User?): Boolean {
        return SendbirdChat.getCurrentUser() != null && user != null && isCurrentUser(user.userId)
    }

    fun isCurrentUser(user: IChatUser?): Boolean {
        return SendbirdChat.getCurrentUser() != null && user != null && isCurrentUser(user.userId)
    }

    fun isCurrentUser(userId: String): Boolean {
        val currentUser = SendbirdChat.getCurrentUser()
        return userId == currentUser?.userId
    }

    /**
     * User and file messages count as supported only if the helper accepts their custom type in
     * either the user or the file list. Every AdminMessage counts as supported whatever its custom
     * type.
     */
    private fun isSupportedMessageType(message: BaseMessage?): Boolean {
        return message != null && (
            (
                (
                    message is FileMessage || message is UserMessage
                    ) && (
                    ChatMessageTypeSupportHelper.isSupportedUserMessageCustomTypes(
                        message.customType,
                    ) ||
                        ChatMessageTypeSupportHelper.isSupportedFileMessageCustomTypes(
                            message.customType,
                        )
                    )
                ) || message is AdminMessage
            )
    }

    /**
     * When the remote flag is off, neither success nor failure is invoked. On a successful init
     * both handlers are registered before success runs.
     */
    private fun initSendbird(
        success: (() -> Unit)? = null,
        failure: (() -> Unit)? = null,
    ) {
        if (serviceProvider.appServices.isFeatureEnabled("can_sendbird_SDKInitialised")) {
            sendbirdConnectionService.init(
                {
                    SendbirdChat.apply {
                        addConnectionHandler(connectionIdentifier, networkConnectionHandler)
                        addChannelHandler(channelIdentifier, channelEventHandler)
                    }
                    success?.invoke()
                },
                {
                    failure?.invoke()
                },
            )
        }
    }

    /**
     * The whole check runs under lockObject. When the SDK isn't initialised and shouldInitialise
     * is true, the operation becomes the init success callback, so it runs only after init
     * completes. With shouldInitialise false, the caller gets onFailure and the exception is
     * logged.
     */
    private fun canPerformSendbirdOperation(
        operation: () -> Unit,
        onFailure: () -> Unit,
        shouldInitialise: Boolean = true,
    ) {
        synchronized(lockObject) {
            if (!SendbirdChat.isInitialized()) {
                if (shouldInitialise) {
                    initSendbird(operation, onFailure)
                } else {
                    ErrorLogger.logException(Throwable("Sendbird not initialised"))
                    onFailure.invoke()
                }
            } else {
                operation.invoke()
            }
        }
    }

    /**
     * The cast is unchecked until the mapped channel is emitted, so a channel of another kind
     * fails the result with a ClassCastException.
     */
    override fun getGroupChannelById(id: String): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<IGroupChatChannel> {
        return getGroupById(id).map {
            return@map it as IGroupChatChannel
        }
    }

    override fun getOneOnChannelById(id: String): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<IOneToOneChatChannel> {
        return getGroupById(id).map {
            return@map it as IOneToOneChatChannel
        }
    }

    /**
     * Returns this instance, which also implements ISendbirdDataExtractor. mobitoSendbird receives
     * it during construction.
     */
    override val sendBirdDataExtractor: ISendbirdDataExtractor get() {
        return this
    }

    /**
     * The subscribe methods hand out the subjects themselves, so every subscriber shares the same
     * hot event flow.
     */
    override fun subscribeChannelEvents(): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<ChannelData> {
        return channelDataSubject
    }

    override fun subscribeTypingEvent(): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<GroupTypingEvent> {
        return channelTypingEventObservable
    }

    override fun subscribeMessageEvents(): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<GroupMessageEvent> {
        return channelMessageEventObservable
    }

    override fun subscribeMessageReactionEvent(): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<MessageReactionEvent> {
        return messageReactionEventObservable
    }

    // Falls back to fresh server credentials when the stored token is rejected
    private fun connectOrRenewToken(): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<IChatUser> {
        // Local credentials are used when present; otherwise getChatCredentials fetches them from
        // the server first.
        return getChatCredentials().flatMap {
            loginUserOnSendbird(it.userId, it.accessToken)
        }.onErrorResumeNext { error: Throwable ->
            if (isSendbirdAuthenticationFailed(error)) {
                connectSendbirdUsingServerCredentials()
            } else {
                `SplashScreen$Impl31$setKeepOnScreenCondition$1`.error(error)
            }
        }
    }

    /**
     * Only an ErrorModel with HTTP code 400302 counts. mapToErrorModel produces that from a
     * SendbirdException with that code, which sends connectOrRenewToken back to the server for new
     * credentials.
     */
    private fun isSendbirdAuthenticationFailed(e: Throwable): Boolean {
        return e is ErrorModel && e.error.httpCode == 400302
    }

    /**
     * Lists joined channels of the three custom types, ordered by latest message. Only
     * changelog-driven updates are forwarded, as ON_NEW_MESSAGE events; additions, deletions and
     * updates from other sources are ignored.
     */
    override fun getChatListQuery(limit: Int): GroupChannelCollection {
        return getGroupChannelQuery(
            listOf(
                "GROUP_CHAT",
                "DM",
                "X",
            ),
            MyMemberStateFilter.JOINED,
            limit,
            object : GroupChannelCollectionHandler {
                override fun onChannelsAdded(context: GroupChannelContext, channels: List<GroupChannel>) = Unit

                override fun onChannelsUpdated(context: GroupChannelContext, channels: List<GroupChannel>) {
                    val collectionEventSource = context.collectionEventSource
                    when (collectionEventSource) {
                        CollectionEventSource.CHANNEL_CHANGELOG -> notifyGroupsOnNewMessage(
                            channels,
                        )
                        else -> Unit
                    }
                }

                override fun onChannelsDeleted(context: GroupChannelContext, deletedChannelUrls: List<String>) = Unit
            },
        )
    }

    /**
     * A new collection is built on every read. It holds DM channels where the user is still
     * INVITED, with the default limit of 100 and no event handler.
     */
    override val chatRequestListQuery: GroupChannelCollection get() {
        return getGroupChannelQuery(
            listOf(
                "DM",
            ),
            MyMemberStateFilter.INVITED,
        )
    }

    /**
     * Tracking runs on BackgroundExecutor so the SDK callback that triggers it isn't held up.
     */
    private fun sendSendbirdConnectedEvent() {
        BackgroundExecutor.execute {
            val screenName = platformServices.screenName
            trackEvent(SendbirdConnectedEvent(ScreenNameProperty(screenName)))
        }
    }

    /**
     * The event's retain property is true only when local caching is enabled and shouldRetain is
     * true.
     */
    private fun sendSendbirdDisconnectedEvent(shouldRetain: Boolean) {
        BackgroundExecutor.execute {
            trackEvent(
                SendbirdDisconnectedEvent(
                    ScreenNameProperty(platformServices.screenName),
                    serviceProvider.appServices
                        .isFeatureEnabled("enable_sendbird_local_caching") && shouldRetain,
                ),
            )
        }
    }

    /**
     * Builds a channel list query filtered by custom types, then wraps it in a collection. The
     * member state filter is applied only when given, so a null filter keeps the SDK default.
     */
    private fun getGroupChannelQuery(
        customTypes: List<String>,
        memberStateFilter: MyMemberStateFilter? = null,
        limit: Int = 100,
        handler: GroupChannelCollectionHandler? = null,
    ): GroupChannelCollection =
        GroupChannel.createMyGroupChannelListQuery(GroupChannelListQueryParams().apply {
            customTypesFilter = customTypes
            // Empty channels are included, so groups with no messages still appear in the list.
            includeEmpty = true
            this.limit = limit
            order = GroupChannelListQueryOrder.LATEST_LAST_MESSAGE
            memberStateFilter?.let {
                this.myMemberStateFilter = it
            }
        }).let {
            SendbirdChat.createGroupChannelCollection(
                GroupChannelCollectionCreateParams(it).also { params ->
                    params.includeChangesOnInitialLoad = true
                    // The handler is attached only when one is supplied; otherwise the collection
                    // is created without a handler.
                    handler?.let { params.groupChannelCollectionHandler = it } ?: run {}
                },
            )
        }

    /**
     * Automator and perf builds return mobitoSendbird's user directly, without connecting. Other
     * builds reuse the SDK's current user when it matches the stored chat id and the connection is
     * open, and otherwise log in. Any exception thrown while building the chain, for example from
     * the non-null assertion, becomes a "Chat initialisation error".
     */
    private fun getUser(): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<IChatUser> {
        return try {
            (
                if (!BuildFlags.isAutomatorBuild) {
                    if (!BuildFlags.isPerfBuild) {
                        (
                            when {
                                // Both checks are needed: a matching user id alone can still
                                // belong to a closed socket, and then loginUser runs.
                                isUserAlreadyLoggedIn() && isConnected -> {
                                    `SplashScreen$Impl31$setKeepOnScreenCondition$1`.just(
                                        SendbirdChat.getCurrentUser()?.getUserObject()!!,
                                    )
                                }
                                else -> {
                                    loginUser()
                                }
                            }
                            ).doOnNext {
                            // Success is announced on the connection subject for both the reuse
                            // path and the fresh login path.
                            networkConnectionHandler.emitEvent(
                                ConnectionEvent.CONNECTION_SUCCESS,
                            )
                        }
                    } else {
                        `SplashScreen$Impl31$setKeepOnScreenCondition$1`.just(
                            mobitoSendbird.getUser(),
                        )
                    }
                } else {
                    `SplashScreen$Impl31$setKeepOnScreenCondition$1`.just(
                        mobitoSendbird.getUser(),
                    )
                }
                )
        } catch (ex: Exception) {
            `SplashScreen$Impl31$setKeepOnScreenCondition$1`.error(Exception("Chat initialisation error"))
        }
    }

    /**
     * Compares the SDK's current user with the id saved under sb_user_id. A missing SDK user never
     * matches.
     */
    private fun isUserAlreadyLoggedIn() = SendbirdChat.getCurrentUser()?.userId == getChatUserId()

    /**
     * Wraps the emitter-based overload so the connect result can be chained with flatMap.
     */
    private fun loginUserOnSendbird(
        userId: String,
        token: String,
    ): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<IChatUser> {
        return `SplashScreen$Impl31$setKeepOnScreenCondition$1`.create {
            loginUserOnSendbird(userId, token, it)
        }
    }

    // Concurrent logins wait for the running connect; logins during a disconnect are queued
    private fun loginUserOnSendbird(
        userId: String,
        token: String,
        emitter: `SplashScreen$Impl31`<IChatUser>,
    ) {
        // Each emitter ends up with exactly one outcome: it joins the running connect, waits in
        // requestQueue until a disconnect finishes, or starts a new connect. If the SDK can't be
        // initialised, it gets the default error model.
        canPerformSendbirdOperation(
            {
                // isConnecting is checked again inside the lock, so a connect that has just
                // finished doesn't leave this emitter waiting. In that case the login is retried
                // from the start.
                if (isConnecting) {
                    synchronized(lockObject) {
                        if (isConnecting) {
                            connectionHandlers.add(emitter)
                        } else {
                            loginUserOnSendbird(userId, token, emitter)
                        }
                    }
                } else if (isDisconnecting) {
                    synchronized(lockObject) {
                        if (isDisconnecting) {
                            requestQueue.add(Triple(userId, token, emitter))
                        } else {
                            loginUserOnSendbird(userId, token, emitter)
                        }
                    }
                } else {
                    // The flag is set and the emitter registered before connect is called, so any
                    // login arriving before the callback joins this same connect.
                    isConnecting = true
                    connectionHandlers.add(emitter)

                    SendbirdChat.connect(userId, token)
                    { user, e ->
                        synchronized(lockObject) {
                            // Example: with three waiting emitters and a successful connect, each
                            // gets the user and onComplete, and the connected event is tracked
                            // three times. On failure each gets the mapped error.
                            connectionHandlers.forEach { handler ->
                                if (e != null) {
                                    handler.onError(e.mapToErrorModel())
                                } else {
                                    user?.let {
                                        user.getUserObject()?.let { chatUser ->
                                            handler.onNext(
                                                chatUser,
                                            )
                                        }
                                    }
                                    sendSendbirdConnectedEvent()
                                }
                                handler.onComplete()
                            }
                            // The set is cleared and the flag reset only after all emitters are
                            // answered. The next queued request then runs while the lock is still
                            // held.
                            connectionHandlers.clear()
                            isConnecting = false
                            performNextQueueOperation()
                        }
                    }
                }
            },
            {
                emitter.onError(getDefaultErrorModel())
            },
        )
    }

    /**
     * Takes at most one entry per call. A Triple restarts its deferred login; the value 0 runs
     * disconnectChat(false). Any other entry is dropped.
     */
    internal fun performNextQueueOperation() {
        val operation = requestQueue.poll()
        if (operation != null) {
            if (operation is Triple<*, *, *>) {
                loginUserOnSendbird(
                    operation.first as String,
                    operation.second as String,
                    operation.third as `SplashScreen$Impl31`<IChatUser>,
                )
            } else if (operation == 0) {
                disconnectChat(false)
            }
        }
    }

    /**
     * After login, the push token is registered unless preferences already mark it as registered.
     */
    private fun loginUser(): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<IChatUser> {
        return connectOrRenewToken().flatMap {
            sendFirebaseTokenIfRequired(it)
        }
    }

    override fun subscribeNetworkConnectionEventHandler(): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<ConnectionEvent> {
        return networkConnectionHandler.subject
    }

    /**
     * True only in the SDK's OPEN state. Connecting and closed states both count as not connected.
     */
    override val isConnected: Boolean get() {
        return ConnectionState.OPEN == SendbirdChat.getConnectionState()
    }

    /**
     * Fetched credentials are saved to preferences before they are emitted, so the next
     * getChatCredentials can use them without calling the server. A response with no data throws
     * on the non-null assertions.
     */
    private fun getChatCredentialsFromServer(): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<ChatServiceCredentials> =
        serviceProvider.apiServices
            .chatService
            .getChatAuthParams()
            .doOnNext {
                val userId = it.data!!.me.sendBirdToken.userId
                saveChatAuthParams(
                    userId,
                    it.data!!.me.sendBirdToken.token,
                )
            }
            .map {
                ChatServiceCredentials(
                    it.data!!.me.sendBirdToken.userId,
                    it.data!!.me.sendBirdToken.token,
                )
            }

    /**
     * Preferences take priority; the server is called only when getChatCredentialsFromLocalStorage
     * returns null.
     */
    private fun getChatCredentials(): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<ChatServiceCredentials> {
        return getChatCredentialsFromLocalStorage()?.let {
            `SplashScreen$Impl31$setKeepOnScreenCondition$1`.just(it)
        } ?: getChatCredentialsFromServer()
    }

    private fun connectSendbirdUsingServerCredentials(): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<IChatUser> {
        return getChatCredentialsFromServer().flatMap {
            loginUserOnSendbird(it.userId, it.accessToken)
        }
    }

    /**
     * A stored chat id that differs from the text of the app user id clears both stored values and
     * returns null, which forces a server fetch. When the ids match but either value is empty, the
     * result is also null.
     */
    private fun getChatCredentialsFromLocalStorage(): ChatServiceCredentials? {
        val chatUserId = getChatUserId()
        val chatUserToken = getChatUserToken()
        if (chatUserId != getUserId().toString()) {
            clearChatCredentials()
            return null
        } else if (AppUtils.isEmpty(chatUserId) || AppUtils.isEmpty(chatUserToken)) {
            return null
        } else {
            return ChatServiceCredentials(chatUserId, chatUserToken)
        }
    }

    /**
     * The id and token are written separately under sb_user_id and sb_user_token, and
     * clearChatCredentials resets both.
     */
    private fun saveChatAuthParams(userId: String, token: String) {
        setChatUserId(userId)
        setChatUserToken(token)
    }

    /**
     * Both getters default to an empty string when the key has never been written.
     */
    private fun getChatUserId(): String = dataProvider.device.storage.preferences
        .getString("sb_user_id", "")

    private fun getChatUserToken(): String = dataProvider.device.storage.preferences
        .getString("sb_user_token", "")

    private fun setChatUserId(userId: String) {
        dataProvider.device.storage.preferences
            .putString("sb_user_id", userId)
    }

    private fun setChatUserToken(token: String) {
        dataProvider.device.storage.preferences
            .putString("sb_user_token", token)
    }

    /**
     * Emits the SDK channel for a URL. Automator builds instead emit a mock from mobitoSendbird,
     * the DM mock when the URL contains "sendbird_group_channel" and the group mock otherwise.
     */
    private fun getRawGroupChannel(channelUrl: String): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<GroupChannel> {
        return `SplashScreen$Impl31$setKeepOnScreenCondition$1`.create {
            if (BuildFlags.isAutomatorBuild) {
                if (channelUrl.contains("sendbird_group_channel")) {
                    it.onNext(
                        mobitoSendbird.getChannelInfo("dm_channel_info") as GroupChannel,
                    )
                } else {
                    it.onNext(
                        mobitoSendbird.getChannelInfo("group_channel_info") as GroupChannel,
                    )
                }
            } else {
                // An error is mapped through mapToErrorModel. A channel is emitted only while the
                // emitter isn't disposed, and onComplete is called whichever branch ran.
                GroupChannel.getChannel(channelUrl)
                { groupChannel, e ->
                    when {
                        e != null -> {
                            it.onError(e.mapToErrorModel())
                        }
                        !it.isDisposed && groupChannel != null -> {
                            it.onNext(groupChannel)
                        }
                    }
                    it.onComplete()
                }
            }
        }
    }

    /**
     * getGroupChannelById and getOneOnChannelById build on this method and then cast its result.
     */
    override fun getGroupById(groupId: String): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<IChatChannel> =
        getRawGroupChannel(groupId).map { groupChannel ->
            groupChannel.getChatChannel()
        }

    /**
     * The connection counter increases once per subscription, not when connectChat is called.
     */
    override fun connectChat(): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<IChatUser> {
        return getUser().doOnSubscribe { _ ->
            synchronized(lockObject) {
                currentConnection++
            }
        }
    }

    /**
     * Passing false as shouldInitialise means an uninitialised SDK is never initialised just to
     * disconnect; the exception is logged and nothing else happens.
     */
    override fun disconnectChat(shouldRetain: Boolean) {
        synchronized(lockObject) {
            canPerformSendbirdOperation(
                {
                    disconnectSendbird(shouldRetain)
                },
                {
                },
                false,
            )
        }
    }

    /**
     * Registration runs only when the stored flag is false. Its Boolean result is swapped for the
     * user, so the caller still receives the IChatUser.
     */
    private fun sendFirebaseTokenIfRequired(user: IChatUser): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<IChatUser> {
        if (!isNotificationTokenRegistered) {
            return sendFirebaseToken()
                .map {
                    user
                }
        } else {
            return `SplashScreen$Impl31$setKeepOnScreenCondition$1`.just(user)
        }
    }

    override val isNotificationTokenRegistered: Boolean get() {
        return dataProvider.device.storage.preferences
            .isNotificationTokenRegistered()
    }

    override val feature: BaseFeature get() {
        return this
    }

    /**
     * Each registration result is saved as the flag, so a false result makes the next login try
     * again.
     */
    private fun sendFirebaseToken(): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<Boolean> {
        return FirebaseTokenHelper.getToken().concatMap {
            registerForPush(it)
        }.doOnNext {
            dataProvider.device.storage.preferences
                .setNotificationTokenRegistered(it)
        }
    }

    /**
     * Emits exactly one Boolean per subscription, which sendFirebaseToken saves as the
     * registration flag.
     */
    override fun registerForPush(token: String): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<Boolean> {
        return `SplashScreen$Impl31$setKeepOnScreenCondition$1`
            .create {
                // On error, false is emitted once without consulting the status. The stream
                // completes after the single result.
                SendbirdChat.registerPushToken(token, false)
                { pushTokenRegistrationStatus, e ->
                    if (e != null) {
                        it.onNext(false)
                    } else {
                        when (pushTokenRegistrationStatus) {
                            PushTokenRegistrationStatus.SUCCESS -> {
                                it.onNext(true)
                            }
                            else -> it.onNext(false)
                        }
                    }
                    it.onComplete()
                }
            }
    }

    /**
     * Without local credentials there is no session to unregister, so true is emitted immediately.
     */
    private fun unregisterForPush(): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<Boolean> {
        return if (getChatCredentialsFromLocalStorage() == null) {
            `SplashScreen$Impl31$setKeepOnScreenCondition$1`.just(true)
        } else {
            val token = FirebaseTokenHelper.getToken()
            // Logs in first so the SDK has a user to unregister tokens for. take(1) keeps only the
            // first result and errors become false. Chat is disconnected with retain set to true
            // after either outcome.
            loginUser()
                .flatMap { token }
                .flatMap { unregisterPushObservable(it) }
                .take(1L)
                .onErrorReturnItem(false)
                .doOnNext {
                    disconnectChat(true)
                }
                .doOnError {
                    disconnectChat(true)
                }
        }
    }

    /**
     * Resets both stored values, which makes getChatCredentialsFromLocalStorage return null until
     * new credentials are saved.
     */
    private fun clearChatCredentials() {
        setChatUserId("")
        setChatUserToken("")
    }

    /**
     * The SDK callback disconnects chat and clears stored credentials before reporting whether
     * unregistering all tokens succeeded. Nothing is emitted once the emitter is disposed.
     */
    private fun unregisterPushObservable(token: String): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<Boolean> {
        return `SplashScreen$Impl31$setKeepOnScreenCondition$1`.create {
            SendbirdChat.unregisterPushTokenAll { e ->
                disconnectChat(true)
                clearChatCredentials()
                when {
                    e != null && !it.isDisposed -> {
                        it.onNext(false)
                    }
                    e == null && !it.isDisposed -> {
                        it.onNext(true)
                    }
                }
                if (!it.isDisposed) {
                    it.onComplete()
                }
            }
        }
    }

    /**
     * Marks a disconnect in progress, which parks new logins in requestQueue until the SDK
     * callback resets the flag and drains one queued entry.
     */
    internal fun disconnectSendbird(shouldRetain: Boolean = false) {
        // Worked cases: caching on and shouldRetain false closes only the websocket; caching on
        // and shouldRetain true, or caching off, runs a full disconnect.
        val shouldRetainSendbirdState =
            serviceProvider.appServices.isFeatureEnabled("enable_sendbird_local_caching") &&
                !shouldRetain
        isDisconnecting = true
        if (shouldRetainSendbirdState) {
            SendbirdChat.disconnectWebSocket {
                sendSendbirdDisconnectedEvent(shouldRetain)
                synchronized(lockObject) {
                    isDisconnecting = false
                    performNextQueueOperation()
                }
            }
        } else {
            SendbirdChat.disconnect {
                sendSendbirdDisconnectedEvent(shouldRetain)
                synchronized(lockObject) {
                    isDisconnecting = false
                    performNextQueueOperation()
                }
            }
        }
        // Debug builds post a toast to the main looper, because this method may run off the main
        // thread.
        if (AppUtils.isDebugBuild()) {
            Handler(Looper.getMainLooper()).post {
                ToastUtils.showToast(
                    dataProvider.device.context,
                    "Senbird disconnected",
                    Toast.LENGTH_SHORT,
                )
            }
        }
    }

    /**
     * Only GroupChannel instances produce an UPDATE event; other channels are ignored.
     */
    fun notifyOnGroupUpdate(group: BaseChannel) {
        if (group is GroupChannel) {
            channelDataSubject.onNext(
                ChannelData(
                    listOf(group.getChatChannel()),
                    ChannelEvent.UPDATE,
                ),
            )
        }
    }

    /**
     * Channels that aren't GroupChannel are filtered out. All remaining channels go out together
     * in one ON_NEW_MESSAGE event, even when the list ends up empty.
     */
    fun notifyGroupsOnNewMessage(groups: List<BaseChannel>) = channelDataSubject.onNext(
        ChannelData(
            groups.filterIsInstance<GroupChannel>()
                .map { it.getChatChannel() },
            ChannelEvent.ON_NEW_MESSAGE,
        ),
    )

    override fun getMessage(message: BaseMessage?): IMessage? {
        return createMessageModel(message)
    }

    /**
     * Unsupported non-null messages are wrapped as UnsupportedMessage instead of being dropped. A
     * null message falls through to the else branch and returns null.
     */
    private fun createMessageModel(message: BaseMessage?): IMessage? {
        if (!isSupportedMessageType(message) && message != null) {
            return UnsupportedMessage(
                message,
            )
        }
        // The model is chosen by class, then custom type. For example, a UserMessage with
        // "CONTEST_CARD_MESSAGE" becomes a contest card, and a UserMessage with "REPLY_MESSAGE"
        // goes to createTextMessageModel. Admin messages with the template custom type are parsed
        // as templates; other admin messages are wrapped as they are.
        return when (message) {
            is UserMessage -> {
                when (message.customType) {
                    "CONTEST_CARD_MESSAGE" -> {
                        createContestCardMessage(
                            message,
                        )
                    }
                    "TEAM_SHARE_CARD_MESSAGE" -> {
                        createTeamShareCardMessage(
                            message,
                        )
                    }
                    else -> {
                        createTextMessageModel(
                            message,
                        )
                    }
                }
            }
            is FileMessage -> {
                if (message.customType == "GIF_STICKER_MESSAGE") {
                    createGifMediaMessage(message)
                } else {
                    createFileMessageModel(message)
                }
            }
            is AdminMessage -> {
                if (message.customType == "DREAM11_ADMIN_MESSAGE") {
                    createAdminTemplateMessageModel(message)
                } else {
                    message.createAdminMessageModel()
                }
            }
            else -> {
                null
            }
        }
    }

    /**
     * Returns null when the message has no sender. Reply data and link preview metadata are
     * mutually exclusive, because only one when branch runs.
     */
    private fun createTextMessageModel(message: UserMessage): TextMessage? {
        val replyMessage: ReplyMessage?
        val chatUser = message.sender?.getUserObject()
        val messageMetaData =
            when {
                // For replies, a parse failure leaves replyMessage null, and link preview metadata
                // is never read.
                message.customType == "REPLY_MESSAGE" -> {
                    replyMessage = try {
                        extractReplyMessage(JSONObject(message.data))
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        null
                    }
                    null
                }
                // Any other non-blank data is read as a LinkPreview; malformed JSON gives null
                // metadata rather than failing.
                message.data.trim().isNotBlank() -> {
                    replyMessage = null
                    try {
                        gson.fromJson(
                            message.data,
                            LinkPreview::class.java,
                        )
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        null
                    }
                }
                else -> {
                    replyMessage = null
                    null
                }
            }
        // The model is built only when the sender could be mapped to a chat user.
        return chatUser?.let {
            TextMessage(
                message,
                chatUser,
                messageMetaData,
                replyMessage,
            )
        }
    }

    /**
     * Fields are assigned in order inside one try block, so a failure keeps whatever was read
     * before it. For example, if the width key is missing, id, type, URL and height are kept while
     * width stays 0.
     */
    private fun createGifMediaMessage(message: FileMessage): GifStickerMediaMessage? {
        val chatUser = message.sender?.getUserObject()
        var caption: String? = null
        var replyMessage: ReplyMessage? = null
        var mediaId = ""
        var mediaType = ""
        var mediaUrl = ""
        var height = 0
        var width = 0
        try {
            with(JSONObject(message.data)) {
                caption = ChatFeatureContants.extractFileMessageCaption(this)
                replyMessage = extractReplyMessage(this)
                getJSONObject(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_KEY).let {
                    mediaId = it.getString(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_MEDIA_ID_KEY)
                    mediaType = it.getString(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_MEDIA_TYPE_KEY)
                    mediaUrl = it.getString(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_MEDIA_URL_KEY)
                    height = it.getInt(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_HEIGHT)
                    width = it.getInt(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_WIDTH)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Returns null without a sender even when the media fields parsed correctly.
        return chatUser?.let {
            GifStickerMediaMessage(
                message,
                caption,
                chatUser,
                replyMessage,
                mediaId,
                mediaType,
                mediaUrl,
                height,
                width,
            )
        }
    }

    /**
     * The qualified name separates the app's file message model from the SDK's FileMessage
     * imported above.
     */
    private fun createFileMessageModel(message: FileMessage): com.app.dream11.chat.models.FileMessage? {
        val chatUser = message.sender?.getUserObject()
        var caption: String? = null
        var replyMessage: ReplyMessage? = null
        when {
            // A parse failure resets caption to null, but a reply read before the failure is kept.
            message.customType == "FILE_IMAGE_REPLY_MESSAGE" -> {
                try {
                    with(JSONObject(message.data)) {
                        replyMessage = extractReplyMessage(this)
                        caption = ChatFeatureContants.extractFileMessageCaption(this)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    caption = null
                }
            }
            else -> {
                // For other file messages the raw data string is the caption.
                caption = message.data
            }
        }
        return chatUser?.let {
            com.app.dream11.chat.models.FileMessage(
                message,
                caption,
                chatUser,
                replyMessage,
            )
        }
    }

    private fun createContestCardMessage(message: UserMessage): ChatContestCardMessage? {
        val chatUser = message.sender?.getUserObject()
        var contestCard: ChatContestCard? = null
        // Card data is decrypted first. If decryption fails, contestCard stays null. Only
        // JSONException is caught while parsing, so a Gson error here propagates to the caller.
        decryptCardData(message.data)?.apply {
            try {
                contestCard = gson.fromJson(
                    JSONObject(this)
                        .getString(GroupChatMessageConstants.GroupChatMessageContractConstant.CONTEST_CARD_KEY),
                    ChatContestCard::class.java,
                )
            } catch (ex: JSONException) {
                ex.printStackTrace()
            }
        }
        // A sender is still required; a card that failed to decode still yields a message with a
        // null card.
        return chatUser?.let {
            ChatContestCardMessage(
                message,
                chatUser,
                null,
                contestCard,
                queryObservable,
            )
        }
    }

    /**
     * Works like createContestCardMessage, but also sets the match siteTag by upper-casing the
     * site's first character; for example "cricket" becomes "Cricket".
     */
    private fun createTeamShareCardMessage(message: UserMessage): TeamShareCardMessage? {
        val chatUser = message.sender?.getUserObject()
        var teamShareCard: TeamShareCardModel? = null
        decryptCardData(message.data)?.apply {
            try {
                teamShareCard = gson.fromJson(
                    JSONObject(this)
                        .getString(GroupChatMessageConstants.GroupChatMessageContractConstant.TEAM_SHARE_CARD_KEY),
                    TeamShareCardModel::class.java,
                )
                // Only JSONException is caught around this block, so other exceptions from Gson or
                // the assertion reach the caller.
                teamShareCard!!.match.apply {
                    siteTag =
                        teamShareCard!!.match.site.replaceFirstChar { it.uppercaseChar() }
                }
            } catch (ex: JSONException) {
                ex.printStackTrace()
            }
        }
        return chatUser?.let {
            // The team share flag is read again from remote config for each message built.
            val isTeamShareInChatEnabled = isTeamShareInChatEnabled()
            TeamShareCardMessage(
                message,
                chatUser,
                null,
                teamShareCard,
                isTeamShareInChatEnabled,
                teamShareQueryObservable,
            )
        }
    }

    /** A card's decrypted data; null when it can't be decrypted (the failure is printed, as for replies). */
    private fun decryptCardData(data: String): String? =
        try {
            dataProvider.device.decrypt(data)
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }

    /**
     * Read from remote config on each call, with no caching.
     */
    private fun isTeamShareInChatEnabled(): Boolean {
        return serviceProvider.appServices.isFeatureEnabled("team_share_enabled")
    }

    /**
     * The service takes its arguments in the order slug, match id, tour id, contest id, which
     * differs from the order of this method's parameters.
     */
    fun getContestDynamicCardData(
        tourId: Int,
        matchId: Int,
        contestId: String,
        wlsSlug: String,
    ): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<DynamicContestChatCardQuery.Data> = serviceProvider.apiServices
        .chatService
        .getDynamicContestChatCard(wlsSlug, matchId, tourId, contestId)

    /**
     * Reads the parent message string, tries to decrypt it, and falls back to the raw string when
     * decryption returns null. Any exception, such as a missing key, gives null.
     */
    private fun extractReplyMessage(json: JSONObject): ReplyMessage? {
        return try {
            val replyData =
                json.getString(GroupChatMessageConstants.GroupChatMessageContractConstant.PARENT_MESSAGE_MESSAGE_KEY)
            val decryptedReplyData = dataProvider.device.decrypt(replyData)
            ChatFeatureContants.deserializeReplyMessageObject(
                decryptedReplyData ?: replyData,
            )?.apply {
                // A reply is marked supported when either helper accepts its custom type, matching
                // the rule isSupportedMessageType applies to top-level messages.
                isSupportedReplyMessage =
                    ChatMessageTypeSupportHelper.isSupportedUserMessageCustomTypes(
                        this.customType,
                    ) ||
                        ChatMessageTypeSupportHelper.isSupportedFileMessageCustomTypes(
                            this.customType,
                        )
            }
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * Parses automatedMessage.content into template fields. Any exception keeps the fields set so
     * far and returns a plain template. Only types that hasAutomaticContestCardInfo accepts,
     * together with a data block, can become an automatic contest card.
     */
    private fun createAdminTemplateMessageModel(message: AdminMessage): IAdminTemplateMessage {
        var notifyUser = false
        var cta: AdminMessageCTA? = null
        var icon: String? = null
        var subTitle: String? = null
        var title: String? = null
        var type: String? = null
        message.data?.let {
            try {
                // Both automatedMessage and content are required; if either is missing the catch
                // leaves every field at its default.
                val contentJson = JSONObject(it).getJSONObject("automatedMessage")
                    .getJSONObject("content")
                if (contentJson.has("type")) type = contentJson.getString("type")
                if (contentJson.has("title")) {
                    title = contentJson.getJSONObject("title").getStringOrNull("text")
                }
                if (contentJson.has("subTitle")) {
                    subTitle = contentJson.getJSONObject("subTitle").getStringOrNull("text")
                }
                if (contentJson.has("sendPush")) {
                    notifyUser = contentJson.getBoolean("sendPush")
                }
                if (contentJson.has("icon")) {
                    icon = contentJson.getJSONObject("icon").getStringOrNull("iconUrl")
                }
                // The android object inside cta is required, so a cta without it throws and skips
                // the rest of the parsing, including the data block.
                if (contentJson.has("cta")) {
                    val ctaJson = contentJson.getJSONObject("cta")
                    val androidJson = ctaJson.getJSONObject("android")
                    // A missing bound defaults to -1, and the pair goes to
                    // AppUtils.isVersionSupported together with the app version code.
                    val minVersion = androidJson.optInt("minVersion", -1)
                    val maxVersion = androidJson.optInt("maxVersion", -1)
                    val text = ctaJson.getString("text")
                    val path = ctaJson.getString("path")
                    val shouldShowAppUpdateIfCTANotSupported =
                        ctaJson.optBoolean(
                            "shouldShowAppUpdateIfCTANotSupported",
                            false,
                        )
                    // A supported version gets the server CTA. An unsupported one gets an update
                    // CTA only when the message asks for it, and no CTA otherwise.
                    cta =
                        if (AppUtils.isVersionSupported(
                                dataProvider.device.appVersionCode,
                                minVersion,
                                maxVersion,
                            )
                        ) {
                            AdminMessageCTA(text, path)
                        } else if (shouldShowAppUpdateIfCTANotSupported) {
                            AdminMessageCTA(
                                "Update App",
                                "https://www.fantasia.example/update-app",
                            )
                        } else {
                            null
                        }
                }
                if (contentJson.has("data")) {
                    val dataJson = contentJson.getJSONObject("data")
                    // For example, type "rc1" passes and a null type fails. Other types with a
                    // data block still end in the plain template below.
                    if (type.hasAutomaticContestCardInfo()) {
                        val admin = AdminMessageTemplate(
                            title,
                            subTitle,
                            cta,
                            icon,
                            type,
                        )
                        // The card JSON is decrypted from data.text. A failed Gson or JSON parse
                        // of the card is caught below and falls back to the plain template.
                        val decryptedText = dataProvider.device.decrypt(dataJson.getString("text"))
                        return if (decryptedText != null) {
                            ChatAutomaticContestCard(
                                message,
                                admin,
                                notifyUser,
                                gson.fromJson(
                                    JSONObject(decryptedText)
                                        .getString(GroupChatMessageConstants.GroupChatMessageContractConstant.CONTEST_CARD_KEY),
                                    ChatContestCard::class.java,
                                ),
                                queryObservable,
                            )
                        } else {
                            // When decryption returns null, this template is built with an extra
                            // true argument; the fallback at the end passes no such argument.
                            ChatTemplateAdminMessage(
                                message,
                                AdminMessageTemplate(
                                    title,
                                    subTitle,
                                    cta,
                                    icon,
                                    type,
                                ),
                                notifyUser,
                                true,
                            )
                        }
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        return ChatTemplateAdminMessage(
            message,
            AdminMessageTemplate(
                title,
                subTitle,
                cta,
                icon,
                type,
            ),
            notifyUser,
        )
    }

    /**
     * Case-sensitive prefix check; "RC1" does not match.
     */
    private fun String?.hasAutomaticContestCardInfo(): Boolean {
        return this != null && this.startsWith("rc")
    }

    private fun AdminMessage.createAdminMessageModel(): ChatAdminMessage {
        return ChatAdminMessage(this)
    }

    /**
     * On a cache miss the user is built and stored under its id. Its current-user flag and
     * decrypted name and picture stay fixed for as long as the cache entry lives.
     */
    private fun User.getUserObject(): IChatUser {
        return userMetaDataCache[this.userId] ?: run {
            ChatUser(
                this,
                this.getFirstName(),
                this.getProfilePic(),
                isCurrentUser(this),
            ).also(fun ChatUser.() {
                userMetaDataCache.put(this@getUserObject.userId, this)
            })
        }
    }

    override fun trackChatEvents(event: NewEvents) {
        super.trackEvent(event)
    }

    override fun trackChatEvents(trackable: Trackable) {
        super.trackEvent(trackable)
    }

    /**
     * Runs on BackgroundExecutor. The same screen value fills both the chat screen and the source
     * screen properties.
     */
    override fun trackChatListLoadedEvent(screen: String, numberOfGroups: Int) {
        BackgroundExecutor.execute {
            trackEvent(
                ChatListLoadedEvent(
                    NotificationUnsubscribedProperty(feature.isNotificationUnsubscribed),
                    ChatListCountProperty(numberOfGroups),
                    ChatScreenProperty(screen),
                    SourceScreenProperty(screen),
                ),
            )
        }
    }

    /**
     * The group id is appended as a query parameter to a fixed link, and getGroupUrl returns the
     * same string.
     */
    override fun getGroupInviteLink(groupId: String): String =
        "https://www.fantasia.example/groups?groupId=$groupId"

    override fun getGroupUrl(groupId: String): String = getGroupInviteLink(groupId)

    /**
     * Chat is disconnected with retain set to true as soon as the result is subscribed to, before
     * unregisterForPush logs in again. Stored credentials are cleared on the value, on error and
     * on completion.
     */
    override fun logoutFromChat(): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<Boolean> {
        return unregisterForPush()
            .doOnSubscribe { _ -> disconnectChat(true) }
            .doOnNext { clearChatCredentials() }
            .doOnError { clearChatCredentials() }
            .doOnComplete { -> clearChatCredentials() }
    }

    override fun requestStoragePermission(): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<PermissionEnum> =
        platformServices.askForStorageWritePermission()

    @Throws(JSONException::class)
    override fun requestGroupCreate(
        groupName: String,
        groupDescription: String?,
        groupImagePath: String?,
        customType: String,
    ): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<IChatChannel> {
        // The channel URL is a hash of the group name, the current time and a random number, so
        // two groups with the same name get different URLs. A null hash fails with the default
        // error model.
        return dataProvider.device
            .generateHash("$groupName+${System.currentTimeMillis()}+${Math.random()}")
            ?.let {
                createChannel(
                    GroupChannelCreateParams()
                        .apply {
                            // The creator becomes the only operator, and isDistinct false means a
                            // new channel is always created rather than an existing one reused.
                            isPublic = true
                            isEphemeral = false
                            isDistinct = false
                            isSuper = true
                            operatorUserIds = listOf(getUserId().toString())
                            name = groupName
                            channelUrl = it
                            data = getDataInJson(groupDescription)
                            this.customType = customType
                            // A cover file is attached only for a non-empty path.
                            if (!AppUtils.isEmpty(groupImagePath)) {
                                coverImage = getFileFromImagePath(groupImagePath)
                            }
                        },
                ).map {
                    return@map it.getChatChannel()
                }
            }
            ?: `SplashScreen$Impl31$setKeepOnScreenCondition$1`.error(getDefaultErrorModel())
    }

    @Throws(JSONException::class)
    override fun requestGroupUpdate(
        groupChannelUrl: String,
        groupName: String?,
        groupDescription: String?,
        groupImage: String?,
    ): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<Boolean> {
        // A null name or description leaves that field unchanged in the update.
        val params = GroupChannelUpdateParams().apply {
            groupName?.let {
                name = it
            }
            groupDescription?.let {
                data = getDataInJson(it)
            }
            when {
                // A non-empty value that is a valid URL becomes coverUrl; any other non-empty
                // value is treated as a local file path.
                !AppUtils.isEmpty(groupImage) -> {
                    if (AppUtils.isValidUrl(groupImage)) {
                        coverUrl = groupImage
                    } else {
                        coverImage = getFileFromImagePath(groupImage)
                    }
                }
                else -> {
                    // An empty or null image sets coverUrl to an empty string.
                    coverUrl = ""
                }
            }
        }
        // The channel is fetched first, because updateChannel works on a GroupChannel instance.
        return getRawGroupChannel(groupChannelUrl)
            .flatMap { groupChannel ->
                updateChannel(groupChannel, params)
            }
    }

    /**
     * An error is passed on as a mapped ErrorModel, a non-null channel is emitted, and onComplete
     * is called in every case.
     */
    private fun createChannel(params: GroupChannelCreateParams) =
        `SplashScreen$Impl31$setKeepOnScreenCondition$1`.create<GroupChannel>
        { emitter ->
            GroupChannel.createChannel(params) { channel: GroupChannel?, e: SendbirdException? ->
                if (e != null) {
                    emitter.onError(e.mapToErrorModel())
                }
                channel?.let {
                    emitter.onNext(it)
                }
                emitter.onComplete()
            }
        }

    /**
     * Emits true on success. The channel is refreshed through notifyOnGroupUpdate whether the
     * update succeeded or failed.
     */
    private fun updateChannel(
        channel: GroupChannel,
        params: GroupChannelUpdateParams,
    ) = `SplashScreen$Impl31$setKeepOnScreenCondition$1`.create<Boolean> {
        channel.updateChannel(params) { _, e ->
            if (e != null) {
                it.onError(e.mapToErrorModel())
                it.onComplete()
            } else {
                it.onNext(true)
                it.onComplete()
            }
            notifyOnGroupUpdate(channel)
        }
    }

    private fun getFileFromImagePath(path: String?): File? {
        return path?.let { File(it) }
    }

    /**
     * The description is stored as JSON under "desc"; a null description gives null, which leaves
     * the data unset.
     */
    @Throws(JSONException::class)
    private fun getDataInJson(description: String?): String? {
        return description?.let {
            JSONObject().apply {
                put(
                    "desc",
                    it,
                )
            }.toString()
        }
    }

    override fun getUserInfo(chatUser: User): IChatUser {
        return chatUser.getUserObject()
    }

    override fun copyGroupInfo(groupInfo: String) {
        serviceProvider.platformService.copyToClipboard(groupInfo)
    }

    override fun shareGroupOnWhatsApp(groupInfo: String): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<Boolean> {
        // Emits whether the target messaging app is installed. The share action runs only when it
        // is, and a missing app still yields false rather than an error.
        val isWhatsAppInstalled = `SplashScreen$Impl31$setKeepOnScreenCondition$1`.just(
            serviceProvider.platformService.isAppInstalled("com.whatsapp"),
        )

        return isWhatsAppInstalled.flatMap { installed ->
            if (installed) {
                serviceProvider.platformService.shareOnWhatsApp(groupInfo)
            }
            `SplashScreen$Impl31$setKeepOnScreenCondition$1`.just(installed)
        }
    }

    override fun shareGroupInfo(groupInfo: String) {
        serviceProvider.platformService.shareText(
            "Fantasia Group",
            groupInfo,
        )
    }

    override fun onMessageSent(groupChannel: BaseChannel) {
        if (groupChannel is GroupChannel) {
            channelDataSubject.onNext(
                ChannelData(
                    listOf(groupChannel.getChatChannel()),
                    ChannelEvent.ON_NEW_MESSAGE,
                ),
            )
        }
    }

    /**
     * Unlike getUserObject, a new GroupUser is built on each call, without userMetaDataCache.
     */
    override fun getGroupUser(member: Member): IGroupUser =
        member.let {
            GroupUser(
                it,
                it.getFirstName(),
                it.getProfilePic(),
                isCurrentUser(it),
            )
        }

    /**
     * Remote config value, in seconds by its key name.
     */
    override val userBanTime: Long get() =
        serviceProvider.appServices
            .getLong("group_user_ban_time_in_seconds")

    override fun onGroupMuteStatusChanged(groupChannel: BaseChannel) {
        notifyOnGroupUpdate(groupChannel)
    }

    /**
     * Public entry point to the same mapping that SDK callbacks in this class use.
     */
    override fun mapErrorFromSendbird(throwable: Throwable): ErrorModel {
        return throwable.mapToErrorModel()
    }

    /**
     * Only GroupChannel instances produce a MESSAGES_READ event.
     */
    override fun onMessageRead(groupChannel: BaseChannel) {
        if (groupChannel is GroupChannel) {
            channelDataSubject.onNext(
                ChannelData(
                    listOf(groupChannel.getChatChannel()),
                    ChannelEvent.MESSAGES_READ,
                ),
            )
        }
    }

    /**
     * The profile URL is passed through device decryption before use.
     */
    private fun User.getProfilePic(): String? {
        return dataProvider.device.decrypt(this.profileUrl)
    }

    /**
     * Any failure in decrypting or parsing the metadata gives null instead of throwing.
     */
    private fun User.getDecryptedMetaData(): JSONObject? {
        return try {
            JSONObject(
                dataProvider.device.decryptText(
                    this.getUserMetaData(),
                ),
            )
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * getString throws when "fn" is absent; getFirstName doesn't catch this.
     */
    private fun JSONObject.getFirstNameFromMetaData(): String {
        return this.getString("fn")
    }

    private fun User.getFirstName(): String? {
        return this.getDecryptedMetaData()?.let {
            it.getFirstNameFromMetaData()
        }
    }

    /**
     * The channel is mapped with this feature passed in, and the result is cast to IChatChannel.
     */
    private fun GroupChannel.getChatChannel(): IChatChannel {
        return ChatFeatureContants.getChannelFromGroupChannel(this, this@SendbirdChatFeature) as IChatChannel
    }

    /**
     * Clamps the remote value to 0 to 100; for example 150 becomes 100 and -5 becomes 0.
     */
    private fun getCompressionPercentage(): Int {
        val compressionPercentage =
            serviceProvider.appServices
                .getLong("image_compression_quality").toInt()
        return when {
            compressionPercentage > 100 -> 100
            compressionPercentage < 0 -> 0
            else -> compressionPercentage
        }
    }

    override fun compressImage(
        filePath: String,
        maxWidth: Int,
        maxHeight: Int,
    ): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<File> {
        return serviceProvider.platformService.compressImage(
            filePath,
            maxWidth,
            maxHeight,
            getCompressionPercentage(),
        )
    }

    override fun deleteCompressedFile(filePath: String): Boolean {
        return serviceProvider.platformService.deleteFile(File(filePath))
    }

    /**
     * An unset key reads as an empty string.
     */
    override fun getStringFromStorage(key: String): String =
        database.preferences.getString(key, "")

    override fun setStringToStorage(key: String, value: String) {
        database.preferences.putString(key, value)
    }

    override fun getMessageReportReasonListing(entityType: EntityType): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<Response<GetReportAbuseReasonsQuery.Data>> {
        return serviceProvider.apiServices.chatService
            .getReportAbuseReasons(entityType)
    }

    override val communityGuidelinesUrl: String get() {
        return serviceProvider.appServices.getString(
            "community_guidelines_url",
        )
    }

    override val groupLeaderboardUrl: String get() {
        return serviceProvider.appServices.getString(
            "group_leaderborad_url",
        )
    }

    override fun reportAbuseMessage(
        tourId: Int,
        matchId: Int,
        reason: String,
        userComments: String,
        channelUrl: String,
        messageId: String,
    ): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<Response<ReportMessageMutation.Data>> {
        return serviceProvider.apiServices
            .chatService
            .reportMessage(
                tourId,
                matchId,
                reason,
                userComments,
                channelUrl,
                messageId,
            )
    }

    override val reportProfileReasonListing: `SplashScreen$Impl31$setKeepOnScreenCondition$1`<Response<GetReportAbuseReasonsQuery.Data>> get() {
        return serviceProvider.apiServices.chatService
            .getReportAbuseReasons(EntityType.PROFILE_PICTURE)
    }

    override fun showToastAtCenterOfScreen(message: String) {
        serviceProvider.platformService.showToastAtCenter(message)
    }

    override fun getEncryptedData(plainText: String): String = dataProvider
        .device
        .encrypt(plainText)

    override val isUserBannedFromChat: `SplashScreen$Impl31$setKeepOnScreenCondition$1`<IsUserBannedFromChatQuery.Data> get() {
        return serviceProvider.apiServices.chatService
            .isUserBannedFromChat(getUserId())
    }

    override val isReportMessageEnableInDM: Boolean get() {
        return serviceProvider
            .appServices
            .isFeatureEnabled("enable_report_message_in_dm")
    }

    override fun getMappedChatForContest(contestId: String): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<GetMappedChatOfContestQuery.Data> {
        return serviceProvider
            .apiServices
            .chatService
            .getMappedChatOfContest(contestId)
    }

    /**
     * A response without an unread count becomes an error instead of a default of 0.
     */
    override fun getUnreadCountOfAGroup(groupId: String): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<Int> {
        return serviceProvider
            .apiServices
            .chatService
            .getUnreadCountOfAGroup(groupId).map { countInfo ->
                countInfo.channelUnreadMessageCount
                    ?: throw Exception("Unread count not present")
            }
    }

    /**
     * The same value appears in errorMap, which maps it to "Connection problem!".
     */
    override val ackTimeoutErrorCode: Int get() = 800120

    /**
     * Also used as an errorMap key, which maps it to an empty message.
     */
    override val floodProtectionErrorCode: Int get() = 900200

    override val requestFailedErrorCode: Int get() = 800220

    /**
     * Also used as an errorMap key, which maps it to the generic chat error message.
     */
    override val resourceNotFoundErrorCode: Int get() = 400201

}
