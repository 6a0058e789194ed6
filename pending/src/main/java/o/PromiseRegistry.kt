package o

import com.facebook.react.bridge.Promise
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.util.concurrent.ConcurrentHashMap

object PromiseRegistry {

    /**
     * A var so reset can swap in a fresh map; callers still holding the old map are not affected
     * by the swap.
     */
    private var callbacks = ConcurrentHashMap<String, PendingRequest>()

    private val gson: Gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create()

    private fun <T> deliver(s: String, o: T) {
        callbacks.getOrPut(s) { PendingRequest() }.run {
            sendValue(gson.toJson(o))
        }
    }

    @JvmStatic
    fun isEmpty() = callbacks.isEmpty()

    private fun remove(s: String) {
        callbacks.remove(s)
    }

    @JvmStatic
    fun reset() {
        callbacks = ConcurrentHashMap<String, PendingRequest>()
    }

    @JvmStatic
    fun <T> resolve(key: String, o: T) {
        when {
            // With a promise waiting, the result goes straight to it and the entry is dropped;
            // otherwise it is stored on the entry, which is made for a key not yet fetched.
            callbacks[key]?.getPromise() != null -> {
                callbacks[key]?.getPromise()?.resolve(gson.toJson(o))
                remove(key)
            }

            else -> {
                deliver(key, o)
            }

        }
    }

    @JvmStatic
    fun fetch(key: String, callback: Promise) {
        // An empty value means no result yet, so the callback is kept until one arrives
        if (callbacks[key]?.getValue() != "") {
            val pendingRequest = callbacks[key]
            // Also reached when the key is absent, because null differs from the empty string; the
            // promise then resolves with an empty string.
            callback.resolve(pendingRequest?.getValue() ?: "")
            remove(key)
        } else {
            callbacks[key]?.setCallback(callback)
        }
    }

    @JvmStatic
    fun hasPending() = AppConfig.getInstance().getSettings().isEnabled() || isEmpty()
}
