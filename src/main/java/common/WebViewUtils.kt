package common

import android.os.Bundle
import java.io.Serializable

/** Helpers for handing screen extras to web and React Native screens. */
object WebViewUtils {

    /** The bundle's Serializable values by key (others and nulls left out); empty for a null bundle. */
    @JvmStatic
    fun toSerializableMap(bundle: Bundle?): HashMap<String, Serializable> {
        val map = HashMap<String, Serializable>()
        bundle ?: return map
        for (key in bundle.keySet()) {
            @Suppress("DEPRECATION")
            val value = bundle.get(key)
            if (value is Serializable) {
                map[key] = value
            }
        }
        return map
    }
}
