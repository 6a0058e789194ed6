/*
 * Builds a local table of device phone contacts matched against the user's social connections on
 * the server. sync starts a paged read of contacts on a new thread, and a subscriber object
 * receives the pages together with shared counters. syncWithServer handles each page: it sends the
 * page's numbers to one of two phonebook mutations, merges the reply into ContactEntity rows,
 * inserts them and reads the stored rows back. State is shared through syncStatus, a preference
 * flag and a per-run ReplaySubject. Log-out and follow-status messages from the message pool reset
 * or patch the stored rows on the io scheduler.
 */
package o

import com.app.dream11.core.service.graphql.api.Social.phonbooksync.PhonebookSyncMutation
import com.app.dream11.dream11.messagepool.NotifyType
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.NewEvents
import com.app.dream11.social.SocialHelper
import com.app.dream11.social.contactsync.db.ContactDatabase
import com.app.dream11.social.contactsync.features.ContactSyncStatus
import io.reactivex.BackpressureStrategy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.ReplaySubject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Date
import java.util.HashMap
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicReference

public class ContactSyncManager : BaseFeature, MessagePool.Subscriber<PoolMessage> {
    private var disposable: `SplashScreenViewProvider$ViewImpl31`? = null
    /**
     * A new ReplaySubject is created for each accepted sync call, so a subscriber to it sees only
     * the current run's items.
     */
    internal var resultSubject: ReplaySubject<ContactSyncProgress>? = null
    /**
     * Set to SYNCING when the contact read is subscribed and back to WAITING_FOR_SYNC on log-out;
     * isSyncing reads it.
     */
    internal var syncStatus: ContactSyncStatus = ContactSyncStatus.WAITING_FOR_SYNC

    /**
     * Kept in preferences, so the value survives restarts and reads as false when never written;
     * it is cleared at the start of every run and on log-out.
     */
    public var isPhonebookSynced: Boolean
        public get() = dataProvider.device.storage.preferences.getBoolean(BaseFeature.PREF_IS_SYNCED, false)
        internal set(value: Boolean) {
            dataProvider.device.storage.preferences.putBoolean(BaseFeature.PREF_IS_SYNCED,
                    value)
        }

    public val isSyncing: Boolean
        public get() {
            return syncStatus == ContactSyncStatus.SYNCING
        }
    public val contacts: `SplashScreen$Impl31$setKeepOnScreenCondition$1`<ContactSyncProgress>
        public get() {
            // The DAO read runs inside the callable on the io scheduler, so each access of this
            // property builds a new stream that loads every stored row and passes the list through
            // PartitionContactsLambda.
            val result: `SplashScreen$Impl31$setKeepOnScreenCondition$1`<ContactSyncProgress> =
                    `SplashScreen$Impl31$setKeepOnScreenCondition$1`.fromCallable(Callable { contactDao().getAllContacts() })
                            .subscribeOn(Schedulers.io())
                            .map { PartitionContactsLambda.invoke(it) }
            return result
        }

    @`DragStartHelper$$ExternalSyntheticLambda1`
    public constructor(
            provider: ServiceProvider,
            dataProvider: IAppDataProvider,
            messagePool: MessagePool<PoolMessage>
    ) : super(dataProvider, provider) {
        // These two types are the only ones onMessage acts on.
        messagePool.subscribe(NotifyType.UPDATE_FOLLOW_STATUS, this)

        messagePool.subscribe(NotifyType.LOG_OUT, this)
    }

    /**
     * Returning early while a run is active keeps that run's resultSubject instead of replacing it
     * mid-sync.
     */
    public fun sync(event: NewEvents) {
        if (isSyncing) {
            return
        }

        resultSubject = ReplaySubject.create()

        startSync(event)
    }

    /**
     * The remote value becomes the page size passed to ContactReader.readContacts.
     */
    public fun pageSizeValue(): Long {
        return serviceProvider.appService.getLong("phonebook_sync_page_size")
    }

    public fun getPhoneContactCount(): Int {
        // Without the contacts permission the count is reported as 0 and nothing is read.
        return if (ContactReader.hasContactsPermission()) ContactReader.getContactsCount() else 0
    }

    internal fun clearSyncedContacts() {
        contactDao().deleteAll()
    }

    private fun startSync(event: NewEvents) {
        if (isSyncing) return

        // Any previous handle is disposed before a new read is started.
        disposable?.dispose()

        // These counters are held in AtomicReference because the subscriber and the doOnComplete
        // callback update them from the worker thread; isCompleted flips to true only after the
        // reader finishes.
        val isCompleted = AtomicReference<Boolean?>(false)
        val syncedCount = AtomicReference<Int?>(0)
        val pageCount = AtomicReference<Int?>(0)
        val pageSize = pageSizeValue()
        // Epoch milliseconds at the start of the run, handed to the subscriber together with the
        // counters.
        val startTime = Date().time

        ContactReader.readContacts(pageSize)
                .doOnSubscribe {
                    syncStatus = ContactSyncStatus.SYNCING
                    isPhonebookSynced = false
                    clearSyncedContacts()
                }
                .doOnComplete { isCompleted.set(true) }
                .subscribeOn(Schedulers.newThread())
                .subscribe(`ContactSyncManager$SyncSubscriber`(isCompleted, this, pageCount, syncedCount, event, startTime))
    }

    internal fun syncWithServer(contactList: List<PhoneContact>): `setOnExitAnimationListener$lambda_0`<List<ContactEntity>> {
        // An empty page is answered immediately, with no network call and no insert.
        if (contactList.isEmpty()) {
            return `setOnExitAnimationListener$lambda_0`.just(emptyList<ContactEntity>())
        }
        return `SplashScreen$Impl31$setKeepOnScreenCondition$1`.just(contactList)
                .map { ContactNameMapperLambda.invoke(it) }
                .flatMap { numbers ->
                    if (serviceProvider.appService.getBoolean("isPhonebookSyncV2Enabled")) {
                        syncPhonebookV2(numbers, contactList)
                    } else {
                        syncPhonebookV1(numbers, contactList)
                    }
                }
                .flatMap { entities ->
                    val ids = ContactDatabase.db.contactDao().insert(entities)
                    // Read back the stored rows by the ids generated on insert
                    `SplashScreen$Impl31$setKeepOnScreenCondition$1`.just(
                            if (ids.size >= 2) {
                                contactDao().getContactsBetween(ids.first(), ids.last())
                            } else if (ids.size == 1) {
                                contactDao().getContactsFrom(ids.first())
                            } else {
                                emptyList<ContactEntity>()
                            })
                }
                .toFlowable(BackpressureStrategy.LATEST)
    }

    internal fun syncPhonebookV2(numbers: List<String>, contactList: List<PhoneContact>): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<List<ContactEntity>> {
        // The typed V2 data is serialised to a JSON string by the device helper and parsed back as
        // a JSONArray. A null or empty string yields an empty page.
        return serviceProvider.apiServices.chatService.syncPhonebookV2(numbers).flatMap { response ->
            val device = dataProvider.getDevice()
            val data = response.data
            val connections = device.toJson(data?.phoneBookSyncV2)
            if (!connections.isNullOrEmpty()) {
                `SplashScreen$Impl31$setKeepOnScreenCondition$1`.just(mapPhonebookV2Result(JSONArray(connections), contactList))
            } else {
                `SplashScreen$Impl31$setKeepOnScreenCondition$1`.just(emptyList<ContactEntity>())
            }
        }
    }

    internal fun syncPhonebookV1(numbers: List<String>, contactList: List<PhoneContact>): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<List<ContactEntity>> {
        return serviceProvider.apiServices.chatService.syncPhonebook(numbers).flatMap { response ->
            val connections = response.data?.phoneBookSyncV1?.let {
                mapPhonebookV1Result(it, contactList)
            }
            // connections is null when the response or its V1 field is missing, and an empty list
            // is passed on as the page result in that case.
            `SplashScreen$Impl31$setKeepOnScreenCondition$1`.just(connections ?: emptyList<ContactEntity>())
        }
    }

    @Throws(JSONException::class)
    internal fun mapPhonebookV2Result(response: JSONArray, contactList: List<PhoneContact>): List<ContactEntity> {
        // Server records are keyed by their raw mobileNumber; if two records share a number, the
        // later one wins.
        var responseMap: HashMap<String?, JSONObject> = HashMap()

        val size = response.length()
        for (i in 0 until size) {
            val connection = response.get(i) as JSONObject
            val mobileNumber = connection.getString("mobileNumber")
            responseMap.put(mobileNumber, response.get(i) as JSONObject)
        }

        val contactResults: MutableList<ContactEntity> = mutableListOf()
        // Every contact in the page yields exactly one entity with id 0, matched or not, so the
        // insert assigns new ids. Only matched contacts get the server fields.
        contactList.forEach { contact ->
            var connection = responseMap[contact.phoneNumber]
            var result = ContactEntity(
                    0,
                    contact.name,
                    contact.phoneNumber,
                    contact.photoUri)

            if (connection != null) {
                // A matched record missing any of these keys, or an artwork value that is not a
                // JSON object, throws JSONException. Inside the flatMap this ends the page stream
                // with an error.
                result.userGuid = connection.getString("userGuid")
                val artwork = connection.get("artwork") as JSONObject
                result.userProfilePic = artwork.getString("src")
                result.socialConnectionStatus = connection.getString("myConnectionStatus")
                result.userId = connection.getInt("id")
                result.userTeamName = connection.getString("teamName")
            }

            contactResults.add(result)
        }
        return contactResults
    }

    internal fun mapPhonebookV1Result(connectionsResult: PhonebookSyncMutation.PhoneBookSyncV1, contactList: List<PhoneContact>): List<ContactEntity> {
        // V1 keys are passed through formatMobileNumber before being compared with
        // contact.phoneNumber. Null edges and edges without a number are skipped, and duplicates
        // keep the last edge.
        var connectionsMap: HashMap<String?, PhonebookSyncMutation.Edge> = HashMap()

        connectionsResult.edges.forEach { connection: PhonebookSyncMutation.Edge? ->
            if (connection != null) {
                connection.mobileNumber?.let {
                    connectionsMap.put(dataProvider.getDevice().formatMobileNumber(it), connection)
                }
            }
        }

        val contactResults: MutableList<ContactEntity> = mutableListOf()
        contactList.forEach { contact ->
            var connection = connectionsMap[contact.phoneNumber]
            var result = ContactEntity(0, contact.name, contact.phoneNumber, contact.photoUri)

            if (connection != null) {
                result.userTeamName = connection.teamName
                result.userId = connection.id
                result.userGuid = connection.userGuid
                result.socialConnectionStatus = connection.myConnectionStatus.rawValue
                result.userName = connection.userFullName
                // The profile picture comes from the first artwork entry and stays null when the
                // list is empty.
                result.userProfilePic = connection.artwork.firstOrNull()?.src
            }

            contactResults.add(result)
        }
        return contactResults
    }

    public override fun onMessage(message: PoolMessage) {
        // Both handled types move their database work onto the io scheduler, so the thread that
        // posts the message is not blocked.
        when (message.notifyType) {
            NotifyType.LOG_OUT -> {
                // Logout resets the flag, rows and status together on the scheduler from
                // Schedulers.io().
                Schedulers.io().scheduleDirect {
                    isPhonebookSynced = false
                    clearSyncedContacts()
                    syncStatus = ContactSyncStatus.WAITING_FOR_SYNC
                }
            }
            NotifyType.UPDATE_FOLLOW_STATUS -> {
                // Only FollowStatusMessage instances are handled; any other message carrying this
                // type is ignored.
                if (message is FollowStatusMessage) {
                    Schedulers.io().scheduleDirect {
                        handleFollowStatus(message)
                    }
                }
            }
            else -> {
                // The rest we don't care for
            }
        }
    }

    private fun handleFollowStatus(message: PoolMessage) {
        val candidate: FollowStatusMessage = message as FollowStatusMessage
        // The status value is converted to its string form and written to every stored row with
        // the message's userGuid.
        val status: String = SocialHelper.getUserConnectionStatusString(candidate.data.socialConnectionStatus)
        setSocialConnectionStatus(status, candidate.data.userGuid)
    }

    public companion object {
        /**
         * Each call fetches the DAO from the shared ContactDatabase.db instance.
         */
        internal fun contactDao() = ContactDatabase.db.contactDao()

        @JvmStatic
        public fun findContacts(searchQuery: String): List<ContactEntity> {
            return contactDao().findContacts(searchQuery)
        }

        @JvmStatic
        public fun searchContacts(searchQuery: String): List<ContactEntity> {
            return contactDao().searchContacts(searchQuery)
        }

        @JvmStatic
        public fun queryContacts(searchQuery: String): List<ContactEntity> {
            return contactDao().queryContacts(searchQuery)
        }

        @JvmStatic
        public fun setSocialConnectionStatus(socialConnectionStatus: String, userGUid: String) {
            contactDao().updateConnectionStatus(socialConnectionStatus, userGUid)
        }
    }
}
