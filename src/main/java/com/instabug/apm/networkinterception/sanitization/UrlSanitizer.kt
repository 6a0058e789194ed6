/*
 * Strips chosen query parameters from a network log's URL, but only when the URL's host matches an
 * entry of instabugDomains, compared without case; logs for other hosts pass through unchanged.
 */
package com.instabug.apm.networkinterception.sanitization

import android.net.Uri
import com.instabug.apm.model.APMNetworkLog
import com.instabug.apm.sanitization.Sanitizer
import com.instabug.library.diagnostics.IBGDiagnostics

internal class UrlSanitizer(
    private val instabugDomains: Set<String>,
    private val sanitizationQueries: Set<String>,
) : Sanitizer<APMNetworkLog> {

    private fun Uri.matchesInstabugDomain(): Boolean = instabugDomains.any { host.equals(it, ignoreCase = true) }

    private fun Uri.stripQueryParameters(): Uri = buildUpon()
        .clearQuery()
        .apply {
            val lowercaseBlacklist = sanitizationQueries.map { it.lowercase() }

            // queryParameterNames and getQueryParameter resolve to the original Uri rather than
            // the builder, so kept values are read before the query is cleared; a blacklist entry
            // "Token" drops both token=1 and TOKEN=2.
            queryParameterNames.filterNot {
                // Sanitize blacklisted parameters
                lowercaseBlacklist.contains(it.lowercase())
            }.forEach {
                appendQueryParameter(it, getQueryParameter(it))
            }
        }.build()

    override fun sanitize(item: APMNetworkLog): APMNetworkLog = sanitizeLog(item)

    /**
     * Mutates and returns the same log; if parsing throws, the error is reported as non-fatal and
     * the URL stays as it was.
     */
    fun sanitizeLog(item: APMNetworkLog): APMNetworkLog = item.apply {
        try {
            url?.let { Uri.parse(it) }?.also {
                if (it.matchesInstabugDomain()) {
                    this.url = it.stripQueryParameters().toString()
                }
            }
        } catch (e: Exception) {
            IBGDiagnostics.reportNonFatal(e, "failed to parse string to uri: ${item.url}")
        }
    }
}
