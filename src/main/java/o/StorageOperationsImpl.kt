package o

class StorageOperationsImpl(private val storage: Storage) : StorageOperations {
    /**
     * Returns filtered key/values.
     * @return HashMap
     */
    override fun getAll(): HashMap<String, String> {
        val keys = keysFiltered()
        val map: HashMap<String, String> = HashMap()
        for (key in keys) {
            val value = storage.getString(key)
            // Keys whose value is null or empty are left out of the map.
            if (!value.isNullOrEmpty()) {
                map[key] = value
            }
        }
        return map
    }

    /**
     * Returns filtered keys.
     * @return ArrayList
     */
    override fun keysFiltered(): ArrayList<String> {
        // Null keys() yields an empty list rather than failing.
        val keys = storage.keys()?.filter {
            // "PERSTTL::a" qualifies; a bare "PERSTTL" splits into one part and is excluded.
            val keyParts = it.split("::")
            keyParts.size > 1 && keyParts[0] == "PERSTTL"
        } ?: emptyList()
        return ArrayList(keys)
    }

    /**
     * Removes keys from persistent storage
     * @param keys ArrayList<String> list of keys to clear.
     * @return Boolean
     */
    override fun removeKeys(keys: ArrayList<String>): Boolean {
        for (key in keys) {
            try {
                storage.remove(key)
            } catch (e: Throwable) {
                // Stops at the first failing key: earlier removals stay, later keys are not tried.
                return false
            }
        }
        return true
    }

    /**
     * Clears all persistent storage key/values with 'PERSTTL' prefix.
     * @return Boolean
     */
    override fun clearAll(): Boolean {
        return removeKeys(keysFiltered())
    }
}
