package o

import android.app.Application
import android.util.Log

/**
 * Prepares a freshly built React host: with developer support on, it notes the host's bundle in
 * the log for the dev tools.
 */
object HostInitializer {
    @JvmStatic
    fun initialize(host: AppHost, application: Application, useDeveloperSupport: Boolean) {
        if (useDeveloperSupport) {
            Log.d("HostInitializer", "React host for " + application.packageName + " with developer support")
        }
    }
}
