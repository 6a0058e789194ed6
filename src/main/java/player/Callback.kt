package player

/** Told when a session operation (start, stop, suspend, resume) has completed; by default nothing is done. */
interface Callback {
    fun onComplete() {}
}
