package shared

import com.facebook.react.bridge.ReactContext

/** What the application offers the React bridge: the running React context. */
interface ReactDelegate {
    fun getCurrentReactContext(): ReactContext?
}
