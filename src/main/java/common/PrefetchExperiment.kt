package common

import com.app.dream11.reactnativehome.PrefetchFeature

/** A config value the prefetched data was built with: its type and the value it had then. */
data class PrefetchExperiment(
    val type: PrefetchFeature.PrefetchExperimentTypes,
    val value: Any
)
