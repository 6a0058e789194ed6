package common

/**
 * The profile feature. The user's affinity (sports, teams, players they follow) is loaded by the
 * loader the app's services set; the last answer is kept.
 */
open class ProfileFeature {
    fun interface AffinityLoader {
        fun load(forceRefresh: Boolean): Map<String, Any?>?
    }

    /** One request for the user's affinity; [fetch] runs it in the background. */
    inner class UserAffinityRequest(private val forceRefresh: Boolean) {
        fun fetch() {
            if (!forceRefresh && userAffinity != null) return
            val loader = affinityLoader ?: return
            execute { userAffinity = loader.load(forceRefresh) }
        }
    }

    @Volatile
    var affinityLoader: AffinityLoader? = null

    @Volatile
    var userAffinity: Map<String, Any?>? = null
        private set

    fun getUserAffinity(forceRefresh: Boolean): UserAffinityRequest = UserAffinityRequest(forceRefresh)
}
