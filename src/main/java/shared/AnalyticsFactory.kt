package shared

import android.content.Context
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.facebook.react.bridge.ReadableMap
import common.AnalyticsBootstrap
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import o.ReferralLinkGenerator
import o.ScreenEvents
import java.util.UUID

/**
 * The app's analytics entry: each event goes where its destination says (the in-house pipeline
 * through the app's event dispatcher, every other destination to the trackers the app registers
 * for it), the attribution id, start/stop and referral links come from the attribution SDK, plus
 * the install's device id.
 */
class AnalyticsFactory private constructor() {

    inner class Core {
        /** The attribution SDK's refusals of its start, newest last. */
        @Volatile
        private var startRefusals = BehaviorSubject.create<Throwable>()

        /** Id the attribution SDK knows this install by. */
        val appsFlyerUid: String?
            get() = AppsFlyerLib.getInstance().getAppsFlyerUID(appContext)

        /** Starts the attribution SDK (again after a logout); a refused start is kept for the link requests. */
        fun setup() {
            AppsFlyerLib.getInstance().stop(false, appContext)
            AppsFlyerLib.getInstance().start(appContext, null, object : AppsFlyerRequestListener {
                override fun onSuccess() {
                    startRefusals = BehaviorSubject.create()
                }

                override fun onError(code: Int, message: String) {
                    startRefusals.onNext(IllegalStateException("$message ($code)"))
                }
            })
        }

        fun logout() {
            AppsFlyerLib.getInstance().stop(true, appContext)
        }

        fun track(tracker: EventTracker, event: NewEvents) {
            if (tracker == EventTracker.IN_HOUSE) {
                val services = ServiceFactory.getInstance().coreServices
                services.eventDispatcher.dispatch(event, services.eventContextProvider.eventContext, listOf(tracker))
            } else {
                AnalyticsBootstrap.INSTANCE.getTrackers(tracker).forEach { it.track(event) }
            }
        }

        fun logScreen(tracker: EventTracker, screenName: String) {
            if (tracker == EventTracker.IN_HOUSE) {
                track(tracker, NewEvents(ScreenEvents.SCREEN_LOADED).addProperty("screenName", screenName))
            } else {
                AnalyticsBootstrap.INSTANCE.getTrackers(tracker).forEach { it.onScreenChanged(screenName) }
            }
        }

        internal fun refusals(): Observable<Throwable> = startRefusals
    }

    inner class Analytics {
        val core = Core()

        /** The install's id, kept once made. */
        val deviceId: String
            get() = installId ?: UUID.randomUUID().toString().also { installId = it }

        fun logEvent(name: String, properties: Map<String, Any?>) {
            core.track(EventTracker.IN_HOUSE, NewEvents(name).apply { properties.forEach { (key, value) -> addProperty(key, value) } })
        }

        /**
         * A referral link for the code (empty: none stored), made by the attribution SDK's link
         * generation; the SDK answers it once started, and a refused start answers it instead.
         */
        fun getReferralLink(referralCode: String): ReferralLinkRequest? {
            val link = ReferralLinkGenerator.generate(appContext, referralCode)
            return ReferralLinkRequest(link.mergeWith(core.refusals().flatMap { Observable.error<String>(it) }).take(1))
        }
    }

    /** The outcome of a referral link request. */
    class ReferralLinkRequest(private val link: Observable<String>) {
        fun onSuccess(onResult: (String) -> Unit, onError: (Throwable) -> Unit) {
            link.subscribe({ onResult(it) }, { onError(it) })
        }
    }

    private var installId: String? = null

    private lateinit var appContext: Context

    val analytics = Analytics()

    fun attach(context: Context) {
        appContext = context.applicationContext
        val prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        installId = prefs.getString(KEY_INSTALL_ID, null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_INSTALL_ID, it).apply() }
    }

    companion object {
        private const val PREFS = "d11_analytics"
        private const val KEY_INSTALL_ID = "install_id"
        private val instance = AnalyticsFactory()

        @JvmStatic
        fun getInstance(): AnalyticsFactory = instance
    }
}

/** The map's values as event properties (nested maps and arrays as plain maps and lists). */
fun ReadableMap.toPropertyMap(): Map<String, Any?> = toHashMap()
