/*
 * Sends only events whose names are in CrashlyticsEvents.EVENT_NAMES to Firebase Analytics, and
 * copies user identity to the crash reporter. Each logged event goes out under one shared event
 * name, with its non-null properties as string parameters. The property, observe, reset, auth and
 * setProperty overrides do nothing or return null.
 */
package o

import android.app.Application
import android.os.Bundle
import com.app.dream11.dream11.AppConstants
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.AuthResponse
import com.app.dream11.model.NewEvents
import com.google.firebase.analytics.FirebaseAnalytics

open class FirebaseEventLogger(application: Application, network: NetworkClient, localConfig: LocalConfig) : BaseEventLogger(application, network, localConfig) {

    override fun getProperty(key: AppConstants.EventKeys): Any? = null

    override fun <T> observe(): AsyncStream<T>? = null

    override fun reset() {}

    /**
     * Sends the user id, as text, and the email as a custom "Email" key to the crash reporter.
     */
    override fun setUser(newClient: UserInfo) {
        with(CrashReporter.getInstance()) {
            setUserId(newClient.getUserId().toString())
            setCustomKey("Email", newClient.getEmail())
        }
    }

    override fun onAuthResponse(responseUser: AuthResponse) {}

    override fun setProperty(key: AppConstants.EventKeys, value: Any?) {}

    override fun logEvent(eventData: NewEvents): Boolean {
        // Names outside the set return false and log nothing.
        if (CrashlyticsEvents.EVENT_NAMES.contains(eventData.eventName)) {
            val params = Bundle()
            eventData.propertiesMap.forEach { (key, value) ->
                value?.let {
                    // Null values are skipped, and every other value becomes a string, so 5 is
                    // stored as "5".
                    params.putString(key, value.toString())
                }
            }
            // The event's own name is not added to params.
            FirebaseAnalytics.getInstance(DreamApplication.getInstance()).logEvent("crashlytics", params)
            return true
        }
        return false
    }

}
