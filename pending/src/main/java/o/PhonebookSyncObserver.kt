/*
 * Drives a paged phonebook sync by pulling one batch of contacts at a time and looking each batch
 * up through the module. It splits the results into registered and other contacts and adds to
 * counts held in shared AtomicReferences. Each batch then goes out as progress to the JS bridge
 * and to the module's progress subject. Completion is only a flag: the finishing work runs inside
 * a fetch callback that finds the flag set.
 */
package o

import com.app.dream11.model.ErrorModel
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import com.app.dream11.social.contactsync.features.ContactSyncStatus
import com.facebook.react.bridge.WritableNativeMap
import java.io.Serializable
import java.util.Date
import java.util.concurrent.atomic.AtomicReference

/**
 * The AtomicReferences come from the caller, and a null in any of them is read as 0 or as not
 * completed.
 */
class PhonebookSyncObserver internal constructor(
    private val isCompleted: AtomicReference<Boolean?>,
    private val manager: ContactSyncModule,
    private val dream11ContactCount: AtomicReference<Int?>,
    private val currentCount: AtomicReference<Int?>,
    private val event: NewEvents,
    private val startTime: Long
) : PagedSubscriber<Any?>() {

    override fun onNext(t: Any?) {
        handleContacts(t as List<PhonebookContact>?)
    }

    override fun onStart() {
        // Asks for only one batch here; every later batch is requested from the fetch callback, so
        // batches are handled one after another.
        request(1L)
    }

    override fun onComplete() {
        // Only raises the flag; status updates, events and analytics happen when the next fetch
        // result sees it.
        isCompleted.set(true)
    }

    fun handleContacts(list: List<PhonebookContact>?) {
        if (list == null) {
            return
        }
        // An empty batch marks the end but still goes through fetchContacts, so its callback
        // reaches the completion branch.
        if (list.isEmpty()) {
            isCompleted.set(true)
        }
        manager.fetchContacts(list).subscribe({ listOfContacts: List<ContactEntry> ->
            val otherContacts = ArrayList<ContactEntry>()
            val registeredContacts = ArrayList<ContactEntry>()
            for (contact in listOfContacts) {
                // A positive user id means the contact already has an account
                if (contact.userId > 0) {
                    registeredContacts.add(contact)
                    continue
                }
                otherContacts.add(contact)
            }
            // Totals grow across batches: batches of 50 and 30 contacts with 4 and 2 registered
            // leave currentCount at 80 and dream11ContactCount at 6.
            dream11ContactCount.set((dream11ContactCount.get() ?: 0) + registeredContacts.size)
            currentCount.set((currentCount.get() ?: 0) + listOfContacts.size)
            manager.progressSubject?.onNext(ContactSyncProgress(otherContacts, registeredContacts, currentCount.get() ?: 0))
            val progressEvent = BridgeEvent("CONTACT_SYNC_PROGRESS")
            val map = WritableNativeMap()
            map.putArray("dream11Contacts", ContactArrays.toReadableArray(registeredContacts))
            map.putArray("nonDream11Contacts", ContactArrays.toReadableArray(otherContacts))
            map.putInt("currentCount", currentCount.get() ?: 0)
            map.putInt("totalCount", manager.totalCount)
            JsEvents.Emitter.emit(progressEvent, EventPayloads.Payload.Value(map), isCompleted.get() == true)
            if (isCompleted.get() == true) {
                // Runs in the callback that finds the flag set: it sets the status, marks the
                // sync, swaps the progress event for a complete event and sends analytics.
                manager.updateSyncStatus(ContactSyncStatus.SYNC_COMPLETED)
                manager.markSyncedFor()
                JsEvents.Emitter.clear(BridgeEvent("CONTACT_SYNC_PROGRESS"))
                JsEvents.Emitter.emit(BridgeEvent("CONTACT_SYNC_COMPLETE"), EventPayloads.Payload.Value(HashMap<String, Serializable>()))
                // Whole seconds, cut down by integer division: 2500 ms elapsed gives 2.
                event.addProperty("timeSpent", (Date().time - startTime) / 1000)
                event.addProperty("SizeOfPhonebook", currentCount.get() ?: 0)
                event.addProperty("contactsondream11", dream11ContactCount.get() ?: 0)
                Analytics.sendEvent(manager, event)
                manager.progressSubject?.onNext(ContactSyncProgress(count = manager.totalCount))
                manager.progressSubject?.onComplete()
            }
            // Stops asking once completed, so no batch follows the completion branch.
            if (isCompleted.get() != true) {
                // Pull the next batch of phonebook contacts
                request(1L)
            }
        }, { e: Throwable ->
            val errorEvent = BridgeEvent("CONTACT_SYNC_ERROR")
            val map = WritableNativeMap()
            if (e is ErrorModel) {
                map.putString("message", e.error.message)
                map.putString("code", e.error.code)
            } else {
                map.putString("message", e.message)
            }
            JsEvents.Emitter.emit(errorEvent, EventPayloads.Payload.Value(map))
            // The failure goes to JS first, then through onError for status and analytics.
            onError(e)
        })
    }

    override fun onError(th: Throwable?) {
        th?.printStackTrace()
        manager.updateSyncStatus(ContactSyncStatus.SYNC_ERROR)
        // The status becomes SYNC_ERROR even for a null throwable, but the progress subject is
        // only failed and closed for a non-null one.
        if (th != null) {
            manager.progressSubject?.onError(th)
            manager.progressSubject?.onComplete()
        }
        // Failure analytics are sent only for ErrorModel and run in a background block.
        BackgroundTasks.launchBlock {
            if (th is ErrorModel) {
                val events = NewEvents("PhonebookSyncFailed", EventCategory.UNKNOWN)
                events.addProperty("error_message", th.error.msgText)
                events.addProperty("errorCode", th.error.httpCode)
                events.addProperty("errorMessage", th.error.message)
                manager.trackEvent(events)
            }
        }
    }
}
