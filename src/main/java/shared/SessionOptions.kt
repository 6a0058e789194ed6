package shared

import o.SavedStateHolder

/**
 * Options for creating a model session, as JS sends them (MlEdgeUtils.toSessionOptions). Values
 * left unset keep the runtime's defaults.
 */
class SessionOptions {
    /** 0 leaves the runtime's thread count. */
    var interOpNumThreads: Int = 0
    var intraOpNumThreads: Int = 0
    /** "disabled", "basic", "extended" or "all". */
    var graphOptimizationLevel: String? = null
    var enableCpuMemArena: Boolean? = null
    var enableMemPattern: Boolean? = null
    /** "sequential" or "parallel". */
    var executionMode: String? = null
    /** Providers in order of preference, each a name with its options. */
    var executionProviders: ArrayList<SavedStateHolder>? = null
    var logId: String? = null
    /** -1 leaves the runtime's level. */
    var logSeverityLevel: Int = -1
}
