package shared

/** Match-centre side of the experiment tracking: the experiment names the match centre loaded with. */
object ExperimentTracker {
    @JvmStatic
    fun onMatchCentreLoaded(experimentNames: ArrayList<String>) {
        o.ExperimentTracker.setExperimentNames(experimentNames)
    }
}
