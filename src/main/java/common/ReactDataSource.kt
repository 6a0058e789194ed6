package common

import android.content.Context
import android.net.Uri
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.graphql.api.FetchUserLangQuery
import com.app.dream11.model.AppInit
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.NewEvents
import com.app.dream11.react.Dream11ReactBridge
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import o.ContactReader
import o.ContactSyncManager
import o.MessagePool
import o.PoolMessage
import o.UrlPreviewModel
import o.UserSessionRepository
import o.httpInterface
import shared.AnalyticsFactory
import shared.Contact
import shared.ContactsResult
import shared.KeyValueStorage

/**
 * What the main React bridge reads its data from, over the app's services: the phonebook and the
 * synced contacts, the app's init (version update), the referral link, link previews, the user's
 * language and the session's logout. Set on the bridge when the core services are up.
 */
class ReactDataSource(private val context: Context) : Dream11ReactBridge.DataSource {
    private val services get() = ServiceFactory.getInstance().provider

    private val messagePool = MessagePool<PoolMessage>()

    private val sessions: UserSessionRepository by lazy {
        UserSessionRepository(DataHolderFactory.getInstance().provider, services, messagePool)
    }

    /** The phonebook sync; it hears the session's logout through the same pool. */
    private val contactSync = ContactSyncManager(services, DataHolderFactory.getInstance().provider, messagePool)

    /**
     * The device's phonebook (when the contacts permission is granted) and the contacts synced with
     * the server; a phonebook not synced yet is synced first.
     */
    override fun contacts(): Single<ContactsResult> = Single.fromCallable {
        if (ContactReader.hasContactsPermission() && !contactSync.isPhonebookSynced) {
            contactSync.sync(NewEvents("PhonebookSynced"))
            contactSync.resultSubject?.blockingLast()
        }
        val device = if (ContactReader.hasContactsPermission()) {
            ContactReader.readContacts(0).blockingIterable().flatten().map { Contact(it.name, it.phoneNumber, null, it.photoUri) }
        } else {
            emptyList()
        }
        val server = ContactSyncManager.queryContacts("").filter { it.isRegistered }
            .map { Contact(it.userName ?: it.contactName, it.phoneNumber, it.userId.toString(), it.userProfilePic) }
        ContactsResult(device, server)
    }.subscribeOn(Schedulers.io())

    override fun appInit(): Single<AppInit> = Single.fromCallable {
        val response = services.httpClient.httpInterface().init().execute()
        response.body() ?: throw IllegalStateException("App init failed: ${response.code()}")
    }.subscribeOn(Schedulers.io())

    /** The referral link of the referral code the app stored. */
    override fun referralLink(): Single<String> = Single.create { emitter ->
        val code = KeyValueStorage(context).getString("referral_code", "")
        val request = AnalyticsFactory.getInstance().analytics.getReferralLink(code)
        if (request == null) emitter.onError(IllegalStateException("No referral link"))
        else request.onSuccess({ emitter.onSuccess(it) }, { emitter.onError(it) })
    }

    override fun urlPreview(url: String): Single<UrlPreviewModel> =
        LinkPreviewFeature(DataHolderFactory.getInstance().provider, services).fetch(url)
            .map { UrlPreviewModel(it.title, it.description, it.imageUrl, Uri.parse(it.url).host, it.url) }
            .singleOrError()
            .subscribeOn(Schedulers.io())

    override fun userLanguage(): Single<FetchUserLangQuery.Data> = sessions.userLangData().singleOrError()

    override fun applyExperiments(data: FetchUserLangQuery.Data): Single<Unit> =
        Single.fromCallable { sessions.instrumentUserLang(data) }

    override fun logout(): Single<Boolean> = sessions.logOutUser().singleOrError()
}
