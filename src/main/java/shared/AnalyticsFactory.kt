package shared

import android.content.Context
import android.util.Log
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents
import com.facebook.react.bridge.ReadableMap
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's analytics entry: events and screens go to the named services (the attribution, push
 * and crash SDKs are not part of this build, so each service here keeps and logs what it is
 * sent), plus the install's device id.
 */
class AnalyticsFactory private constructor() {

    /** One event or screen as a service received it. */
    data class Sent(val tracker: EventTracker, val name: String, val properties: Map<String, Any?>)

    class Core {
        val sent = CopyOnWriteArrayList<Sent>()
        var isSetUp = false
            private set

        /** Id the attribution service knows this install by; none until set up. */
        var appsFlyerUid: String? = null
            private set

        fun setup() {
            isSetUp = true
            if (appsFlyerUid == null) appsFlyerUid = UUID.randomUUID().toString()
        }

        fun logout() {
            isSetUp = false
        }

        fun track(tracker: EventTracker, event: NewEvents) {
            record(Sent(tracker, event.eventName, HashMap(event.propertiesMap)))
        }

        fun logScreen(tracker: EventTracker, screenName: String) {
            record(Sent(tracker, "screen:$screenName", emptyMap()))
        }

        internal fun record(sent: Sent) {
            sent.also { this.sent.add(it) }
            Log.d(TAG, "${sent.tracker} ${sent.name} ${sent.properties}")
        }
    }

    inner class Analytics {
        val core = Core()

        /** The install's id, kept once made. */
        val deviceId: String
            get() = installId ?: UUID.randomUUID().toString().also { installId = it }

        fun logEvent(name: String, properties: Map<String, Any?>) {
            core.record(Sent(EventTracker.IN_HOUSE, name, properties))
        }

        /**
         * A referral link for the code (empty: none stored). It fails: the attribution SDK makes
         * links only once started, and nothing here starts it (its start needs the app's dev key).
         */
        fun getReferralLink(referralCode: String): ReferralLinkRequest? {
            return ReferralLinkRequest(null, UnsupportedOperationException("Referral links need the attribution service"))
        }
    }

    /** The outcome of a referral link request. */
    class ReferralLinkRequest(private val link: String?, private val error: Throwable?) {
        fun onSuccess(onResult: (String) -> Unit, onError: (Throwable) -> Unit) {
            if (link != null) onResult(link) else onError(error ?: IllegalStateException("No referral link"))
        }
    }

    private var installId: String? = null

    val analytics = Analytics()

    fun attach(context: Context) {
        val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        installId = prefs.getString(KEY_INSTALL_ID, null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_INSTALL_ID, it).apply() }
    }

    companion object {
        private const val TAG = "AnalyticsFactory"
        private const val PREFS = "d11_analytics"
        private const val KEY_INSTALL_ID = "install_id"
        private val instance = AnalyticsFactory()

        @JvmStatic
        fun getInstance(): AnalyticsFactory = instance
    }
}

/** The map's values as event properties (nested maps and arrays as plain maps and lists). */
fun ReadableMap.toPropertyMap(): Map<String, Any?> = toHashMap()
