/*
 * Turns chat messages into view models and arranges them into day sections for a chat window. The
 * fetch methods ask an IChatChannel for messages and map each IMessage through getMessageVM.
 * createSections groups view models by end-of-day timestamp, and addListOfMessages merges those
 * groups into the window's existing sections, hiding repeated sender details between neighbours
 * that share a sender. Both grouping methods write messageId-to-timestamp entries into the
 * caller's messageMap. getMessageIndex turns a timestamp back into a flat list position that
 * counts one header row per section.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.R
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.ChatMessageSectionKey
import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.chat.viewmodels.ReplyToMessageVM
import o.ChatDateHelper
import o.SectionedMessageList
import io.reactivex.schedulers.Schedulers
import o.ResourceProvider
import io.reactivex.Observable
import o.`SplashScreenViewProvider$ViewImpl`
import kotlin.Pair

/**
 * Holds no fields, so each method works only on its arguments and on the objects passed in.
 */
class ChatWindowMessagingHelper {

    fun convertToMessageVM(
        list: List<IMessage>,
        handler: IMessageHandler,
        resourceProvider: ResourceProvider,
        currentUserId: String
    ) = list.map { getMessageVM(it, handler, resourceProvider, currentUserId) }

    fun getMessageVM(
        message: IMessage,
        handler: IMessageHandler,
        resourceProvider: ResourceProvider,
        currentUserId: String
    ): ChatMessageVM {
        // Profile picture and team name start visible; the same-sender helpers below hide them
        // later when neighbouring messages are grouped.
        val chatMessageVM = ChatMessageVM(message, resourceProvider)
        chatMessageVM.setShowProfilePic(true)
        chatMessageVM.isSentBySelf = message.senderId == currentUserId
        chatMessageVM.setShowUserTeamName(true)
        chatMessageVM.messageHandler = handler
        // The VM itself is passed as the reply handler, so ChatMessageVM must implement
        // ReplyMessageHandler or this cast throws at runtime.
        message.parentMessage?.let {
            chatMessageVM.parentMessageVM =
                ReplyToMessageVM(
                    it,
                    it.senderReply.id == currentUserId,
                    resourceProvider,
                    chatMessageVM as ReplyToMessageVM.ReplyMessageHandler
                )
        }
        return chatMessageVM
    }

    /**
     * For two adjacent messages from one sender, the lower one drops its team name and the upper
     * one drops its picture. In a run of messages from one sender, the name then shows only on the
     * first message and the picture only on the last.
     */
    fun configureForSameSenderForAddingInBottom(
        lastMessageOfSectionAtTop: ChatMessageVM,
        firstMessageOfSectionAtBottom: ChatMessageVM
    ) {
        if (lastMessageOfSectionAtTop.isSameSender(firstMessageOfSectionAtBottom)) {
            firstMessageOfSectionAtBottom.setShowUserTeamName(false)
            lastMessageOfSectionAtTop.setShowProfilePic(false)
        }
    }

    /**
     * Has the same effect as the bottom variant, with the sender comparison called from the lower
     * message instead.
     */
    fun configureMergingOnTop(lastMessageOfSectionAtTop: ChatMessageVM, firstMessageOfSectionAtBottom: ChatMessageVM) {
        if (firstMessageOfSectionAtBottom.isSameSender(lastMessageOfSectionAtTop)) {
            firstMessageOfSectionAtBottom.setShowUserTeamName(false)
            lastMessageOfSectionAtTop.setShowProfilePic(false)
        }
    }

    /**
     * Assumes messageList is in display order, since each message is grouped against the last one
     * already added to its day. The result is a HashMap, so the order of its sections is not
     * defined.
     */
    fun createSections(
        messageList: List<ChatMessageVM>,
        messageMap: HashMap<Long, Long>
    ): Map<ChatMessageSectionKey, List<ChatMessageVM>> {
        val newMap = HashMap<ChatMessageSectionKey, ArrayList<ChatMessageVM>>()
        messageList.forEach { message ->
            messageMap[message.iMessage.messageId] = message.iMessage.messageTimestamp
            // Every message on the same calendar day maps to the same end-of-day value, so it
            // lands in the same section key.
            val dateDiff = ChatDateHelper.endOfDay(message.iMessage.messageTimestamp)
            val chatMessageSectionKey = ChatMessageSectionKey(dateDiff)
            val tempList = newMap[chatMessageSectionKey]

            if (tempList == null) {
                val sectionList = arrayListOf(message)
                newMap[chatMessageSectionKey] = sectionList
            } else {
                val lastMessage =
                    if (tempList.isEmpty()) null else tempList[tempList.size - 1]
                lastMessage?.let {
                    configureForSameSenderForAddingInBottom(it, message)
                }
                tempList.add(message)
            }
        }
        return newMap
    }

    /**
     * Returns how many sections were empty before this call and received messages. Sections that
     * already had messages are extended instead and are not counted.
     */
    fun addListOfMessages(
        messageList: List<ChatMessageVM>,
        listDirection: ListDirection,
        chatWindowVM: BaseChatWindowVM,
        messageMap: HashMap<Long, Long>
    ): Int {
        val newMap = createSections(messageList, messageMap)
        var newPosition = 0
        for (key in newMap.keys) {
            val values = newMap[key]
            if (values != null) {
                val section = chatWindowVM.getSection(key)
                if (!values.isEmpty()) {
                    if (section.values.isEmpty()) {
                        section.addAll(values)
                        newPosition++
                    } else {
                        // When appending at the bottom, the existing last message is compared with
                        // the first incoming one. When loading older messages at the top, the last
                        // incoming message is compared with the existing first one.
                        if (listDirection == ListDirection.BOTTOM) {
                            configureForSameSenderForAddingInBottom(section.values.last(), values.first())
                            section.addAll(values)
                        } else if (listDirection == ListDirection.TOP) {
                            configureMergingOnTop(values.last(), section.values.first())
                            section.setValues(values)
                        }
                    }
                }
            }
        }
        return newPosition
    }

    fun fetchMessagesAfterTime(
        messageTimeStamp: Long,
        chatChannel: IChatChannel,
        messageHandler: IMessageHandler,
        resourceProvider: ResourceProvider,
        currentUserId: String,
        channelFlag: Boolean
    ): Observable<List<ChatMessageVM>> {
        // The map runs after observeOn, so the conversion to view models happens on the scheduler
        // from mainThread() rather than on io.
        return chatChannel.fetchNextMessages(messageTimeStamp, channelFlag)
            .subscribeOn(Schedulers.io())
            .observeOn(`SplashScreenViewProvider$ViewImpl`.mainThread())
            .map { messages ->
                convertToMessageVM(
                    messages,
                    messageHandler,
                    resourceProvider,
                    currentUserId
                )
            }
    }

    fun fetchMessagesChanges(
        chatChannel: IChatChannel,
        messageTimeStamp: Long,
        channelFlag: Boolean
    ): Observable<List<IMessage>> {
        // Returns raw IMessage values without converting them, unlike the other fetch methods.
        return chatChannel.fetchMessagesChanges(messageTimeStamp, channelFlag)
    }

    fun fetchMessagesBeforeTime(
        messageTimeStamp: Long,
        chatChannel: IChatChannel,
        messageHandler: IMessageHandler,
        resourceProvider: ResourceProvider,
        currentUserId: String,
        channelFlag: Boolean
    ): Observable<List<ChatMessageVM>> {
        return chatChannel.fetchPreviousSucceededMessages(messageTimeStamp, channelFlag)
            .subscribeOn(Schedulers.io())
            .observeOn(`SplashScreenViewProvider$ViewImpl`.mainThread())
            .map { messages ->
                convertToMessageVM(
                    messages,
                    messageHandler,
                    resourceProvider,
                    currentUserId
                )
            }
    }

    fun fetchPreviousNextAndSpecifiedMessage(
        chatChannel: IChatChannel,
        messageTimestamp: Long,
        messageHandler: IMessageHandler,
        currentUserId: String,
        resourceProvider: ResourceProvider,
        channelFlag: Boolean
    ): Observable<List<ChatMessageVM>> {
        return chatChannel.getPreviousAndNextMessages(messageTimestamp, channelFlag)
            .subscribeOn(Schedulers.io())
            .observeOn(`SplashScreenViewProvider$ViewImpl`.mainThread())
            .map { messages ->
                convertToMessageVM(
                    messages,
                    messageHandler,
                    resourceProvider,
                    currentUserId
                )
            }
    }

    fun fetchInitialMessages(
        chatChannel: IChatChannel,
        messageHandler: IMessageHandler,
        currentUserId: String,
        resourceProvider: ResourceProvider,
        channelFlag: Boolean,
        extraChannelFlag: Boolean = false
    ): Observable<List<ChatMessageVM>> {
        // Sets no subscribeOn or observeOn, so threading is left to the channel's observable and
        // the subscriber.
        return chatChannel.fetchInitialMessages(channelFlag, extraChannelFlag)
            .map { messages ->
                convertToMessageVM(
                    messages,
                    messageHandler,
                    resourceProvider,
                    currentUserId
                )
            }
    }

    /**
     * Expects sections ordered as displayed and messages within a section sorted by ascending
     * timestamp, because the search below depends on that order. Returns (-1, null) when no
     * section or message matches.
     */
    fun getMessageIndex(
        messages: SectionedMessageList<ChatMessageSectionKey, ChatMessageVM>,
        messageTimeStamp: Long
    ): Pair<Int, ChatMessageVM?> {
        val date = ChatDateHelper.endOfDay(messageTimeStamp)

        val section = messages.values.filter { it.key.sectionDate == date }.firstOrNull()

        if (section != null) {

            val indexOfSection = messages.values.indexOf(section)
            // Starts at -1 and adds each earlier section's size plus one header row. For earlier
            // sections of 3 and 2 messages, the value goes from -1 to 2 to 5, which is the last
            // row before the target section's header.
            var sectionIndexStart = -1
            for (i in 0 until indexOfSection) {
                val currentSectionSize = messages.values[i].values.size + 1
                sectionIndexStart += currentSectionSize
            }

            // sectionIndexStart + 1 is the section header's position; the message follows it at its index in the section
            val sectionMessages = messages.values[indexOfSection].values

            // Binary search by timestamp within the section
            var low = 0
            var high = sectionMessages.lastIndex
            var mid = (high + low) / 2
            // With equal timestamps, whichever matching element the search hits first is returned,
            // which is not necessarily the earliest.
            while (low <= high) {
                if (sectionMessages[mid].iMessage.messageTimestamp < messageTimeStamp) {
                    low = mid + 1
                } else {
                    if (sectionMessages[mid].iMessage.messageTimestamp == messageTimeStamp) {
                        // Adds the header row plus the message's offset in the section. With one
                        // earlier section of 3 messages, sectionIndexStart is 3, the header sits
                        // at 4, and mid 0 gives 5.
                        val indexFound = sectionIndexStart + 1 + mid + 1
                        return Pair(indexFound, sectionMessages[mid])
                    }
                    high = mid - 1
                }
                mid = (low + high) / 2
            }
        }

        return Pair(-1, null)
    }

    /**
     * Returns an empty string for no one typing, the single member's string for one typer, and a
     * shared resource message for two or more.
     */
    fun getTypingIndicator(memberList: List<String>, resourceProvider: ResourceProvider) =
        when {
            memberList.isEmpty() -> ""
            memberList.size == 1 -> memberList[0]
            else -> resourceProvider.getString(R.string.several_people_are_typing)
        }
}
