package com.app.dream11.chat.chatlist

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList

import com.app.dream11.R
import com.app.dream11.chat.GroupTypingEvent
import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelCardDataQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DMChatCardDataQuery

import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import o.ResourceProvider
import o.TaggedViewEventHandler

class ChatListLiveVM(
  val channelEventObservable: () -> Observable<ChannelData>,
  val resourceProvider: ResourceProvider,
  val shouldShowH2HBand: Boolean,
  val shouldShowGLBand: Boolean,
  val handler: ChatListLiveHandler?
) : BaseObservable(), ChatListItemVM.ChatListItemListener {

  var channelEventDisposable: Disposable? = null
  var typingEventDisposable: Disposable? = null
  var channelTypingEventObservable: (() -> Observable<GroupTypingEvent>)? = null
  var queryObservable: ((String) -> Observable<ChannelCardDataQuery.Data>)? = null
  var taggedViewEventHandler: TaggedViewEventHandler? = null
  var dmQueryObservable: ((Int) -> Observable<DMChatCardDataQuery.Data>)? = null

  var chatList: ObservableArrayList<com.app.dream11.chat.chatlist.ChatListItemVM> =
    ObservableArrayList<com.app.dream11.chat.chatlist.ChatListItemVM>()

  var isContestInviteIxtelinTagSet = false
  var isGLIxtelinTagSet = false
  var counter = 0

  fun subscribeForRealtimeUpdates() {
    typingEventDisposable?.dispose()
    channelEventDisposable?.dispose()

    typingEventDisposable =
      channelTypingEventObservable
        ?.invoke()
        ?.subscribe({ typingEvent -> updateTypingStatus(typingEvent) }, {})

    channelEventDisposable =
      channelEventObservable
        .invoke()
        .subscribe(
          { channelEvent ->
            handleChannelEvent(channelEvent)
          },
          {}
        )
  }

  fun unsubscribeForRealtimeUpdates() {
    typingEventDisposable?.dispose()
    channelEventDisposable?.dispose()
  }

  fun handleChannelEvent(channelEvent: ChannelData) {
    val groupItems = convertChannelDataToVM(channelEvent)

    when {
      channelEvent.event === ChannelEvent.INSERT -> {
        chatList.addAll(0, groupItems)
        handler?.listScrollToTop()
        handler?.onListUpdate(chatList.size)
      }
      channelEvent.event === ChannelEvent.ON_NEW_MESSAGE -> {
        groupItems.forEach {
          moveChannel(it)
        }
        handler?.listScrollToTop()
        handler?.onListUpdate(chatList.size)
      }
      channelEvent.event === ChannelEvent.REMOVE -> {
        groupItems.forEach {
          removeChannel(it.group.channelUrl)
        }
        handler?.listScrollToTop()
        handler?.onListUpdate(chatList.size)
      }
      channelEvent.event === ChannelEvent.UPDATE -> {
        groupItems.forEach {
          findGroup(it.group.channelUrl)?.group = it.group
        }
      }
      channelEvent.event === ChannelEvent.MESSAGES_READ -> {
        groupItems.forEach {
          findGroup(it.group.channelUrl)?.resetUnreadCount()
        }
      }
    }
  }

  fun convertChannelDataToVM(data: ChannelData?): ArrayList<ChatListItemVM> {
    val groupList = ArrayList<ChatListItemVM>()
    data?.chatChannelList?.forEach { group ->
      if (group.isGroupChannel) {
        groupList.add(
          ChatListItemVM(
            group,
            this,
            resourceProvider,
            shouldShowH2HBand,
            shouldShowGLBand,
            queryObservable
          )
        )
      } else {
        groupList.add(
          ChatListItemVM(
            group,
            this,
            resourceProvider,
            shouldShowH2HBand,
            shouldShowGLBand,
            null,
            dmQueryObservable
          )
        )
      }
    }
    return groupList
  }

  fun findGroup(id: String): com.app.dream11.chat.chatlist.ChatListItemVM? {
    return chatList.firstOrNull { it.group.channelUrl == id }
  }

  fun removeChannel(channelUrl: String) {
    findGroup(channelUrl)?.let { messageViewModel -> chatList.remove(messageViewModel) }
  }

  fun moveChannel(groupItem: com.app.dream11.chat.chatlist.ChatListItemVM) {
    if (chatList.isNotEmpty()) {
      if (chatList.last().group.channelUrl == groupItem.group.channelUrl) {
        chatList.last().onNewMessage(groupItem.group)
      } else {
        findGroup(groupItem.group.channelUrl)?.let {
          chatList.remove(it)
          groupItem.showUnreadAnim(true)
          chatList.add(0, groupItem)
        }
      }
    }
  }

  fun updateTypingStatus(typingEvent: GroupTypingEvent) {
    chatList
      .firstOrNull { it.group.channelUrl == typingEvent.channelUrl }
      ?.updateTypingStatus(
        typingEvent.listOfTypingMembers.map {
          it.teamName
        }
      )
  }

  override fun onCardDataRendered(item: com.app.dream11.chat.chatlist.ChatListItemVM) {
    val index = chatList.indexOf(item)
    if (index >= 0) {
      if (index < 4 && counter < 4 && item.isAttached()) {
        counter++
        if (!isGLIxtelinTagSet &&
          item.userGlBandVm.isActiveGl.get() == true &&
          shouldShowGLBand
        ) {
          isGLIxtelinTagSet = true
          if (item.taggedViewEventHandler.get() == null) {
            item.taggedViewEventHandler.set(taggedViewEventHandler)
          }
          item.glIxtelinTag.set(resourceProvider.getString(R.string.title_group_leaderboard_suggestion))
        }
      }
    }
  }

  override fun onChatListItemClick(item: com.app.dream11.chat.chatlist.ChatListItemVM) {
    handler?.onItemClicked(item)
  }

  interface ChatListLiveHandler {
    fun onItemClicked(item: com.app.dream11.chat.chatlist.ChatListItemVM)
    fun onListUpdate(size: Int)
    fun listScrollToTop()
  }
}
