/*
 * Loads group channels page by page from a Sendbird GroupChannelCollection and emits each page as
 * ChannelData marked INSERT. Every subscription to fetchGroupList calls loadMore once, so callers
 * get further pages by subscribing again while hasMoreGroups is true. Automator builds skip
 * Sendbird and emit the list from MobitoSendbird. dispose releases the collection.
 */
package com.app.dream11.chat.groups

import com.app.dream11.chat.ChatFeatureContants
import com.app.dream11.chat.ISendbirdDataExtractor
import com.app.dream11.chat.MobitoSendbird
import com.app.dream11.chat.interfaces.IChatGroupList
import com.sendbird.android.collection.GroupChannelCollection
import o.BuildFlags
import o.Mobito
import com.app.dream11.chat.interfaces.IChatChannel
import io.reactivex.Observable

class GroupListQuery(
  private val query: GroupChannelCollection, private val dataExtractor: ISendbirdDataExtractor
) : IChatGroupList {

  /**
   * This is built only on first use, and only the automator branch uses it.
   */
  private val mobitoSendbird by lazy {
    MobitoSendbird(
        Mobito.instance,
        dataExtractor
    )
  }
  /**
   * This flag makes dispose release the collection at most once.
   */
  private var isDisposed = false
  override fun fetchGroupList(): Observable<ChannelData> =
      Observable.create { emitter ->
        if (BuildFlags.isAutomatorBuild) {
          emitter.onNext(
              ChannelData(
                  mobitoSendbird.getChatList(),
                  ChannelEvent.INSERT
              )
          )
          emitter.onComplete()
          return@create
        }

        // The callback may arrive after the subscriber has gone, so every emission first checks
        // isDisposed.
        query.loadMore { groups, exception ->
          if (!emitter.isDisposed) {
            if (exception == null) {
              val channels: MutableList<IChatChannel> = mutableListOf()
              // A null group list produces an empty page, not an error.
              groups?.forEach {
                channels.add(
                    ChatFeatureContants.getChannelFromGroupChannel(
                        it,
                        dataExtractor
                    )
                )
              }
              if (!emitter.isDisposed) {
                emitter.onNext(
                    ChannelData(
                        channels,
                        ChannelEvent.INSERT
                    )
                )
              }
            } else if (!emitter.isDisposed) {
              emitter.onError(
                  dataExtractor.mapErrorFromSendbird(
                      exception
                  )
              )
            }
            // An RxJava emitter counts as disposed after onError, so onComplete only follows a
            // page that loaded successfully.
            if (!emitter.isDisposed) {
              emitter.onComplete()
            }
          }
        }
      }

  override fun hasMoreGroups(): Boolean = query.hasMore

  override fun dispose() {
    if (!isDisposed) {
      query.dispose()
      isDisposed = true
    }
  }
}
