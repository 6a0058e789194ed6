package o

/** The device clock that chat code stamps new cards and messages with. */
object TimeProvider {
    @JvmStatic
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
