/*
 * Holds one user's current session key and its service list in memory and saves every accepted key
 * through SessionKeyPrefs. A new key replaces the current one only when its services' total weight
 * is at least the current total, and setSessionKey reports whether it did. loadFromCache builds a
 * Session from whatever key the prefs hold for the user, or a Session with no key.
 */
package com.sendbird.android.internal.network.session

import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.log.Logger

internal data class Session(
    private val userId: String,
    private var sessionKeyInfo: SessionKeyInfo?,
    val sessionKeyPrefs: SessionKeyPrefs,
) {
    internal val sessionKey: String?
        get() = sessionKeyInfo?.sessionKey

    internal val services: List<Service>
        get() = sessionKeyInfo?.services ?: listOf()

    internal val isFeedSession: Boolean
        get() = sessionKeyInfo?.services?.firstOrNull() == Service.Feed

    fun setSessionKey(sessionKeyInfo: SessionKeyInfo): Boolean =
        synchronized(this) {
            val currentKeyInfo = this.sessionKeyInfo
            Logger.d(
                ">> Session::setSessionKey()" +
                    ", current service=${currentKeyInfo?.services}" +
                    ", new service=${sessionKeyInfo.services}"
            )
            // A key whose services weigh less than the current ones does not replace it.
            currentKeyInfo?.apply {
                val currentServicePriority = services.sumOf { it.weight }
                val newServicePriority = sessionKeyInfo.services.sumOf { it.weight }
                // Example: current weights summing to 3 against a new sum of 1 return false, while
                // equal sums fall through and replace the key.
                if (currentServicePriority > newServicePriority) {
                    Logger.d("Current service priority is higher than new one. Skip setting session key.")
                    // This return leaves setSessionKey itself, so neither the field nor the prefs
                    // are written.
                    return false
                }
            }
            this.sessionKeyInfo = sessionKeyInfo
            sessionKeyPrefs.saveSessionKey(userId, sessionKeyInfo)
            true
        }

    companion object {
        internal fun loadFromCache(
            userId: String,
            sessionKeyPrefs: SessionKeyPrefs
        ): Session {
            // When nothing is stored for the user, keyInfo is null and the session starts with no
            // key and no services.
            val keyInfo = sessionKeyPrefs.decryptedSessionKey(userId)?.let {
                SessionKeyInfo(
                    sessionKey = it.sessionKey,
                    services = it.services
                )
            }
            return Session(
                userId = userId,
                sessionKeyInfo = keyInfo,
                sessionKeyPrefs = sessionKeyPrefs
            )
        }
    }
}
