package o

/**
 * Notes the moments of the launch that later timing reports refer to (e.g. experiments ready).
 */
object LaunchTracker {
    private val marks = LinkedHashMap<String, Long>()

    @JvmStatic
    fun track(name: String?) {
        synchronized(marks) { marks[name ?: "experiments_fetched"] = System.currentTimeMillis() }
    }
}
