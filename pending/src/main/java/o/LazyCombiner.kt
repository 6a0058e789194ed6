/*
 * Combines lazy values and exposes a combiner for their plain values.
 */
package o

interface LazyCombiner<T> : Combiner<LazyValue<out T>> {

    fun getFlow(): Combiner<T>
}
