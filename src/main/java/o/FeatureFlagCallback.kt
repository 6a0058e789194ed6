package o

/**
 * Whoever asked FeatureFlagManager for a fetch; held weakly, so a fetch never keeps it alive.
 */
interface FeatureFlagCallback
