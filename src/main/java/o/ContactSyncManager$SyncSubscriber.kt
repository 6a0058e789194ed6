package o

import com.app.dream11.model.NewEvents
import com.app.dream11.social.contactsync.features.ContactSyncStatus
import io.reactivex.FlowableSubscriber
import org.reactivestreams.Subscription
import java.util.Date
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs one phonebook sync: takes the pages ContactReader emits one at a time, sends each to the
 * server (ContactSyncManager.syncWithServer, which also stores the rows) before asking for the
 * next, then marks the phonebook synced, hands the split contacts to the manager's result
 * subject and tracks the event with the page count, matched count and time taken.
 */
class `ContactSyncManager$SyncSubscriber`(
    private val isCompleted: AtomicReference<Boolean?>,
    private val manager: ContactSyncManager,
    private val pageCount: AtomicReference<Int?>,
    private val syncedCount: AtomicReference<Int?>,
    private val event: NewEvents,
    private val startTime: Long,
) : FlowableSubscriber<List<PhonebookContact>> {
    private var subscription: Subscription? = null

    override fun onSubscribe(s: Subscription) {
        subscription = s
        s.request(1)
    }

    override fun onNext(page: List<PhonebookContact>) {
        try {
            val stored = manager.syncWithServer(page).blockingFirst(emptyList())
            pageCount.set((pageCount.get() ?: 0) + 1)
            syncedCount.set((syncedCount.get() ?: 0) + stored.count { it.isRegistered })
        } catch (e: Exception) {
            subscription?.cancel()
            onError(e)
            return
        }
        subscription?.request(1)
    }

    override fun onComplete() {
        if (isCompleted.get() != true) return
        manager.syncStatus = ContactSyncStatus.SYNC_COMPLETED
        manager.isPhonebookSynced = true
        val matched = syncedCount.get() ?: 0
        val subject = manager.resultSubject
        try {
            subject?.onNext(manager.contacts.blockingFirst().copy(syncedCount = matched))
            subject?.onComplete()
        } catch (e: Exception) {
            subject?.onError(e)
        }
        event.addProperty("pageCount", pageCount.get() ?: 0)
            .addProperty("syncedCount", matched)
            .addProperty("timeTaken", Date().time - startTime)
        manager.trackEvent(event)
    }

    override fun onError(t: Throwable) {
        manager.syncStatus = ContactSyncStatus.SYNC_ERROR
        manager.resultSubject?.onError(t)
    }
}
