/*
 * Walks every chat message view model in an observable list of sections and marks each dynamic
 * contest card stale unless its match status counts as final. The returned Disposable is the
 * caller's handle to stop the walk.
 */
package com.app.dream11.chat.helpers

import androidx.databinding.ObservableList
import com.app.dream11.chat.models.ChatMessageSectionKey
import com.app.dream11.chat.viewmodels.ChatMessageVM
import o.Section
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import o.isMatchStatusFinal

class DynamicContestCardHelper {
    fun updateCurrentContestJoinedCardData(listOfMessages: ObservableList<Section<ChatMessageSectionKey, ChatMessageVM>>): Disposable {
        // Copies the items of each section on the calling thread, then walks the copy on a
        // computation thread.
        return Observable.fromIterable(listOfMessages.map { it.items.toList() })
            .concatMapIterable { it }
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.computation())
            .subscribe { vm ->
                vm.getChatDynamicContestCard()?.let {
                    // A card whose match is final keeps its data. Any other status calls
                    // markDataAsStale.
                    val shouldUpdateVm = isMatchStatusFinal(it.matchStatus)
                    if (!shouldUpdateVm) it.markDataAsStale()
                }
            }
    }
}
