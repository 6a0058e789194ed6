package o

/** Told by HideProgressObserver when a HIDE_PROGRESS_REACT_FRAGMENT feature update arrives. */
interface HideProgressCallback {
    fun onHideProgress()
}
