package o

/**
 * Where experiments are fetched from and kept between launches. It is an [ExperimentListener], so
 * an implementation can be handed straight to ExperimentManager.initialize.
 */
interface ExperimentCache : ExperimentListener {
    fun fetchExperiments(success: (Map<String, ExperimentEntry>) -> Unit, error: (Throwable) -> Unit)

    fun saveExperiments(experimentsMap: Map<String, ExperimentEntry>)

    fun loadExperiments(): HashMap<String, ExperimentEntry>

    fun clearExperiments()

    fun setExperimentList(experimentList: List<String>)

    override fun getCachedExperiments(): HashMap<String, ExperimentEntry> = loadExperiments()

    /** The accessed keys become the experiments the next fetch asks for. */
    override fun onKeysAccessed(keys: List<String>) = setExperimentList(keys)

    override fun fetch(onSuccess: (Map<String, ExperimentEntry>) -> Unit, onFailure: (Throwable?) -> Unit) =
        fetchExperiments(onSuccess, onFailure)

    override fun onFetched(experiments: Map<String, ExperimentEntry>) = saveExperiments(experiments)

    override fun clearCache() = clearExperiments()
}
