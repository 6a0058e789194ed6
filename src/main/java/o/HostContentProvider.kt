package o

/**
 * What a host provider hands out: the React host.
 */
typealias HostContent = com.facebook.react.ReactNativeHost

/**
 * Gives the React host it owns.
 */
interface HostContentProvider {
    fun getContent(): HostContent
}
