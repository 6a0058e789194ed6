package core

/** Implemented by the fragment that shows the retry sheet. */
interface RetryListener {
    fun onRetry()
}
