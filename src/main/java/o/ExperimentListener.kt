package o

/**
 * Where ExperimentManager reads and fetches experiments: a cache plus a fetch that reports success
 * with the fetched map or failure with the error.
 */
interface ExperimentListener {
    fun getCachedExperiments(): HashMap<String, ExperimentEntry>

    fun onKeysAccessed(keys: List<String>)

    fun fetch(onSuccess: (Map<String, ExperimentEntry>) -> Unit, onFailure: (Throwable?) -> Unit)

    fun onFetched(experiments: Map<String, ExperimentEntry>)

    fun clearCache()
}
