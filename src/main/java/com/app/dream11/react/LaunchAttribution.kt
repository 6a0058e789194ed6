package com.app.dream11.react

import android.net.Uri
import common.AppCore
import shared.AnalyticsFactory
import java.util.concurrent.atomic.AtomicBoolean

/**
 * UTM values of the link the app was launched from (utm_source, utm_campaign, utm_content,
 * utm_term, utm_medium); empty when it was not launched from a link.
 */
data class LaunchAttribution(
    val source: String = "",
    val campaign: String = "",
    val content: String = "",
    val term: String = "",
    val medium: String = ""
) {
    companion object {
        @Volatile
        var current = LaunchAttribution()
            private set
        private val tracked = AtomicBoolean(false)

        /** Keeps the UTM values of the launching link (none when the launch had no link). */
        @JvmStatic
        fun record(uri: Uri?) {
            fun q(name: String) = uri?.getQueryParameter(name).orEmpty()
            current = LaunchAttribution(q("utm_source"), q("utm_campaign"), q("utm_content"), q("utm_term"), q("utm_medium"))
            tracked.set(false)
        }

        internal fun trackOnce(attribution: LaunchAttribution) {
            if (tracked.compareAndSet(false, true)) {
                AnalyticsFactory.getInstance().analytics.logEvent(
                    "AppLaunch",
                    mapOf(
                        "utm_source" to attribution.source,
                        "utm_campaign" to attribution.campaign,
                        "utm_content" to attribution.content,
                        "utm_term" to attribution.term,
                        "utm_medium" to attribution.medium
                    )
                )
            }
        }
    }
}

/** The launch attribution, sent once per launch to analytics. */
fun AppCore?.trackAppLaunch(): LaunchAttribution {
    val attribution = LaunchAttribution.current
    LaunchAttribution.trackOnce(attribution)
    return attribution
}
