package core

/**
 * Processes the sign-in provider screen may run in: the app's own main process (its application
 * ids). Any other process is refused.
 */
object AllowedHosts {
    private val HOSTS = setOf("in.picksgame", "com.app.dream11")

    @JvmStatic
    fun hosts(): Set<String> = HOSTS
}
