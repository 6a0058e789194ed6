package shared

/**
 * Options of one model run, as JS sends them (MlEdgeUtils.toRunOptions): the log level and a tag
 * naming the run. OnnxMapper reads them under the runtime's names.
 */
class RunOptions {
    /** -1 leaves the runtime's level. */
    var logSeverityLevel: Int = -1
    var tag: String? = null

    val logVerbosityLevel: Int
        get() = logSeverityLevel

    val runTag: String?
        get() = tag
}
