package o

/**
 * Wait before the n-th reconnect attempt: the base delay doubled for each attempt, capped at the
 * maximum (n = 0 waits the base delay).
 */
class BackoffPolicy(
    private val baseDelayMillis: Long = 1_000L,
    private val maxDelayMillis: Long = 120_000L
) {
    fun getDelay(attempt: Int): Long {
        val shift = attempt.coerceIn(0, 30)
        if (baseDelayMillis > (maxDelayMillis shr shift)) return maxDelayMillis
        return baseDelayMillis shl shift
    }
}
