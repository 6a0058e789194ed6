/*
 * getInstance lazily creates one shared instance, which holds a map from tag id to its no-fill
 * records. getDampeningRequest returns the live map, not a copy, so callers change it directly.
 * Only getInstance is synchronized; the map itself is a plain HashMap.
 */
package com.dorvero.ng.request.advisor

/** Process-wide store of no-fill records per tag id. */
class DampeningStorage private constructor() {
    private val dampeningRequest: MutableMap<String, MutableList<DampeningRequestAttribute>> = HashMap()

    fun getDampeningRequest(): MutableMap<String, MutableList<DampeningRequestAttribute>> = dampeningRequest

    fun clear() = dampeningRequest.clear()

    companion object {
        private var instance: DampeningStorage? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): DampeningStorage? {
            if (instance == null) instance = DampeningStorage()
            return instance
        }
    }
}
