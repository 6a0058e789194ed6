package o

/**
 * Presenter of the FC login loader: the React side reports its content is ready (onContentReady),
 * the view then removes its loader and reports back (removeLoader), once.
 */
class D11FCLoginLoaderPresenter(private val view: D11FCLoginLoaderView) {
    @Volatile var isLoaderRemoved: Boolean = false
        private set

    fun onContentReady() {
        if (!isLoaderRemoved) view.removeLoader()
    }

    fun removeLoader() {
        isLoaderRemoved = true
    }
}
