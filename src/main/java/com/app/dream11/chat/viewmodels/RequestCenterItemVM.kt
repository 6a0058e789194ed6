/*
 * View model for one chat request card, built from a chat channel, exposing name, cover picture,
 * last message text and formatted time for data binding. Replacing group notifies all bindings,
 * while lastMessage has a private setter that notifies two property ids. Click lambdas forward to
 * an optional handler. Each tracker check returns true at most once per item, and only for the
 * first two indices.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.Bindable
import androidx.databinding.BaseObservable
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IMessage
import o.PerformanceCommonParams
import o.TimestampFormatter

class RequestCenterItemVM constructor(
  chatChannel: IChatChannel,
  mHandler: RequestHandler? = null,
  val cardWidth: Int? = null,
  val index: Int = 0,
  val performanceCommonParams: PerformanceCommonParams? = null,
  val eventName: String = "",
  val isTrackerEnabled: Boolean = false
) :
  BaseObservable() {

  /**
   * All getters read from group, so notifyChange makes every binding re-read.
   */
  var group: IChatChannel = chatChannel
    set(value) {
      field = value
      notifyChange()
    }
  var lastMessage: IMessage? = chatChannel.lastMessage
    private set(value) {
      field = value
      // notify the bound properties that depend on the last message
      notifyPropertyChanged(43)
      notifyPropertyChanged(44)
    }
  /**
   * Index is zero-based, so index 0 gives suffix 1.
   */
  val profileContentDescription = "Profile_Picture_Component_${index + 1}"
  val cardContentDescription = "Request_Card_Component_${index + 1}"
  var isFlagEventTriggered = false
  var isCardEventTriggered = false

  val requestClick: () -> Unit = { mHandler?.onRequestClicked(group.channelUrl) }
  val requestAcceptClick: () -> Unit = { mHandler?.onRequestAcceptClicked(this) }
  val requestRejectClick: () -> Unit = { mHandler?.onRequestRejectClicked(this) }

  fun getCoverPic(): String = group.channelProfileUrl

  @Bindable
  fun getGroupName(): String = group.channelName

  @Bindable
  fun getLastMessageText(): String? = lastMessage?.message

  @Bindable
  fun getLastMessageTime(): String {
    // With no last message the result is an empty string.
    return lastMessage?.let {
      TimestampFormatter.format(it.messageTimestamp)
    }.orEmpty()
  }

  fun enableProfileTracker(): Boolean {
    // The flag is set on the first call while tracking is on, so index 1 returns true once, while
    // index 2 returns false but still sets the flag.
    return if (!isFlagEventTriggered && isTrackerEnabled) {
      isFlagEventTriggered = true
      index < 2
    } else false
  }

  fun enableCardTracker(): Boolean {
    return if (!isCardEventTriggered && isTrackerEnabled) {
      isCardEventTriggered = true
      index < 2
    } else false
  }

  interface RequestHandler {
    fun onRequestClicked(groupId: String)

    /**
     * Default no-op bodies mean implementers must override only onRequestClicked.
     */
    fun onRequestAcceptClicked(item: RequestCenterItemVM) {}

    fun onRequestRejectClicked(item: RequestCenterItemVM) {}
  }
}
