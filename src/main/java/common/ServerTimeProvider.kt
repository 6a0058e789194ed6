package common

/** Implemented by the application when it knows the server clock. */
interface ServerTimeProvider {
    fun serverTimeMillis(): Long
}
