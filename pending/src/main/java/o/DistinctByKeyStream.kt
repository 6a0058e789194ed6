/*
 * Filters a value stream so that a run of values with equivalent keys sends only its first value
 * downstream. Keys come from keySelector and equivalence from areEquivalent. Each collect call
 * starts with fresh comparison state, so separate collections do not share keys.
 */
package o


import kotlin.Function1
import kotlin.Function2
internal class DistinctByKeyStream<T>(
    private val upstream: ValueStream<T>,
    val keySelector: Function1<T, Any?>,
    val areEquivalent: Function2<Any?, Any?, Boolean>
) : ValueStream<T> {
    override suspend fun collect(collector: ValueCollector<in T>) {
        // The marker means no key has been seen yet, so the first value always passes, even when
        // its key is null.
        var previousKey: Any? = NoValueMarker.instance
        upstream.collect(
            object : ValueCollector<T> {
                // Passes a value on only when its key differs from the last passed key
                override suspend fun emit(value: T) {
                    val key = keySelector.invoke(value)
                    // A key is compared only with the last key that was passed on. With keys 1, 1,
                    // 2, 1 and plain equality, the first, third and fourth values pass.
                    if (previousKey === NoValueMarker.instance || !areEquivalent.invoke(previousKey, key)) {
                        previousKey = key
                        collector.emit(value)
                    }
                }
            }
        )
    }
}
