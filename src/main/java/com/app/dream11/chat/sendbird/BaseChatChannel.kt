/*
 * Wraps a Sendbird GroupChannel behind IChatChannel and turns each callback-based Sendbird call
 * into an RxJava Observable built with Observable.create. Message history goes through one shared
 * MessageCollection field. getMessagesBeforeTime, getMessagesAfterTime and
 * getPreviousAndNextMessages create or reuse that collection. The first page arrives through the
 * collection's initialize API result, and later pages arrive through loadPrevious or loadNext.
 * Every Sendbird message, user and error passes through dataExtractor before it leaves the class.
 * Sends emit a PENDING event and then a SENT or ERROR event, using a lock on the emitter to keep
 * that order. Changelog and fill additions from the collection are pushed to chatDataEvents, and
 * typing events are debounced only after initializeChannel has subscribed them.
 */
package com.app.dream11.chat.sendbird

import com.app.dream11.chat.ISendbirdDataExtractor
import com.app.dream11.chat.MobitoSendbird
import com.app.dream11.chat.helpers.ChatData
import com.app.dream11.chat.helpers.ChatEvent
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatGroupMemberList
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IGroupUser
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.isPushNotificationsToBeShown
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.GroupChatMessageConstants.GroupChatMessageContractConstant.CONTEST_CARD_KEY
import com.app.dream11.chat.models.GroupChatMessageConstants.GroupChatMessageContractConstant.FILE_CAPTION_KEY
import com.app.dream11.chat.models.GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_HEIGHT
import com.app.dream11.chat.models.GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_KEY
import com.app.dream11.chat.models.GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_MEDIA_ID_KEY
import com.app.dream11.chat.models.GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_MEDIA_TYPE_KEY
import com.app.dream11.chat.models.GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_MEDIA_URL_KEY
import com.app.dream11.chat.models.GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_WIDTH
import com.app.dream11.chat.models.GroupChatMessageConstants.GroupChatMessageContractConstant.IS_REPLY_MESSAGE_ENCRYPTED
import com.app.dream11.chat.models.GroupChatMessageConstants.GroupChatMessageContractConstant.PARENT_MESSAGE_MESSAGE_KEY
import com.app.dream11.chat.models.MuteInfo
import com.app.dream11.model.ErrorModel
import com.google.gson.Gson
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.channel.query.MemberStateFilter
import com.sendbird.android.collection.CollectionEventSource
import com.sendbird.android.collection.GroupChannelContext
import com.sendbird.android.collection.MessageCollection
import com.sendbird.android.collection.MessageCollectionInitPolicy
import com.sendbird.android.collection.MessageContext
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.FileMessageHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionInitHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.MemberListQueryParams
import com.sendbird.android.params.MessageCollectionCreateParams
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.params.common.MessagePayloadFilter
import com.sendbird.android.user.MemberState
import com.sendbird.android.user.MutedState
import com.sendbird.android.user.query.MemberListQuery
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.util.concurrent.TimeUnit
import o.AmountFormatter.formatAmount
import o.Mobito
import o.LinkPreview
import o.BuildFlags.isAutomatorBuild
import org.json.JSONObject

/**
 * Holds one GroupChannel and the extractor that maps Sendbird objects and errors into the app's
 * interfaces. Most members are thin wrappers over groupChannel; the message paging, send ordering
 * and typing debounce are the stateful parts.
 */
abstract class BaseChatChannel(val groupChannel: GroupChannel, protected val dataExtractor: ISendbirdDataExtractor) :
    IChatChannel {

    /**
     * Debounce window for typing events: the subscriber set up in initializeChannel sees a value
     * only after 3 seconds pass with no further sendTypingEvent call.
     */
    private val STOP_TYPING_THROTTLE_IN_SECONDS = 3L
    /**
     * Page size for both previousResultSize and nextResultSize when a collection is created for
     * one-directional paging; also reported as messageResultPageSize.
     */
    private val RESULT_SIZE = 100
    /**
     * Used for both directions in getPreviousAndNextMessages, so one load can return up to 100
     * messages on each side of the starting point.
     */
    private val PREV_NEXT_RESULT_SIZE = 100

    /**
     * None of these three flags is reassigned in this class, so every MessageListParams built here
     * gets false for inclusive, reverse and meta arrays.
     */
    private var IS_INCLUSIVE: Boolean = false
    private var REVERSE: Boolean = false
    private var INCLUDE_META_ARRAY: Boolean = false
    /**
     * The single live collection shared by all paging calls. It is null until the first fetch, and
     * createOrResetCollection disposes the old one before storing a new one.
     */
    private var collection: MessageCollection? = null
    /**
     * Fed by sendTypingEvent and read only through the debounced subscription in
     * initializeChannel. As a PublishSubject it does not replay, so values sent before that
     * subscription are lost.
     */
    private val userTypingEventObservable: PublishSubject<Boolean> by lazy(BaseChatChannelUserTypingEventObservableClosure2)

    /**
     * Receives MESSAGE_FILL batches from the collection handler and is exposed as chatDataEvents.
     * Subscribers see only events pushed after they subscribe.
     */
    private val chatDataSubject: PublishSubject<ChatData> by lazy(BaseChatChannelChatDataSubjectClosure2)

    /**
     * Clears any earlier subscriptions first, so calling this twice leaves one debounced typing
     * subscriber rather than two. It emits true and completes synchronously on subscribe.
     */
    override fun initializeChannel(): Observable<Boolean> {
        return Observable.create {
            chatChannelDisposable?.clear()
            val disposable = CompositeDisposable()
            chatChannelDisposable = disposable
            // Typing events are debounced before they are handled
            disposable.add(
                userTypingEventObservable
                    .debounce(STOP_TYPING_THROTTLE_IN_SECONDS, TimeUnit.SECONDS)
                    .subscribe(BaseChatChannelInitializeChannelClosure1x1(this))
            )
            it.onNext(true)
            it.onComplete()
        }
    }

    /**
     * Returns the same subject instance on every read, so all callers share one stream of fill
     * events.
     */
    override val chatDataEvents: PublishSubject<ChatData> get() {
        return chatDataSubject
    }

    /**
     * Owns the typing subscription. A new instance is made on each initializeChannel, and
     * destroyChannel clears and disposes it.
     */
    private var chatChannelDisposable: CompositeDisposable? = null

    /**
     * Routes exceptions through the extractor so paging errors reach subscribers as the app's
     * ErrorModel.
     */
    private fun getErrorModel(e: Exception): ErrorModel {
        return dataExtractor.mapErrorFromSendbird(e)
    }

    /**
     * Delegates to getMessagesBeforeTime. When a collection already exists, timestamp is ignored
     * and the next older page of that collection is returned.
     */
    override fun fetchPreviousSucceededMessages(timestamp: Long, isOfflineMode: Boolean): Observable<List<IMessage>> {
        return getMessagesBeforeTime(
            timestamp,
            isOfflineMode
        )
    }

    /**
     * Passes isOfflineMode as the second argument, which getMessagesAfterTime names isDeleted and
     * uses only to decide whether reactions are included.
     */
    override fun fetchNextMessages(timestamp: Long, isOfflineMode: Boolean): Observable<List<IMessage>> {
        return getMessagesAfterTime(timestamp, isOfflineMode)
    }

    /**
     * Ignores both arguments. It loads the next page only when a collection exists and reports
     * hasNext; otherwise the Observable emits nothing.
     */
    override fun fetchMessagesChanges(timestamp: Long, isOfflineMode: Boolean): Observable<List<IMessage>> {
        return Observable.create {
            collection?.let { collection ->
                if (collection.hasNext) {
                    collection.loadNext { messages, e ->
                        handleMessages(it, messages, e, false)
                    }
                }
            }
        }
    }

    /**
     * Long.MAX_VALUE as the starting point anchors the collection at the newest end, so the first
     * page is the latest RESULT_SIZE messages. isDeleted true forces a fresh collection even if
     * one exists.
     */
    override fun fetchInitialMessages(
        isOfflineMode: Boolean,
        isDeleted: Boolean
    ): Observable<List<IMessage>> {
        return getMessagesBeforeTime(Long.MAX_VALUE, isOfflineMode, isDeleted)
    }

    /**
     * A reply takes precedence over a link preview. When repliedMessageId is set, data becomes
     * JSON holding the encrypted parent id and the encryption flag, and entry is ignored. Only
     * without a reply is the preview serialised into data.
     */
    override fun sendTextMessage(
        message: String,
        entry: LinkPreview?,
        customType: String,
        repliedMessageId: String?
    ): Observable<ChatChannelMessageEvent?> {
        return Observable.create { emitter ->
            val params = UserMessageCreateParams(message)
            params.customType = customType
            repliedMessageId?.let {
                val jsonObject = JSONObject()
                val encryptedData = dataExtractor.getEncryptedData(repliedMessageId)
                jsonObject.put(PARENT_MESSAGE_MESSAGE_KEY, encryptedData)
                jsonObject.put(IS_REPLY_MESSAGE_ENCRYPTED, true)
                params.data = jsonObject.toString()
            } ?: run {
                entry?.let {
                    params.data = gson.toJson(it)
                }
            }
            synchronized(emitter) { sendTextMessageToGroup(params, emitter) }
        }
    }

    /**
     * Shared by sendTextMessage and sendContestToGroup. sendUserMessage returns the pending
     * message synchronously, and that message is emitted as PENDING. The callback later emits SENT
     * or ERROR and completes. If the extractor cannot map the pending message, no PENDING event is
     * sent.
     */
    private fun sendTextMessageToGroup(
        params: UserMessageCreateParams,
        exit: ObservableEmitter<ChatChannelMessageEvent?>
    ) {
        val userMessage = groupChannel.sendUserMessage(params) { immediateResponse, err ->
            // The caller holds the emitter until PENDING is out; waiting for it keeps SENT or ERROR after it.
            synchronized(exit) {}
            if (!exit.isDisposed) {
                // Failure is reported as an ERROR event carrying the ErrorModel rather than
                // through onError, so the stream still completes normally. The message in that
                // event may be null when Sendbird returns no message.
                if (err != null) {
                    val message = immediateResponse?.let {
                        dataExtractor.getMessage(it)
                    }
                    val errorModel = dataExtractor.mapErrorFromSendbird(err)
                    exit.onNext(ChatChannelMessageEvent(message, MessageEvent.ERROR, errorModel))
                } else {
                    // On success with a message the extractor cannot map, no SENT event is
                    // emitted, but the stream still completes below.
                    val message = dataExtractor.getMessage(immediateResponse)
                    message?.let {
                        exit.onNext(ChatChannelMessageEvent(message, MessageEvent.MESSAGE_SENT))
                    }
                }
                exit.onComplete()
            }
            // Runs even when the emitter is already disposed and after failures, so the extractor
            // hears of every attempt.
            dataExtractor.onMessageSent(groupChannel)
        }
        val message = dataExtractor.getMessage(userMessage)
        message?.let {
            exit.onNext(ChatChannelMessageEvent(message, MessageEvent.PENDING))
        }
    }

    /**
     * Builds a new collection starting at timestamp when none exists or when isDeleted is set; its
     * first page then arrives through initialize. Otherwise timestamp is ignored and the existing
     * collection's previous page is loaded.
     */
    override fun getMessagesBeforeTime(
        timestamp: Long,
        isOfflineMode: Boolean,
        isDeleted: Boolean
    ): Observable<List<IMessage>> {
        return Observable.create { emitter ->
            if (collection == null || isDeleted) {
                val listParams = MessageListParams().also {
                    it.previousResultSize = RESULT_SIZE
                    it.isReverse = REVERSE
                    it.messageTypeFilter = MessageTypeFilter.ALL
                    it.isInclusive = IS_INCLUSIVE
                    // isOfflineMode decides whether reactions are included in the payload; meta
                    // arrays stay excluded.
                    it.messagePayloadFilter = MessagePayloadFilter(
                        includeMetaArray = INCLUDE_META_ARRAY,
                        includeReactions = isOfflineMode
                    )
                }
                // A fresh collection's first page comes from its initialize call.
                createOrResetCollection(timestamp, listParams, emitter)
            } else {
                // When no older page remains, an empty list followed by completion is how callers
                // learn the start of history was reached.
                collection?.let { messageColl ->
                    if (messageColl.hasPrevious) {
                        messageColl.loadPrevious { messages, e ->
                            handleMessages(emitter, messages, e, false)
                        }
                    } else {
                        emitter.onNext(emptyList())
                        emitter.onComplete()
                    }
                }
            }
        }
    }

    /**
     * Central bridge from a Sendbird list callback to an emitter. In every shown call
     * disposeEmitter is false, so any non-null list, even an empty one, is emitted and the stream
     * completes. With disposeEmitter true, an empty list would be suppressed and the emitter left
     * open for more pages.
     */
    private fun handleMessages(
        exit: ObservableEmitter<List<IMessage>>,
        messages: List<BaseMessage>?,
        e: SendbirdException?,
        disposeEmitter: Boolean
    ) {
        // When isAutomatorBuild is set, the Sendbird result and error are both ignored and the
        // list comes from mobitoSendbird instead.
        if (isAutomatorBuild) {
            exit.onNext(convertToListOfMessages(mobitoSendbird.getChatMessages("messages")))
            exit.onComplete()
        } else {
            messages?.let { baseMessages ->
                val messagesList = convertToListOfMessages(baseMessages)
                // Example: with messages [] and disposeEmitter false, the condition is true and []
                // is emitted. With messages [] and disposeEmitter true, nothing is emitted.
                if (!exit.isDisposed && (messagesList.isNotEmpty() || !disposeEmitter)) {
                    exit.onNext(messagesList)
                    if (!disposeEmitter) {
                        exit.onComplete()
                    }
                }
            } ?: run {
                // A null list with a null error emits nothing at all; only a real exception
                // reaches onError.
                if (e != null && !exit.isDisposed) {
                    exit.onError(getErrorModel(e))
                    exit.onComplete()
                }
            }
        }
    }

    /**
     * Replaces the shared collection with one starting at timestamp. CACHE_AND_REPLACE_BY_API
     * gives two initialize callbacks, and only the API one reaches the emitter, so each request
     * gets exactly one list from the server. The handler registered below keeps this collection
     * feeding chatDataSubject afterwards.
     */
    private fun createOrResetCollection(
        timestamp: Long,
        params: MessageListParams,
        emitter: ObservableEmitter<List<IMessage>>
    ) {
        collection?.dispose()
        val collectionParams = MessageCollectionCreateParams(groupChannel, params)
        collectionParams.startingPoint = timestamp
        val seedCollection = SendbirdChat.createMessageCollection(collectionParams)
        seedCollection.initialize(
            MessageCollectionInitPolicy.CACHE_AND_REPLACE_BY_API,
            object : MessageCollectionInitHandler {
                // Cached messages are discarded, so the first page always waits for the server; if
                // the server fails, the error reaches the emitter through onApiResult.
                override fun onCacheResult(messages: List<BaseMessage>?, e: SendbirdException?) {
                    // Ignore cache result
                }

                override fun onApiResult(messages: List<BaseMessage>?, e: SendbirdException?) {
                    handleMessages(emitter, messages, e, false)
                }
            }
        )

        seedCollection.setMessageCollectionHandler(object : MessageCollectionHandler {
            // Rebuilds the collection with the same starting point, params and emitter that
            // created this one, replacing the shared field.
            override fun onHugeGapDetected() {
                createOrResetCollection(timestamp, params, emitter)
            }

            override fun onChannelDeleted(context: GroupChannelContext, channelUrl: String) {
                // Ignore channel deleted event
            }

            override fun onChannelUpdated(context: GroupChannelContext, channel: GroupChannel) {
                // Ignore channel updated event
            }

            override fun onMessagesAdded(
                context: MessageContext,
                channel: GroupChannel,
                messages: List<BaseMessage>
            ) {
                // Only changelog and fill additions are forwarded, and both are tagged
                // MESSAGE_FILL. Additions from other event sources are dropped here. Messages the
                // extractor cannot map are also left out of the batch.
                when (context.collectionEventSource) {
                    CollectionEventSource.MESSAGE_CHANGELOG, CollectionEventSource.MESSAGE_FILL ->
                        chatDataSubject.onNext(
                            ChatData(
                                messages.mapNotNull {
                                    dataExtractor.getMessage(it)
                                },
                                ChatEvent.MESSAGE_FILL
                            )
                        )
                    else -> Unit
                }
            }

            override fun onMessagesUpdated(
                context: MessageContext,
                channel: GroupChannel,
                messages: List<BaseMessage>
            ) {
                // Ignore message updated event
            }

            override fun onMessagesDeleted(
                context: MessageContext,
                channel: GroupChannel,
                messages: List<BaseMessage>
            ) {
                // Ignore message deleted event
            }
        })
        // Stored only after initialize and the handler are set up; later paging calls use this
        // instance.
        collection = seedCollection
    }

    /**
     * Lazy, so it is built only when handleMessages takes the isAutomatorBuild branch.
     */
    private val mobitoSendbird by lazy { MobitoSendbird(Mobito, dataExtractor) }

    /**
     * Used to serialise link previews and contest cards into message data.
     */
    private val gson: Gson by lazy(BaseChatChannelGsonClosure2)

    /**
     * Unlike getMessagesBeforeTime, an existing collection is never replaced here; isDeleted only
     * controls whether reactions are included. Returning right after createOrResetCollection
     * matters because initialize already feeds this emitter.
     */
    override fun getMessagesAfterTime(
        timestamp: Long,
        isDeleted: Boolean
    ): Observable<List<IMessage>> {
        return Observable.create { emitter ->
            if (collection == null) {
                val listParams = MessageListParams().also {
                    it.nextResultSize = RESULT_SIZE
                    it.isReverse = REVERSE
                    it.messageTypeFilter = MessageTypeFilter.ALL
                    it.isInclusive = IS_INCLUSIVE
                    it.messagePayloadFilter = MessagePayloadFilter(
                        includeMetaArray = INCLUDE_META_ARRAY,
                        includeReactions = isDeleted
                    )
                }
                createOrResetCollection(timestamp, listParams, emitter)
                return@create
            }

            // When there is no newer page, the stream completes without emitting
            // anything.
            collection.let {
                if (it != null && it.hasNext) {
                    it.loadNext { messages, e ->
                        handleMessages(emitter, messages, e, false)
                    }
                } else {
                    emitter.onComplete()
                }
            }
        }
    }

    /**
     * The start or end signal goes to Sendbird at once, and the value is also pushed to the
     * debounced subject. Example: calls with true at 0s and 1s deliver a single true to the
     * subscriber at about 4s.
     */
    override fun sendTypingEvent(isStartedTyping: Boolean) {
        if (isStartedTyping) {
            groupChannel.startTyping()
        } else {
            groupChannel.endTyping()
        }
        userTypingEventObservable.onNext(isStartedTyping)
    }

    override val channelUrl: String get() {
        return groupChannel.url
    }

    /**
     * Messages the extractor maps to null are dropped, so the result can be shorter than the
     * input.
     */
    private fun convertToListOfMessages(baseMessageList: List<BaseMessage>): List<IMessage> {
        return baseMessageList.mapNotNull {
            dataExtractor.getMessage(it)
        }
    }

    /**
     * Read from the channel object as last known locally, without a network call.
     */
    override val unreadMessageCount: Int get() {
        return groupChannel.unreadMessageCount
    }

    /**
     * Passes a null handler, so the outcome of the read marker is not observed. The extractor is
     * notified immediately rather than after the server confirms.
     */
    override fun markMessagesAsRead() {
        groupChannel.markAsRead(null)
        dataExtractor.onMessageRead(groupChannel)
    }

    override val isPushEnabled: Boolean get() {
        return groupChannel.isPushNotificationsToBeShown()
    }

    /**
     * When the channel is already in the requested state, returns the current value without a
     * network call. Otherwise true maps to ALL and false to OFF. onGroupMuteStatusChanged runs
     * after both success and failure.
     */
    override fun setPushPreference(flag: Boolean): Observable<Boolean> {
        if (isPushEnabled == flag) {
            return Observable.just(isPushEnabled)
        }
        val option = if (flag) GroupChannel.PushTriggerOption.ALL else
            GroupChannel.PushTriggerOption.OFF
        return Observable.create { emitter ->
            groupChannel.setMyPushTriggerOption(option) { e ->
                e?.let {
                    emitter.onError(dataExtractor.mapErrorFromSendbird(e))
                } ?: run {
                    if (!emitter.isDisposed)
                        emitter.onNext(true)
                }
                dataExtractor.onGroupMuteStatusChanged(groupChannel)
            }
        }
    }

    /**
     * Null when the channel has no last message or the extractor cannot map it.
     */
    override val lastMessage: IMessage? get() {
        return groupChannel.lastMessage?.let {
            dataExtractor.getMessage(it)
        }
    }

    /**
     * Counts joined members only, the same value participantCount reports.
     */
    override val memberCount: Int get() {
        return groupChannel.joinedMemberCount
    }

    /**
     * Zips one page of members with the full operator list, where -1 asks for an uncounted query.
     * The fallback flag turns an operator-list failure into an empty list, so only a member-page
     * failure fails the zip. Example: members [A, B, me] with operators [B] gives [A, B flagged
     * admin].
     */
    override fun getParticipantListPagination(query: IChatGroupMemberList): Observable<List<IGroupUser>> =
        Observable.zip(
            query.fetchMemberList(),
            getOperatorList(-1, true)
        ) { memberList, operatorList ->
            val groupUserList = mutableListOf<IGroupUser>()
            // A set gives constant-time operator lookups while walking the member page; null ids
            // are allowed because getUserId may return null.
            val operatorIdSet = hashSetOf<String?>()

            operatorList.forEach { operatorIdSet.add(it.getUserId()) }
            memberList.forEach { member ->
                if (operatorIdSet.contains(member.getUserId())) {
                    member.setAdmin(true)
                }
                // The current user is excluded from the returned list even when they are an
                // operator.
                if (member.isCurrentUser().not()) {
                    groupUserList.add(member)
                }
            }
            return@zip groupUserList
        }

    /**
     * Uses the channel's locally held members, so there is no network call. A positive memberCount
     * caps the result and zero or less returns everyone. Example: 5 requested from a channel with
     * 3 members gives 3 users, minus any the extractor maps to null.
     */
    override fun getMembers(memberCount: Int): List<IGroupUser> {
        val groupUserList = mutableListOf<IGroupUser>()

        if (memberCount > 0) {
            (0 until minOf(memberCount, groupChannel.memberCount)).mapNotNullTo(groupUserList) {
                groupChannel.members[it]?.let { member ->
                    dataExtractor.getGroupUser(member)
                }
            }
        } else {
            (0 until groupChannel.memberCount).mapNotNullTo(groupUserList) {
                groupChannel.members[it]?.let { member ->
                    dataExtractor.getGroupUser(member)
                }
            }
        }
        return groupUserList
    }

    /**
     * In isAutomatorBuild builds, emits true without contacting Sendbird. Otherwise the join
     * result becomes true or a mapped error, followed by completion.
     */
    override fun joinChannel(): Observable<Boolean> {
        return Observable.create { emitter ->
            if (isAutomatorBuild) {
                emitter.onNext(true)
            } else {
                groupChannel.join { error ->
                    if (error == null) {
                        emitter.onNext(true)
                    } else {
                        emitter.onError(dataExtractor.mapErrorFromSendbird(error))
                    }
                    emitter.onComplete()
                }
            }
        }
    }

    /**
     * Fetches only the first page with a single next call. A count of zero or less uses the
     * query's default size. fallbackToEmptyList turns a failure into an empty list instead of an
     * error, and a null or empty result also yields an empty list.
     */
    private fun getOperatorList(count: Int = -1, fallbackToEmptyList: Boolean): Observable<List<IChatUser>> {
        return Observable.create { emitter ->
            val query = if (count > 0) {
                groupChannel.createOperatorListQuery(count)
            } else {
                groupChannel.createOperatorListQuery()
            }
            query.next { users, error ->
                if (error != null) {
                    if (fallbackToEmptyList) {
                        emitter.onNext(emptyList())
                    } else {
                        emitter.onError(dataExtractor.mapErrorFromSendbird(error))
                    }
                } else if (users.isNullOrEmpty()) {
                    emitter.onNext(emptyList())
                } else {
                    val groupUsersList = mutableListOf<IChatUser>()
                    users.forEach {
                        groupUsersList.add(dataExtractor.getUserInfo(it))
                    }
                    if (!emitter.isDisposed)
                        emitter.onNext(groupUsersList)
                }
                if (!emitter.isDisposed)
                    emitter.onComplete()
            }
        }
    }

    /**
     * Reads the "desc" field from the channel's data JSON. Missing data, a missing key, or
     * unparsable text all give "". Example: data {"desc":"Fans"} gives "Fans"; data "plain" fails
     * to parse and gives "".
     */
    override val channelDescription: String get() {
        return groupChannel.data?.let { data ->
            try {
                val jsonObject = JSONObject(data)
                if (jsonObject.has("desc")) {
                    jsonObject.getString("desc")
                } else ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        } ?: ""
    }

    override val participantCount: Int get() {
        return groupChannel.joinedMemberCount
    }

    /**
     * Stops the typing subscription only; the message collection is left as it is.
     */
    override fun destroyChannel() {
        chatChannelDisposable?.clear()
        chatChannelDisposable?.dispose()
    }

    /**
     * True only for JOINED, so an invited member who has not accepted counts as not joined.
     */
    override fun hasUserJoinedThisGroup(): Boolean {
        return groupChannel.myMemberState == MemberState.JOINED
    }

    /**
     * The result is dropped if the subscriber has already disposed; otherwise true or the mapped
     * error is emitted.
     */
    override fun leaveGroup(): Observable<Boolean> {
        return Observable.create { emitter ->
            groupChannel.leave { error ->
                if (emitter.isDisposed.not()) {
                    if (error == null) {
                        emitter.onNext(true)
                    } else {
                        emitter.onError(dataExtractor.mapErrorFromSendbird(error))
                    }
                    emitter.onComplete()
                }
            }
        }
    }

    /**
     * Puts channelUrl into the groupId query parameter of a fixed link.
     */
    override val invitationUrl: String get() {
        return "https://www.groupchat.example/groups?groupId=${channelUrl}"
    }

    override fun createdAt(): Long {
        return groupChannel.createdAt
    }

    /**
     * Removal is done with banUser; softRemove is passed through unchanged as its third argument.
     * Success emits true and completes, and failure emits the mapped error.
     */
    override fun removeUser(userId: String, reason: String, softRemove: Int): Observable<Boolean> {
        return Observable.create { emitter ->
            groupChannel.banUser(userId, reason, softRemove) {
                    e ->
                if (e != null) {
                    if (!emitter.isDisposed) {
                        emitter.onError(dataExtractor.mapErrorFromSendbird(e))
                    }
                } else if (!emitter.isDisposed) {
                    emitter.onNext(true)
                    emitter.onComplete()
                }
            }
        }
    }

    /**
     * Builds and starts the upload, returning the pending message synchronously. For a reply, data
     * is JSON with the encrypted parent id, the flag and the caption when it is not blank. Without
     * a reply, the raw text becomes data when it is not empty. Example: caption "  " is dropped
     * for a reply but sent as data otherwise.
     */
    private fun sendFileMessageToSendBird(
        filePath: String,
        fileName: String,
        messageText: String?,
        messageType: String,
        repliedMessageId: String?,
        handler: FileMessageHandler,
    ): BaseMessage {
        val params = FileMessageCreateParams()
        params.file = File(filePath)
        params.fileName = fileName
        params.customType = messageType

        repliedMessageId?.let {
            val jsonObject = JSONObject()
            val encryptedData = dataExtractor.getEncryptedData(repliedMessageId)
            jsonObject.put(PARENT_MESSAGE_MESSAGE_KEY, encryptedData)
            jsonObject.put(IS_REPLY_MESSAGE_ENCRYPTED, true)

            if (messageText.isNullOrBlank().not()) {
                jsonObject.put(FILE_CAPTION_KEY, messageText)
            }
            params.data = jsonObject.toString()
        } ?: run {
            if (messageText.isNullOrEmpty().not()) {
                params.data = messageText
            }
        }

        return groupChannel.sendFileMessage(params, handler)
    }

    /**
     * Wraps the upload in an Observable that emits PENDING, then SENT or ERROR. The PENDING
     * emission happens under the same emitter lock that the result handler waits on.
     */
    private fun sendFileMessageToSendBird(
        filePath: String,
        fileName: String,
        messageText: String?,
        messageType: String,
        repliedMessageId: String?
    ): Observable<ChatChannelMessageEvent?> {
        return Observable.create { emitter ->
            val fileMessageHandler: FileMessageHandler = object : FileMessageHandler {
                override fun onResult(message: FileMessage?, e: SendbirdException?) {
                    // The upload may answer (on the main thread) before PENDING is out below;
                    // waiting for the emitter keeps SENT or ERROR after it.
                    synchronized(emitter) {}
                    if (!emitter.isDisposed) {
                        // A failure becomes an ERROR event, with a possibly null message, and then
                        // completion; onError is not used.
                        if (e != null) {
                            val localMessage = message?.let { dataExtractor.getMessage(it) }
                            val errorModel = dataExtractor.mapErrorFromSendbird(e)
                            emitter.onNext(ChatChannelMessageEvent(localMessage, MessageEvent.ERROR, errorModel))
                            emitter.onComplete()
                        } else if (message != null) {
                            val localMessage = dataExtractor.getMessage(message)
                            if (localMessage != null) {
                                emitter.onNext(ChatChannelMessageEvent(localMessage, MessageEvent.MESSAGE_SENT))
                            }
                            emitter.onComplete()
                        }
                    }
                    // Runs after every result, including when the emitter is already disposed.
                    dataExtractor.onMessageSent(groupChannel)
                }
            }
            synchronized(emitter) {
                val fileMessage = sendFileMessageToSendBird(
                    filePath,
                    fileName,
                    messageText,
                    messageType,
                    repliedMessageId,
                    fileMessageHandler
                )
                val localMessage = dataExtractor.getMessage(fileMessage)
                if (localMessage != null && !emitter.isDisposed) {
                    emitter.onNext(ChatChannelMessageEvent(localMessage, MessageEvent.PENDING))
                }
            }
        }
    }

    /**
     * fileType is stored as the message's customType.
     */
    override fun sendFileMessage(
        filePath: String,
        fileName: String,
        messageText: String?,
        fileType: String,
        repliedMessageId: String?
    ): Observable<ChatChannelMessageEvent?> {
        return sendFileMessageToSendBird(
            filePath,
            fileName,
            messageText,
            fileType,
            repliedMessageId
        )
    }

    /**
     * A new query is created on every read, so paging state is not shared between reads. It
     * returns joined members, operators first and then alphabetical, 100 per page.
     */
    override val participantListQuery: MemberListQuery get() {
        val params = MemberListQueryParams(
            memberStateFilter = MemberStateFilter.JOINED,
            order = MemberListQuery.Order.OPERATOR_THEN_MEMBER_ALPHABETICAL,
            limit = 100
        )
        return groupChannel.createMemberListQuery(params)
    }

    /**
     * Sends without a PENDING event, reply data or customType. Emits true when the sent message
     * can be mapped and false when it cannot; a failure goes to onError.
     */
    override fun shareTextMessageToGroup(message: String, entry: LinkPreview?): Observable<Boolean> {
        return Observable.create { emitter ->
            val params = UserMessageCreateParams(message).also { messageParams ->
                entry?.let {
                    val dataString = gson.toJson(it)
                    messageParams.data = dataString
                }
            }
            groupChannel.sendUserMessage(params) { userMessage, error ->
                if (error == null) {
                    val isSuccess = dataExtractor.getMessage(userMessage) != null
                    emitter.onNext(isSuccess)
                } else if (!emitter.isDisposed) {
                    emitter.onError(dataExtractor.mapErrorFromSendbird(error))
                }
                dataExtractor.onMessageSent(groupChannel)
                if (!emitter.isDisposed) {
                    emitter.onComplete()
                }
            }
        }
    }

    override val sendBirdDataExtractor: ISendbirdDataExtractor get() {
        return dataExtractor
    }

    /**
     * Reuses the event-based file send with no reply, then filters and maps that event stream into
     * Booleans.
     */
    override fun shareFileMessageToGroup(
        filePath: String,
        fileName: String,
        messageText: String?,
        fileType: String
    ): Observable<Boolean> {
        return sendFileMessageToSendBird(filePath, fileName, messageText, fileType, null)
            .filter(BaseChatChannelShareFileMessageToGroupClosure)
            .map(BaseChatChannelShareFileMessageToGroupClosure2)
    }

    override val isGroupFrozen: Boolean get() {
        return groupChannel.isFrozen
    }

    /**
     * Errors are mapped and delivered only while the subscriber is still attached; success emits
     * true and then completes.
     */
    override fun freezeChannel(): Observable<Boolean> {
        return Observable.create { emitter ->
            groupChannel.freeze { e ->
                if (!emitter.isDisposed) {
                    e?.let {
                        emitter.onError(dataExtractor.mapErrorFromSendbird(e))
                    } ?: run {
                        emitter.onNext(true)
                    }
                }
                if (!emitter.isDisposed)
                    emitter.onComplete()
            }
        }
    }

    /**
     * Mirrors freezeChannel with unfreeze, using the same error and completion handling.
     */
    override fun unfreezeChannel(): Observable<Boolean> {
        return Observable.create { emitter ->
            groupChannel.unfreeze { e ->
                if (!emitter.isDisposed) {
                    e?.let {
                        emitter.onError(dataExtractor.mapErrorFromSendbird(e))
                    } ?: run {
                        emitter.onNext(true)
                    }
                }
                if (!emitter.isDisposed)
                    emitter.onComplete()
            }
        }
    }

    override val isUserMuted: Boolean get() {
        return groupChannel.myMutedState == MutedState.MUTED
    }

    /**
     * Makes one network call per subscription and packs the five reported values into a MuteInfo.
     */
    override val currentUserMuteInfo: Observable<MuteInfo> get() {
        return Observable.create { emitter ->
            groupChannel.getMyMutedInfo { isMuted, remainingTime, muteStartAt, muteEndAt, muteDurationInSec, e ->
                if (e == null) {
                    val muteInfo =
                        MuteInfo(isMuted, remainingTime, muteStartAt, muteEndAt, muteDurationInSec)
                    emitter.onNext(muteInfo)
                } else {
                    emitter.onError(dataExtractor.mapErrorFromSendbird(e))
                }
                if (!emitter.isDisposed)
                    emitter.onComplete()
            }
        }
    }

    /**
     * Drafts are stored per channel under "draft_" plus the channel URL; for example, url "abc"
     * uses key "draft_abc". setMessageDraft writes to the same key.
     */
    override val draftedMessage: String? get() {
        return dataExtractor.getStringFromStorage(getDraftKey())
    }

    private val draftPrefix = "draft_"

    private fun getDraftKey(): String {
        return "$draftPrefix${groupChannel.url}"
    }

    override fun setMessageDraft(message: String) {
        dataExtractor.setStringToStorage(getDraftKey(), message)
    }

    /**
     * Null customType is reported as an empty string.
     */
    override val channelType: String get() {
        return groupChannel.customType ?: ""
    }

    /**
     * Needs an exact match on the custom type; a null type gives false.
     */
    override val isGroupChannel: Boolean get() {
        return groupChannel.customType == "GROUP_CHAT"
    }

    /**
     * Prefix search on nickname among joined members, using the query's default page size.
     */
    private fun getGroupMemberListNicknameFilterQuery(searchQuery: String?): MemberListQuery {
        val params = MemberListQueryParams(
            memberStateFilter = MemberStateFilter.JOINED,
            nicknameStartsWithFilter = searchQuery
        )
        return groupChannel.createMemberListQuery(params)
    }

    /**
     * Searches joined members whose nickname starts with teamName, then filters the first page
     * with a closure built from userId. When no member matches, a generic Exception is emitted
     * instead of a user.
     */
    override fun getGroupMemberInfo(userId: String, teamName: String): Observable<IGroupUser> {
        return Observable.create { emitter ->
            val memberList = getGroupMemberListNicknameFilterQuery(teamName)
            memberList.next { groupUserList, e ->
                if (e != null) {
                    if (!emitter.isDisposed) {
                        emitter.onError(getErrorModel(e))
                        emitter.onComplete()
                    }
                } else {
                    if (!emitter.isDisposed) {
                        val groupUser =
                            groupUserList?.filter(BaseChatChannelGetGroupMemberInfoUserListClosure1x1x1(userId))?.firstOrNull()
                        if (groupUser != null) emitter.onNext(dataExtractor.getGroupUser(groupUser))
                        else emitter.onError(Exception("There seems to be an error with chats. Please try again in a while."))
                        emitter.onComplete()
                    }
                }
            }
        }
    }

    /**
     * Always replaces the shared collection with one starting at timestamp and asking for up to
     * 100 messages on each side. The result arrives through the collection's API initialize
     * callback.
     */
    override fun getPreviousAndNextMessages(timestamp: Long, isDeleted: Boolean): Observable<List<IMessage>> {
        return Observable.create { emitter ->
            val listParams = MessageListParams().also {
                it.previousResultSize = PREV_NEXT_RESULT_SIZE
                it.nextResultSize = PREV_NEXT_RESULT_SIZE
                it.isReverse = REVERSE
                it.messagePayloadFilter = MessagePayloadFilter(
                    includeMetaArray = INCLUDE_META_ARRAY,
                    includeReactions = isDeleted
                )
                it.messageTypeFilter = MessageTypeFilter.ALL
            }
            createOrResetCollection(timestamp, listParams, emitter)
        }
    }

    /**
     * Sends a contest card as a text message. data is the encrypted JSON holding the serialised
     * card, and the visible text is a one-line summary. Challenge wins over rematch when both
     * flags are set. The first and last squads give the two teams, so a single squad appears on
     * both sides. A fee of 0.0 shows "Entry: Free".
     */
    override fun sendContestToGroup(
        contestCardData: ChatContestCard,
        isRematch: Boolean,
        isChallenge: Boolean,
    ): Observable<ChatChannelMessageEvent?> {
        return Observable.create { messageEmitter ->
            val params = UserMessageCreateParams()
            val contestData = gson.toJson(contestCardData)
            val entryText = when {
                contestCardData.match.contestCardMetaInfo.entryFee > 0.0 ->
                    "Entry: \u20b9${formatAmount(contestCardData.match.contestCardMetaInfo.entryFee)}"
                else -> "Entry: Free"
            }
            val firstMessage = when {
                isChallenge -> "Challenge"
                isRematch -> "Rematch"
                else -> "Contest Invite"
            }
            val firstTeam = contestCardData.match.squadList.firstOrNull()?.shortTeamName
            val secondTeam = contestCardData.match.squadList.lastOrNull()?.shortTeamName
            // Example: isChallenge with squads IND and AUS and a fee of 49 gives "Challenge | IND
            // vs AUS (Entry: " followed by the currency symbol and formatAmount(49) and ")".
            val okMessageText = "$firstMessage | $firstTeam vs $secondTeam ($entryText)"

            val jsonObject = JSONObject()
            jsonObject.put(CONTEST_CARD_KEY, contestData)
            params.data = dataExtractor.getEncryptedData(jsonObject.toString())
            params.message = okMessageText
            params.customType = "CONTEST_CARD_MESSAGE"
            synchronized(messageEmitter) { sendTextMessageToGroup(params, messageEmitter) }
        }
    }

    /**
     * Sends the GIF as a file message pointing at mediaUrl, so no local file is uploaded. The
     * caption becomes the file name, and data nests the sticker fields under GIF_STICKER_KEY next
     * to the caption. Unlike replies and contest cards, this data is not encrypted.
     */
    override fun sendGiphyGifStickerMediaMessage(
        giphyMediaId: String,
        mediaType: String,
        mediaUrl: String,
        width: Int,
        height: Int,
        caption: String
    ): Observable<ChatChannelMessageEvent?> {
        return Observable.create { emitter ->
            val params = FileMessageCreateParams(mediaUrl)
            params.mimeType = "image/gif"
            params.fileName = caption
            params.customType = "GIF_STICKER_MESSAGE"

            val jsonObject = JSONObject()
            jsonObject.put(GIF_STICKER_MEDIA_ID_KEY, giphyMediaId)
            jsonObject.put(GIF_STICKER_MEDIA_TYPE_KEY, mediaType)
            jsonObject.put(GIF_STICKER_MEDIA_URL_KEY, mediaUrl)
            jsonObject.put(GIF_STICKER_HEIGHT, height)
            jsonObject.put(GIF_STICKER_WIDTH, width)

            val finalJsonObject = JSONObject()
            finalJsonObject.put(GIF_STICKER_KEY, jsonObject)
            finalJsonObject.put(FILE_CAPTION_KEY, caption)

            params.data = finalJsonObject.toString()
            synchronized(emitter) { sendFileMessageToSendBird(params, emitter) }
        }
    }

    /**
     * Params-based counterpart of sendTextMessageToGroup. The pending file message is emitted as
     * PENDING, and the callback emits SENT or ERROR and completes.
     */
    private fun sendFileMessageToSendBird(
        params: FileMessageCreateParams,
        exit: ObservableEmitter<ChatChannelMessageEvent?>
    ) {
        val userMessage = groupChannel.sendFileMessage(params) { immediateResponse, err ->
            // The caller holds the emitter until PENDING is out; waiting for it keeps SENT or ERROR after it.
            synchronized(exit) {}
            if (!exit.isDisposed) {
                if (err != null) {
                    val message = immediateResponse?.let {
                        dataExtractor.getMessage(it)
                    }
                    val errorModel = dataExtractor.mapErrorFromSendbird(err)
                    exit.onNext(ChatChannelMessageEvent(message, MessageEvent.ERROR, errorModel))
                } else {
                    val message = dataExtractor.getMessage(immediateResponse)
                    message?.let {
                        exit.onNext(ChatChannelMessageEvent(message, MessageEvent.MESSAGE_SENT))
                    }
                }
                exit.onComplete()
            }
            dataExtractor.onMessageSent(groupChannel)
        }
        val message = dataExtractor.getMessage(userMessage)
        message?.let {
            exit.onNext(ChatChannelMessageEvent(message, MessageEvent.PENDING))
        }
    }

    override val messageResultPageSize: Int get() {
        return RESULT_SIZE
    }

    /**
     * Reports the size of a full prev/next window: 100 before, 100 after, plus one, which gives
     * 201.
     */
    override val prevNextMessagseResultSize: Int get() {
        return PREV_NEXT_RESULT_SIZE * 2 + 1
    }

    /**
     * Maps a Sendbird error into an ErrorModel. A missing event with no error becomes a bare
     * Throwable, and a successful reaction event is emitted as it is.
     */
    override fun addMessageReaction(
        message: BaseMessage,
        reactionKey: String
    ): Observable<ReactionEvent> {
        return Observable.create { emitter ->
            groupChannel.addReaction(message, reactionKey) { reactionEvent, error ->
                if (error != null) {
                    emitter.onError(dataExtractor.mapErrorFromSendbird(error))
                } else {
                    reactionEvent?.let {
                        emitter.onNext(it)
                    } ?: emitter.onError(Throwable())
                }
            }
        }
    }

    /**
     * Same handling as addMessageReaction, using deleteReaction.
     */
    override fun removeMessageReaction(
        message: BaseMessage,
        reactionKey: String
    ): Observable<ReactionEvent> {
        return Observable.create { emitter ->
            groupChannel.deleteReaction(message, reactionKey) { reactionEvent, error ->
                if (error != null) {
                    emitter.onError(dataExtractor.mapErrorFromSendbird(error))
                } else {
                    reactionEvent?.let {
                        emitter.onNext(it)
                    } ?: emitter.onError(Throwable())
                }
            }
        }
    }

    /**
     * Available to subclasses. In isAutomatorBuild builds it emits true without refreshing;
     * otherwise it reports the refresh result as true or a mapped error.
     */
    protected fun refreshChannel(): Observable<Boolean> {
        return Observable.create { emitter ->
            if (isAutomatorBuild) {
                emitter.onNext(true)
            } else {
                groupChannel.refresh { error ->
                    if (error == null) {
                        emitter.onNext(true)
                    } else {
                        emitter.onError(dataExtractor.mapErrorFromSendbird(error))
                    }
                }
            }
        }
    }
}
