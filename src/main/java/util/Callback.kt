package util

/**
 * A reply with no value, called once the requested work is done.
 */
interface Callback {
    fun onCallback()
}
