package o

/** Folds a running hash with the hash of the value part; the element passed in is not used. */
class DisableProfilingValuesClosure internal constructor(
    private val profiling: KeyedHashable<*, *>
) : (Int, Any?) -> Int {
    override fun invoke(hash: Int, element: Any?): Int {
        // Folds with the factor 31, so a fixed value hash v turns h into 31h + v.
        return hash * 31 + profiling.valueHashable().hashValue()
    }
}
