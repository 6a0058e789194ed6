package o

import com.app.dream11.model.AuthResponse

/**
 * The analytics state of the signed-in session: whether the user's properties were synced, the last
 * properties and sign-in answer, and the device identifier sent with events. Cleared on sign-out.
 */
class SessionEventServices {
    @Volatile
    private var synced = false

    @Volatile
    var identifier: String? = null
        private set

    @Volatile
    var authResponse: AuthResponse? = null
        private set

    @Volatile
    var userProperties: UserPropertiesEvent? = null
        private set

    fun reset() {
        synced = false
        identifier = null
        authResponse = null
        userProperties = null
    }

    fun isUserPropertiesSynced(): Boolean = synced

    fun setUserPropertiesSynced(isSynced: Boolean) {
        synced = isSynced
    }

    /** Keeps the fetched properties; the session counts as synced from then on. */
    fun updateUserProperties(event: UserPropertiesEvent) {
        userProperties = event
        synced = true
    }

    fun onAuthResponse(response: AuthResponse) {
        authResponse = response
    }

    fun setIdentifier(id: String) {
        identifier = id
    }

    companion object {
        @JvmStatic
        val instance = SessionEventServices()
    }
}
