package common

import o.Trackable

/** One analytics property value (diffFlagName): the flag or "group.name" experiment that changed. */
data class DiffFlagNameProperty(val value: String)

/** One analytics property value (isFeatureFlag): whether the changed value is a feature flag. */
data class IsFeatureFlagProperty(val value: Boolean)

/** Sent when a value the prefetched home data was built with differs from the live config. */
data class PrefetchDiffEvent(
    val diffFlagName: DiffFlagNameProperty,
    val isFeatureFlag: IsFeatureFlagProperty
) : Trackable {
    override fun getProperties(): Map<String, Any?> = linkedMapOf(
        "eventName" to "PrefetchDiff",
        "diffFlagName" to diffFlagName.value,
        "isFeatureFlag" to isFeatureFlag.value,
    )
}
