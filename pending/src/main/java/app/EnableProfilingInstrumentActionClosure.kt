package app

import java.util.SortedMap

import kotlin.jvm.internal.Lambda

/**
 * Captures one key and both sides so each left value can be joined against the right side's
 * matches.
 */
class EnableProfilingInstrumentActionClosure internal constructor(
    private val key: Comparable<*>,
    private val ls: SortedIndex,
    private val rs: SortedIndex
) : Lambda<LookupResult>(1), (Any?) -> LookupResult {

    // Looks the key up in the right-hand map and pairs it with each value combined with the left one.
    override fun invoke(l: Any?): LookupResult {
        // Casts the right index to a sorted map, so rs must be one or this throws.
        return (rs as SortedMap<*, *>).lookup(key).lookupWith {
            key to JoinValues.combine(l, it)
        }
    }
}
