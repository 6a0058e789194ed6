/*
 * Wraps two lazy values in a zero-argument function that, when invoked, extracts both held values
 * and combines them with the outer combiner's value combiner.
 */
package o

import kotlin.jvm.internal.Lambda

class CombineFunction internal constructor(
    private val outer: LazyCombiner<Any?>,
    private val first: LazyValue<*>,
    private val second: LazyValue<*>
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        return this.outer.getFlow().combine(ValueHolders.extract(this.first as ValueHolder), ValueHolders.extract(this.second as ValueHolder))
    }
}
