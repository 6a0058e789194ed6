package o

/**
 * The FC login screen as its presenter sees it: the loader over the React view can be taken away.
 */
interface D11FCLoginLoaderView {
    fun removeLoader()
}
