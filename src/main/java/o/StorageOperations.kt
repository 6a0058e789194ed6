package o

/** Bulk operations over the app's key/value storage. */
interface StorageOperations {
    /** Every kept key with its value. */
    fun getAll(): HashMap<String, String>

    /** The keys that bulk operations act on. */
    fun keysFiltered(): ArrayList<String>

    /** Removes the given keys; true when all were removed. */
    fun removeKeys(keys: ArrayList<String>): Boolean

    /** Removes every filtered key; true on success. */
    fun clearAll(): Boolean
}
