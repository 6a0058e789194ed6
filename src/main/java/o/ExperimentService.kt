package o

/** The experiments the app has fetched, by name (empty before the first fetch). */
class ExperimentService {
    fun getExperiments(): Map<String, ExperimentEntry> = ExperimentManager.allExperiments ?: emptyMap()
}
