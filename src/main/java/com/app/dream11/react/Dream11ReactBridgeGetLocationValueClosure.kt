/*
 * Reads the JSON saved under geo_location_data in the bridge's storage, parses it with Gson into a
 * string-keyed map, and resolves the promise with that map as a React writable map.
 */
package com.app.dream11.react

import com.facebook.react.bridge.Promise
import com.google.gson.Gson
import o.GenericTypeHolder
import o.ReactMapUtils

class Dream11ReactBridgeGetLocationValueClosure(private val callback:Promise,private val bridge: Dream11ReactBridge):()->Unit {
    override fun invoke() {
        val gson = Gson()
        val localMap = bridge.d11Storage.getString(
                "geo_location_data"
        )
        // Gson gives null for null or empty input, which becomes an empty map.
        val map: HashMap<String, Any?> =
                gson.fromJson(localMap, object : GenericTypeHolder<HashMap<String, Any>>() {}.type)
                        ?: HashMap()
        callback.resolve(ReactMapUtils.toWritableMap(map))
    }
}
