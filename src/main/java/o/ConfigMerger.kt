package o

import com.google.gson.JsonObject

/** Merges an experiment's platform spec over its default spec (see ExperimentConfigParser). */
object ConfigMerger {
    /**
     * A copy of [base] with every key of [override] laid over it; where both hold an object the two
     * are merged key by key, otherwise the override's value wins.
     */
    @JvmStatic
    fun merge(base: JsonObject, override: JsonObject): JsonObject {
        val result = base.deepCopy()
        for ((key, value) in override.entrySet()) {
            val current = result.get(key)
            if (current != null && current.isJsonObject && value.isJsonObject) {
                result.add(key, merge(current.asJsonObject, value.asJsonObject))
            } else {
                result.add(key, value.deepCopy())
            }
        }
        return result
    }
}
