/*
 * No-argument function that always rethrows the throwable captured at construction.
 */
package o

internal class GetDoubleValuesValues2Closure6 internal constructor(
    private val t: Throwable
) : () -> Nothing {

    override fun invoke(): Nothing {
        throw t
    }
}
