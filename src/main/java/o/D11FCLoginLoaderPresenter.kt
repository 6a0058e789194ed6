package o

import common.ReactBridgeFeature

/**
 * Presenter of the FC login loader: the React side reports its content is ready (onContentReady,
 * also on the HIDE_PROGRESS_REACT_FRAGMENT feature update), the view then removes its loader and
 * reports back (removeLoader), once.
 */
class D11FCLoginLoaderPresenter(private val view: D11FCLoginLoaderView) : HideProgressCallback {
    @Volatile var isLoaderRemoved: Boolean = false
        private set
    private var hideProgressObserver: HideProgressObserver? = null

    /** Takes the hide-progress updates of [reactBridgeFeature] as the content being ready. */
    fun observe(reactBridgeFeature: ReactBridgeFeature) {
        hideProgressObserver = HideProgressObserver(reactBridgeFeature, this)
    }

    override fun onHideProgress() = onContentReady()

    fun onContentReady() {
        if (!isLoaderRemoved) view.removeLoader()
    }

    fun removeLoader() {
        isLoaderRemoved = true
        hideProgressObserver?.dispose()
    }
}
